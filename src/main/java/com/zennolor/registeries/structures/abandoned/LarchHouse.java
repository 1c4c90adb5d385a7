/*
 * Defines a larch house structure and its placement test. A snapped point must be below height 280
 * and pass slope with 8 and 0.10f. The 8 matches the value given to the registered SmoothArea.
 */
package com.zennolor.registeries.structures.abandoned;

import com.zennolor.api.features.structures.Structure;
import com.zennolor.api.features.structures.StructurePlacementHelper;
import com.zennolor.builder.GridCtx;
import com.zennolor.features.structures.SmoothArea;
import com.zennolor.math.MathUtil;

public class LarchHouse extends Structure {

    public LarchHouse(int key) {
        super(key, "/abandoned", "larch_house", -4, -9, -11, 11, 17, 12, 12, 64, 1);
        register(new SmoothArea(8));
    }

    @Override
    public boolean isValid(GridCtx ctx, float x, float z) {
        int ix = MathUtil.round(x), iz = MathUtil.round(z);
        // A height of 279 goes on to the slope check, while 280 or more returns false before slope
        // is called.
        if (StructurePlacementHelper.height(ctx, ix, iz) < 280) { return StructurePlacementHelper.slope(ctx, ix, iz, 8, 0.10f); }
        return false;
    }
}
