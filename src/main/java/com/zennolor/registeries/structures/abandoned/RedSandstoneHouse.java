/*
 * Defines a red sandstone house structure. It accepts any point that passes slope with 16 and
 * 0.15f, with no height limit.
 */
package com.zennolor.registeries.structures.abandoned;

import com.zennolor.api.features.structures.Structure;
import com.zennolor.api.features.structures.StructurePlacementHelper;
import com.zennolor.builder.GridCtx;

public class RedSandstoneHouse extends Structure {

    public RedSandstoneHouse(int key) {
        super(key, "abandoned", "red_sandstone_house", -3, -1, 0, 4, 7, 13, 9, 24, -2);
    }

    @Override
    public boolean isValid(GridCtx ctx, float x, float z) {
        // The (int) cast truncates toward zero, so x = 3.9f becomes 3 and x = -1.4f becomes -1.
        int ix = (int) x, iz = (int) z;
        return StructurePlacementHelper.slope(ctx, ix, iz, 16, 0.15f);
    }
}
