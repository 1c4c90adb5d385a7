/*
 * Defines an outpost structure and its placement test. The point is snapped to integers, must be
 * below height 320, and must then pass the slope check. The constructor also registers a
 * SmoothArea built with 16.
 */
package com.zennolor.registeries.structures.abandoned;

import com.zennolor.api.features.structures.Structure;
import com.zennolor.api.features.structures.StructurePlacementHelper;
import com.zennolor.builder.GridCtx;
import com.zennolor.features.structures.SmoothArea;
import com.zennolor.math.MathUtil;

public class AbandonedOutPost extends Structure {

    public AbandonedOutPost(int key) {
        super(key, "/abandoned", "outpost", 0, -1, 0, 64, 32, 32, 24, 88, 12);
        register(new SmoothArea(16));
    }

    @Override
    public boolean isValid(GridCtx ctx, float x, float z) {
        int ix = MathUtil.round(x), iz = MathUtil.round(z);
        // The test is strict: a height of 319 goes on to slope with 16 and 0.10f, but 320 or more
        // returns false without calling slope.
        if (StructurePlacementHelper.height(ctx, ix, iz) < 320) { return StructurePlacementHelper.slope(ctx, ix, iz, 16, 0.10f); }
        return false;
    }
}
