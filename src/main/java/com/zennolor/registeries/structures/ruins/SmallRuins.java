/*
 * Defines a small ruins structure. It registers a SmoothArea built with 5 but checks slope with 16
 * and 0.15f, and it has no height limit.
 */
package com.zennolor.registeries.structures.ruins;

import com.zennolor.api.features.structures.Structure;
import com.zennolor.api.features.structures.StructurePlacementHelper;
import com.zennolor.builder.GridCtx;
import com.zennolor.features.structures.SmoothArea;

public class SmallRuins extends Structure {

    public SmallRuins(int key) {
        super(key, "ruins", "small_ruins", -7, -1, -6, 8, 10, 7, 9, 24, -2);
        register(new SmoothArea(5));
    }

    @Override
    public boolean isValid(GridCtx ctx, float x, float z) {
        // The cast truncates toward zero, so x = -2.5f becomes -2 before slope is called.
        int ix = (int) x, iz = (int) z;
        return StructurePlacementHelper.slope(ctx, ix, iz, 16, 0.15f);
    }
}
