/*
 * Defines a spruce hut structure with no SmoothArea. It accepts a snapped point below height 384
 * that passes slope with 16 and 0.10f.
 */
package com.zennolor.registeries.structures.abandoned;

import com.zennolor.api.features.structures.Structure;
import com.zennolor.api.features.structures.StructurePlacementHelper;
import com.zennolor.builder.GridCtx;
import com.zennolor.math.MathUtil;

public class SpruceHut extends Structure {

    public SpruceHut(int key) {
        super(key, "/abandoned", "spruce_hut", -3, 0, -8, 4, 5, 1, 12, 12, 1);
    }

    @Override
    public boolean isValid(GridCtx ctx, float x, float z) {
        int ix = MathUtil.round(x), iz = MathUtil.round(z);
        // Because the comparison is strict, a height of exactly 384 returns false without reaching
        // slope.
        if (StructurePlacementHelper.height(ctx, ix, iz) < 384) { return StructurePlacementHelper.slope(ctx, ix, iz, 16, 0.10f); }
        return false;
    }
}
