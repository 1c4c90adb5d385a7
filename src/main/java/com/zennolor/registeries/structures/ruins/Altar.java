/*
 * Defines an altar structure with a SmoothArea built with 16. It accepts any point that passes
 * slope with 16 and 0.15f, with no height check.
 */
package com.zennolor.registeries.structures.ruins;

import com.zennolor.api.features.structures.Structure;
import com.zennolor.api.features.structures.StructurePlacementHelper;
import com.zennolor.builder.GridCtx;
import com.zennolor.features.structures.SmoothArea;

public class Altar extends Structure {

    public Altar(int key) {
        super(key, "ruins", "altar", -16, -12, -16, 16, 16, 16, 9, 24, -2);
        register(new SmoothArea(16));
    }

    @Override
    public boolean isValid(GridCtx ctx, float x, float z) {
        // The coordinates are truncated toward zero by the cast, so -0.7f and 0.7f both map to 0.
        int ix = (int) x, iz = (int) z;
        return StructurePlacementHelper.slope(ctx, ix, iz, 16, 0.15f);
    }
}
