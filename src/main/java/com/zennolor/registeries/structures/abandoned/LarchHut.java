/*
 * Defines a larch hut structure with no SmoothArea registered. Its test accepts a snapped point
 * below height 384 that passes slope with 16 and 0.10f.
 */
package com.zennolor.registeries.structures.abandoned;

import com.zennolor.api.features.structures.Structure;
import com.zennolor.api.features.structures.StructurePlacementHelper;
import com.zennolor.builder.GridCtx;
import com.zennolor.math.MathUtil;

public class LarchHut extends Structure {

    public LarchHut(int key) {
        super(key, "/abandoned", "larch_hut", -3, -2, 0, 4, 6, 9, 14, 24, 1);
    }

    @Override
    public boolean isValid(GridCtx ctx, float x, float z) {
        int ix = MathUtil.round(x), iz = MathUtil.round(z);
        // Height is checked first, so slope only runs for points below 384. For example, 383 is
        // tested, but 384 is rejected outright.
        if (StructurePlacementHelper.height(ctx, ix, iz) < 384) { return StructurePlacementHelper.slope(ctx, ix, iz, 16, 0.10f); }
        return false;
    }
}
