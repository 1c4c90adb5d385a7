/*
 * Moves moisture between each cell of one 32 by 32 block and the cells at the eight nx and nz
 * offsets, letting water run toward the lower side of a surface that averages getPos with the
 * landform height. The block is swept twice, forward and then in reverse, so water can spread in
 * both scan directions within one run; cells within two of the grid edge are skipped. The latch
 * counts down when the sweeps end, even on an exception, so a thread waiting on it is released.
 */
package com.zennolor.builder.filters;

import com.zennolor.builder.GridCtx;
import com.zennolor.builder.ICtxAccessor;
import com.zennolor.core.pos.INeighbours;
import com.zennolor.math.MathUtil;

import java.util.concurrent.CountDownLatch;

public class FlowMoisture implements Runnable, INeighbours, ICtxAccessor {
    private final GridCtx ctx;
    private final CountDownLatch latch;
    private final int chunkX;
    private final int chunkZ;

    public FlowMoisture(GridCtx ctx, CountDownLatch latch, int chunkX, int chunkZ) {
        this.ctx = ctx;
        this.latch = latch;
        // Block indices become cell origins: block 2 covers cells 64 to 95.
        this.chunkX = chunkX*32;
        this.chunkZ = chunkZ*32;
    }

    @Override
    public void run() {
        try {
            //forward pass
            for (int i=0; i < 32; i++) {
                for (int j = 0; j < 32; j++) {
                    int x = i + chunkX;
                    int z = j + chunkZ;
                    //skip borders
                    if (x > 1 && x < ctx.size -1 && z > 1 && z < ctx.size -1) {
                        cascade(x, z);
                    }
                }
            }

            //backward pass
            for (int i=31; i >= 0; i--) {
                for (int j = 31; j >= 0; j--) {
                    int x = i + chunkX;
                    int z = j + chunkZ;
                    //skip borders
                    if (x > 1 && x < ctx.size -1 && z > 1 && z < ctx.size -1) {
                        cascade(x, z);
                    }
                }
            }

        }finally {
            latch.countDown();
        }
    }

    private void cascade(int x, int z) {

        float height = (getPos(ctx,x,z) + getLandformHeight(ctx,x,z))*0.5f;

        for (int i = 0; i < 8; i++) {
            int dx = x+ nx[i];
            int dz = z+ nz[i];
            float newHeight = (getPos(ctx, dx, dz)+getLandformHeight(ctx, dx, dz))*0.5f;
            // Example: surfaces of 0.8 here and 0.4 next door give delta 0.2; if the neighbour
            // holds 0.9 its room is 0.1, and with 0.5 here the flow is 0.1, so 0.1 moves. The
            // amount moved never exceeds the giver's moisture, the receiver's room or half the
            // surface difference.
            float delta = (height - newHeight)*0.5f;

            if (delta > 0) {
                //water flows from (x,z) -> (dx,dz)
                //transfer capacity of (dx,dz) = free room up to 1
                //available water of (x,z) is current water level
                float capacity = MathUtil.float01(1.0f-getMoisture(ctx, dx ,dz));
                float flow = MathUtil.min(capacity, getMoisture(ctx,x,z));
                float transfer = MathUtil.min(delta,flow);

                addMoisture(ctx,x,z,-transfer);
                addMoisture(ctx,dx,dz,transfer);
            }
            else {
                //water flows from (dx,dz) -> (x,z)
                //capacity of (x,z) = free room up to 1
                //available transfer of (dx,dz) = current water level
                float capacity = MathUtil.float01(1.0f- getMoisture(ctx,x,z));
                float flow = MathUtil.min(capacity, getMoisture(ctx, dx, dz));
                float transfer = MathUtil.min(MathUtil.abs(delta), flow);

                addMoisture(ctx,dx,dz, -transfer);
                addMoisture(ctx,x,z, transfer);
            }
        }
    }


}
