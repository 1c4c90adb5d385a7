/*
 * Defines a savanna temple structure. A snapped point must be below height 384 and pass slope with
 * 16 and 0.10f.
 */
package com.zennolor.registeries.structures.ruins;

import com.zennolor.api.features.structures.Structure;
import com.zennolor.api.features.structures.StructurePlacementHelper;
import com.zennolor.builder.GridCtx;
import com.zennolor.math.MathUtil;

public class SavannaTemple extends Structure {

    public SavannaTemple(int key) {
        super(key, "ruins", "savanna_temple", -3, -8, 0, 6, 6, 14, 9, 32, -3);
    }

    @Override
    public boolean isValid(GridCtx ctx, float x, float z) {
        int ix = MathUtil.round(x), iz = MathUtil.round(z);
        // When the height is 384 or above, the method returns false and the slope check is skipped
        // entirely.
        if (StructurePlacementHelper.height(ctx, ix, iz) < 384) { return StructurePlacementHelper.slope(ctx, ix, iz, 16, 0.10f); }
        return false;
    }
}
