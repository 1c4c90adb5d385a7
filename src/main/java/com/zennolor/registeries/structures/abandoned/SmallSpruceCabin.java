/*
 * Defines a small spruce cabin structure. Its test accepts a snapped point below height 200 that
 * passes slope with 16 and 0.10f.
 */
package com.zennolor.registeries.structures.abandoned;

import com.zennolor.api.features.structures.Structure;
import com.zennolor.api.features.structures.StructurePlacementHelper;
import com.zennolor.builder.GridCtx;
import com.zennolor.math.MathUtil;

public class SmallSpruceCabin extends Structure {

    public SmallSpruceCabin(int key) {
        super(key, "/abandoned", "small_spruce_cabin", 0, -1, -6, 7, 7, 5, 14, 12, 1);
    }

    @Override
    public boolean isValid(GridCtx ctx, float x, float z) {
        int ix = MathUtil.round(x), iz = MathUtil.round(z);
        // At 200 this is the lowest height cutoff among these structures. A height of 199 reaches
        // slope, while 200 returns false.
        if (StructurePlacementHelper.height(ctx, ix, iz) < 200) { return StructurePlacementHelper.slope(ctx, ix, iz, 16, 0.10f); }
        return false;
    }
}
