/*
 * Decays the flow value of every cell in one 16 by 16 tile of a height map by the fraction mRate,
 * as one executor task. It writes only its own tile and counts its latch down in finally, even
 * when it fails.
 */
package com.zennolor.generator.column.filters;

import com.zennolor.api.heightmap.HeightMap;
import com.zennolor.api.heightmap.HeightMapAccessor;

import java.util.concurrent.CountDownLatch;

public class EvaporateFlows implements Runnable, HeightMapAccessor {

    private final HeightMap map;
    private final float mRate;
    private final CountDownLatch latch;
    private final int chunkX;
    private final int chunkZ;

    public EvaporateFlows(HeightMap map, CountDownLatch latch, float mRate, int i, int j) {
        this.map = map;
        this.mRate = mRate;
        this.latch = latch;
        this.chunkX = i*16;
        this.chunkZ = j*16;
    }

    @Override
    public void run() {
        try {

            for (int i = 0; i < 16; i++) {
                for (int j = 0; j < 16; j++) {
                    final int x = chunkX + i;
                    final int z = chunkZ + j;

                    final float stream = getFlowPos(this.map, x, z);

                    // With mRate 0.015, a flow of 2.0 becomes 1.97.
                    setFlowPos(this.map, x, z, stream * (1 - mRate));
                }
            }
        }
        finally {
            this.latch.countDown();
        }

    }
}
