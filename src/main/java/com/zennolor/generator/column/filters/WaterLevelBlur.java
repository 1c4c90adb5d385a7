package com.zennolor.generator.column.filters;

import com.zennolor.api.heightmap.HeightMap;
import com.zennolor.api.heightmap.HeightMapAccessor;

import java.util.concurrent.CountDownLatch;

/**
 * One 3 by 3 smoothing pass of the water level over a 16 by 16 block, as MoistureBlur does for
 * moisture. Only water standing above the ground is blurred, and only with neighbours whose water
 * stands above their ground, so dry banks keep river levels from sinking.
 */
public class WaterLevelBlur implements HeightMapAccessor, Runnable {

    private final HeightMap map;
    private final CountDownLatch latch;
    private final int chunkX;
    private final int chunkZ;

    public WaterLevelBlur(HeightMap map, CountDownLatch latch, int i, int j) {
        this.map = map;
        this.latch = latch;
        this.chunkX = i * 16;
        this.chunkZ = j * 16;
    }

    @Override
    public void run() {
        try {
            for (int i = 0; i < 16; i++) {
                for (int j = 0; j < 16; j++) {
                    int x = chunkX + i;
                    int z = chunkZ + j;
                    // The border cell is kept, so the neighbour reads stay on the map.
                    if (inBounds(x, z, 1) && isWet(x, z)) {
                        setWaterLevel(map, x, z, kernel(x, z));
                    }
                }
            }
        } finally {
            latch.countDown();
        }
    }

    private boolean isWet(int x, int z) {
        return getWaterLevel(map, x, z) > getHeightPos(map, x, z);
    }

    /**
     * Weights 1-2-1 in each direction, over the wet cells only; the centre is always wet.
     */
    private float kernel(int x, int z) {
        float sum = 0;
        float weights = 0;
        for (int i = -1; i <= 1; i++) {
            for (int j = -1; j <= 1; j++) {
                if (!isWet(x + i, z + j)) continue;
                float w = (i == 0 ? 2f : 1f) * (j == 0 ? 2f : 1f);
                sum += getWaterLevel(map, x + i, z + j) * w;
                weights += w;
            }
        }
        return sum / weights;
    }
}
