/*
 * Defines a ruined cliff castle structure with a SmoothArea built with 16. It accepts any point
 * that passes slope with 16 and 0.10f, regardless of height.
 */
package com.zennolor.registeries.structures.castle;

import com.zennolor.api.features.structures.Structure;
import com.zennolor.api.features.structures.StructurePlacementHelper;
import com.zennolor.builder.GridCtx;
import com.zennolor.features.structures.SmoothArea;

public class RuinedCliffCastle extends Structure {

    public RuinedCliffCastle(int key) {
        super(key, "ruins/castle", "castle", 0, 0, 0, 112, 64, 80, 32f, 180, 32);
        register(new SmoothArea(16));
    }

    @Override
    public boolean isValid(GridCtx ctx, float x, float z) {
        // A cast, not MathUtil.round, turns the coordinates into integers, so fractions are
        // dropped toward zero: 10.8f becomes 10.
        int ix = (int) x, iz = (int) z;
        return StructurePlacementHelper.slope(ctx, ix, iz, 16, 0.10f);
    }
}
