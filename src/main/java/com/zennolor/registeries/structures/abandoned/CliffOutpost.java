/*
 * Defines a cliff outpost structure with a SmoothArea built with 16. A snapped point is accepted
 * only if its height is below 256 and the slope check with 16 and 0.10f passes.
 */
package com.zennolor.registeries.structures.abandoned;

import com.zennolor.api.features.structures.Structure;
import com.zennolor.api.features.structures.StructurePlacementHelper;
import com.zennolor.builder.GridCtx;
import com.zennolor.features.structures.SmoothArea;
import com.zennolor.math.MathUtil;

public class CliffOutpost extends Structure {

    public CliffOutpost(int key) {
        super(key, "/ruins/outpost", "cliff_outpost", 0, 0, 0, 64, 32, 64, 24, 128, 24);
        register(new SmoothArea(16));
    }

    @Override
    public boolean isValid(GridCtx ctx, float x, float z) {
        int ix = MathUtil.round(x), iz = MathUtil.round(z);
        // The cutoff is strict. A height of 255 reaches slope, but a height of exactly 256 is
        // rejected straight away.
        if (StructurePlacementHelper.height(ctx, ix, iz) < 256) { return StructurePlacementHelper.slope(ctx, ix, iz, 16, 0.10f); }
        return false;
    }
}
