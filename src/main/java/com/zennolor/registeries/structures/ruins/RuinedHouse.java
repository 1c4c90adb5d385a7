/*
 * Defines a ruined house structure with no SmoothArea. It is placed wherever slope with 16 and
 * 0.15f passes at the truncated point.
 */
package com.zennolor.registeries.structures.ruins;

import com.zennolor.api.features.structures.Structure;
import com.zennolor.api.features.structures.StructurePlacementHelper;
import com.zennolor.builder.GridCtx;

public class RuinedHouse extends Structure {

    public RuinedHouse(int key) {
        super(key, "ruins", "ruined_house", -3, -5, 0, 4, 8, 13, 9, 24, 1);
    }

    @Override
    public boolean isValid(GridCtx ctx, float x, float z) {
        // The (int) cast drops the fraction, so 5.99f becomes 5 rather than 6.
        int ix = (int) x, iz = (int) z;
        return StructurePlacementHelper.slope(ctx, ix, iz, 16, 0.15f);
    }
}
