/*
 * Defines a spruce cabin structure. Its test rejects points at height 280 or more and otherwise
 * returns the result of slope with 16 and 0.10f.
 */
package com.zennolor.registeries.structures.abandoned;

import com.zennolor.api.features.structures.Structure;
import com.zennolor.api.features.structures.StructurePlacementHelper;
import com.zennolor.builder.GridCtx;
import com.zennolor.math.MathUtil;

public class SpruceCabin extends Structure {

    public SpruceCabin(int key) {
        super(key, "/abandoned", "spruce_cabin", -1, -5, -17, 10, 16, 6, 16, 34, 2);
    }

    @Override
    public boolean isValid(GridCtx ctx, float x, float z) {
        int ix = MathUtil.round(x), iz = MathUtil.round(z);
        // MathUtil.round converts the float coordinates before both the height lookup and the
        // slope check, so both use the same grid cell.
        if (StructurePlacementHelper.height(ctx, ix, iz) < 280) { return StructurePlacementHelper.slope(ctx, ix, iz, 16, 0.10f); }
        return false;
    }
}
