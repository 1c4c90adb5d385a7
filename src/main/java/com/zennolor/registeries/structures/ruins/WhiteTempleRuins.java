/*
 * Defines white temple ruins with a SmoothArea built with 8. The placement test requires a snapped
 * point below height 384 that passes slope with 16 and 0.10f.
 */
package com.zennolor.registeries.structures.ruins;

import com.zennolor.api.features.structures.Structure;
import com.zennolor.api.features.structures.StructurePlacementHelper;
import com.zennolor.builder.GridCtx;
import com.zennolor.features.structures.SmoothArea;
import com.zennolor.math.MathUtil;

public class WhiteTempleRuins extends Structure {

    public WhiteTempleRuins(int key) {
        super(key, "ruins", "white_temple_ruins", -5, -8, 0, 6, 6, 14, 9, 32, 0);
        register(new SmoothArea(8));
    }

    @Override
    public boolean isValid(GridCtx ctx, float x, float z) {
        int ix = MathUtil.round(x), iz = MathUtil.round(z);
        // The slope check runs only when the height is under 384. A height of 383 is tested, while
        // 384 returns false.
        if (StructurePlacementHelper.height(ctx, ix, iz) < 384) { return StructurePlacementHelper.slope(ctx, ix, iz, 16, 0.10f); }
        return false;
    }
}
