/*
 * Carves lakes into the landform height map for one 32×32 block. For each cell it scans river
 * basins, then rivers whose circle contains the cell, for the nearest lake node. Cells with no
 * lake node in reach are left alone. Otherwise the terrain above the lake level is scaled by a
 * distance falloff and subtracted from the stored landform height. This relies on total and
 * landform heights already being in the grid.
 */
package com.zennolor.builder.task;

import com.zennolor.WorldConstants;
import com.zennolor.api.rivers.River;
import com.zennolor.api.rivers.RiverBasin;
import com.zennolor.api.rivers.RiverConstants;
import com.zennolor.api.rivers.RiverNode;
import com.zennolor.builder.GridCtx;
import com.zennolor.builder.ICtxAccessor;
import com.zennolor.math.Distance;
import com.zennolor.math.MathUtil;

import java.util.concurrent.CountDownLatch;

public class UpdateHeightMap implements Runnable, ICtxAccessor {
    private final GridCtx ctx;
    private final CountDownLatch latch;
    private final int chunkX;
    private final int chunkZ;

    public UpdateHeightMap(GridCtx ctx, CountDownLatch latch, int chunkIndexX, int chunkIndexZ) {
        this.ctx = ctx;
        this.latch = latch;
        this.chunkX = chunkIndexX * 32;
        this.chunkZ = chunkIndexZ * 32;
    }

    @Override
    public void run() {
        try {
            apply();
        } finally {
            // Counted down in finally, so the coordinator waiting on the latch is released even if
            // apply throws.
            latch.countDown();
        }
    }

    private void apply() {
        for (int i = 0; i < 32; ++i) {
            for (int j = 0; j < 32; ++j) {
                int x = i + chunkX;
                int z = j + chunkZ;
                // Tracks the nearest lake node across all basins. Only nodes with the lake flag
                // can be chosen, and dist holds that node's distance.
                RiverNode closestNode = null;
                float dist = Float.MAX_VALUE;
                for (RiverBasin basin : ctx.riverBasins) {
                    // The basin and river circles prune the search, so only paths that can reach
                    // this cell are scanned.
                    if (MathUtil.isInside(x, z, basin.getX(), basin.getZ(), basin.getRadius())) {
                        for (River river : basin.getRivers()) {
                            if (MathUtil.isInside(x, z, river.getX(), river.getZ(), river.getRadius())) {
                                for (RiverNode newNode : river.path) {
                                    float vecX = x - newNode.x;
                                    float vecZ = z - newNode.z;
                                    float newDist = Distance.euclidean.apply(vecX, vecZ);
                                    if (dist > newDist && newNode.lake) {
                                        dist = newDist;
                                        closestNode = newNode;
                                    }
                                }
                            }
                        }
                    }
                }
                if (closestNode == null) {
                    continue;
                }
                if (closestNode.lake) {
                    // The lake radius grows with node volume but is capped at maxLakeWithRadius.
                    float radius = MathUtil.min(closestNode.volume * RiverConstants.volumeMod, RiverConstants.maxLakeWithRadius);
                    // dist is multiplied by 16 before it is mapped against the lake radius.
                    float tangent = 1 - MathUtil.float01(MathUtil.range(dist * 16, 0, radius, 0, 1));
                    float newHeight = 0;
                    // The lake level is taken as 0, so delta equals the whole total height; the
                    // tangent scales it from all of it at the node to none at the lake's radius.
                    float delta = (getTotalHeight(ctx, x, z) - newHeight) * tangent;
                    // lower the landform height by the amount the terrain sits above the lake level
                    if (delta > 0) {
                        // Converts to world height, subtracts delta and scales back. For example,
                        // total height 40 and tangent .5 give delta 20, so the stored value drops
                        // by 20 / landformFactor.
                        float value = (getLandformHeight(ctx, x, z) * WorldConstants.landformFactor - delta) / WorldConstants.landformFactor;
                        setLandformHeight(ctx, x, z, value);
                    }
                }
            }
        }
    }
}
