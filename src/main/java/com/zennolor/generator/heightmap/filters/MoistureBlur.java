/*
 * Blurs the moisture of one 16 by 16 tile with a 3 by 3 kernel weighted 1-2-1, run in several
 * passes by the generator.
 */
package com.zennolor.generator.heightmap.filters;

import com.zennolor.api.heightmap.HeightMap;
import com.zennolor.api.heightmap.HeightMapAccessor;
import com.zennolor.api.heightmap.IHeightMap;
import com.zennolor.math.MathUtil;

import java.util.concurrent.CountDownLatch;

public class MoistureBlur implements IHeightMap, HeightMapAccessor, Runnable {

    private final CountDownLatch latch;
    private final HeightMap map;
    private final int chunkX;
    private final int chunkZ;
    private final int range;

    public MoistureBlur(HeightMap map, CountDownLatch latch, int indexX, int indexZ) {
        this.map = map;
        this.latch = latch;
        this.chunkX = indexX * 16;
        this.chunkZ = indexZ * 16;
        this.range = 2;
    }

    @Override
    public void run() {
        try {
            apply();
        } finally {
            latch.countDown();
        }
    }

    public void apply() {
        for (int i = 0; i < 16; i++) {
            for (int j = 0; j < 16; j++) {
                int x = chunkX + i;
                int z = chunkZ + j;
                // Only cells that MathUtil.inBounds accepts between range*2 and heightMapSize
                // minus range*2 are changed, so the kernel's one-cell reach stays inside the map.
                if (MathUtil.inBounds(x, z, range * 2, heightMapSize - range * 2)) {
                    setMoisturePos(map, x, z, MathUtil.float01(kernel(x, z)));
                }
            }
        }
    }

    /**
     * Weights sum to 16, so a uniform area keeps its value; a single cell of 1 surrounded by 0
     * becomes 4/16 = 0.25.
     */
    private float kernel(int x, int z) {
        float sum = 0;
        sum += getMoisturePos(map, x + 1, z - 1);
        sum += getMoisturePos(map, x + 1, z) * 2.f;
        sum += getMoisturePos(map, x + 1, z + 1);
        sum += getMoisturePos(map, x, z - 1) * 2.f;
        sum += getMoisturePos(map, x, z) * 4.f;
        sum += getMoisturePos(map, x, z + 1) * 2.f;
        sum += getMoisturePos(map, x - 1, z - 1);
        sum += getMoisturePos(map, x - 1, z) * 2.f;
        sum += getMoisturePos(map, x - 1, z + 1);
        return sum / 16f;
    }
}
