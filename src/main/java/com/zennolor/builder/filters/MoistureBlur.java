/*
 * Smooths moisture in one 32 by 32 block with a weighted 3 by 3 average. Each result is clamped
 * through float01 and written back into the same grid. The latch is counted down afterward, even
 * on failure.
 */
package com.zennolor.builder.filters;

import com.zennolor.builder.GridCtx;
import com.zennolor.builder.ICtxAccessor;
import com.zennolor.core.pos.INeighbours;
import com.zennolor.math.MathUtil;

import java.util.concurrent.CountDownLatch;

public class MoistureBlur implements Runnable, INeighbours, ICtxAccessor {
    private final GridCtx ctx;
    private final CountDownLatch latch;
    private final int chunkX;
    private final int chunkZ;

    public MoistureBlur(GridCtx ctx, CountDownLatch latch, int chunkX, int chunkZ) {
        this.ctx = ctx;
        this.latch = latch;
        this.chunkX = chunkX*32;
        this.chunkZ = chunkZ*32;
    }

    @Override
    public void run() {
        try {
            for (int x = 0; x < 32; x++) {
                for (int z=0; z < 32; z++) {
                    int px = x+chunkX;
                    int pz = z+chunkZ;
                    if (MathUtil.inBounds(px, pz, 1, ctx.size-1)) {
                        setMoisture(ctx,px,pz,MathUtil.float01(kernel(px,pz)));
                    }
                }
            }
        } finally {
            latch.countDown();
        }
    }

    private float kernel(int x, int z) {
        //kernel sum = 4+2+2+2+2+1+1+1+1 = 16
        float sum = 0;

        sum += getMoisture(ctx, x+1, z-1);
        sum += (getMoisture(ctx, (x+1), z))*2f;
        sum += getMoisture(ctx, x+1, z+1);

        sum += (getMoisture(ctx, x, z-1))*2f;
        // The centre weighs 4, the sides 2 and the corners 1: a cell holding 0.8 whose neighbours
        // are all dry is read as 0.8 × 4 / 16 = 0.2.
        sum += (getMoisture(ctx, x, z))*4f;
        sum += (getMoisture(ctx, x, z+1))*2f;

        sum += getMoisture(ctx, x-1, z-1);
        sum += (getMoisture(ctx, x-1, z))*2f;
        sum += getMoisture(ctx, x-1, z+1);

        return sum/16f;
    }
}
