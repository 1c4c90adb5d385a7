/*
 * Slumps steep terrain in one 32 by 32 block by moving height from each cell to lower cells at the
 * nx and nz offsets. For every cell away from the grid edge, the lower neighbours are gathered and
 * ordered from highest to lowest. Each neighbour whose drop exceeds 0.025 then receives half of
 * that drop, and the cell's own height is lowered by the same amount. The latch counts down in
 * finally.
 */
package com.zennolor.builder.filters;

import com.zennolor.builder.GridCtx;
import com.zennolor.builder.ICtxAccessor;
import com.zennolor.core.list.Pair;
import com.zennolor.core.pos.INeighbours;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class Thermal implements Runnable, INeighbours, ICtxAccessor {

    private final CountDownLatch latch;
    private final GridCtx ctx;
    private final int chunkX;
    private final int chunkZ;

    public Thermal(GridCtx ctx, CountDownLatch latch, int chunkX, int chunkZ) {
        this.ctx = ctx;
        this.latch = latch;
        this.chunkX = chunkX*32;
        this.chunkZ = chunkZ*32;
    }

    @Override
    public void run() {

        try {
            for (int i=0; i < 32; i++) {
                for (int j = 0; j < 32; j++) {
                    int x = chunkX + i;
                    int z = chunkZ + j;
                    //skip borders
                    if (x > 1 && x < ctx.size - 1 && z > 1 && z < ctx.size - 1) {

                        float height = getPos(ctx,x,z);

                        List<Pair<Float, Integer>> buffer = new ArrayList<>();

                        //collect lower neighbours
                        for (int k = 0; k < 8; k++) {
                            int dx = x + nx[k];
                            int dz = z + nz[k];
                            float newHeight = getPos(ctx, dx, dz);
                            if (height > newHeight) {
                                buffer.add(new Pair<>(newHeight, k));
                            }
                        }

                        //highest neighbour first
                        buffer.sort(new Comparator<Pair<Float, Integer>>() {
                            @Override
                            public int compare(Pair<Float, Integer> o1, Pair<Float, Integer> o2) {
                                return o2.v1.compareTo(o1.v1);
                            }
                        });

                        //transfers height to each lower neighbour
                        for (Pair<Float, Integer> pos : buffer) {
                            // pos.v1 is the neighbour height as it was collected, while height
                            // falls after each move, so later transfers shrink: a cell at 1.0 with
                            // neighbours at 0.9 and 0.5 moves 0.05, leaving 0.95, then 0.225,
                            // leaving 0.725.
                            float delta = height - pos.v1;
                            // A drop of 0.025 or less is not moved, so gentle slopes keep their
                            // shape.
                            if (delta > 0.025f) {
                                delta *= 0.5f;
                                int dx = x + nx[pos.v2];
                                int dz = z + nz[pos.v2];
                                height -= delta;
                                setPos(ctx, x, z, height);
                                addPos(ctx, dx, dz, delta);
                            }
                        }

                        buffer.clear();
                    }

                }
            }
        } finally {
            latch.countDown();
        }
    }
}
