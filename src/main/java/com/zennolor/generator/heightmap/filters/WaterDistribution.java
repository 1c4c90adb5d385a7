/*
 * Moves moisture between neighbouring columns of one 16×16 chunk in a shared height map, always
 * from higher ground to lower ground. run visits each column of the chunk, and cascade trades
 * moisture with the four neighbours given by the snx/snz offset tables. The latch is counted down
 * in a finally block, so a thread waiting on it is released even if a column throws.
 */
package com.zennolor.generator.heightmap.filters;

import com.zennolor.api.heightmap.HeightMap;
import com.zennolor.api.heightmap.HeightMapAccessor;
import com.zennolor.core.pos.INeighbours;

import java.util.concurrent.CountDownLatch;

import static com.zennolor.math.MathUtil.abs;
import static com.zennolor.math.MathUtil.float01;
import static com.zennolor.math.MathUtil.min;

public class WaterDistribution implements HeightMapAccessor, INeighbours, Runnable {

    private final HeightMap map;
    private final CountDownLatch latch;

    private final int chunkX;
    private final int chunkZ;

    public WaterDistribution(HeightMap map, CountDownLatch latch, int chunkIndexX, int chunkIndexZ) {
        this.map = map;
        this.latch = latch;
        // A chunk index becomes the chunk's first column, so index 3 becomes 48; chunkZ is derived
        // the same way.
        this.chunkX = chunkIndexX << 4;
        this.chunkZ = chunkIndexZ << 4;
    }

    @Override
    public void run() {
        try {
            for (int i = 0; i < 16; i++) {
                for (int j = 0; j < 16; j++) {
                    int x = i + chunkX, z = j + chunkZ;
                    // Only columns that pass inBounds with a margin of 2 are processed; every
                    // other column keeps its moisture.
                    if (inBounds(x, z, 2))
                        cascade(map, x, z);
                }
            }
        } finally {
            latch.countDown();
        }
    }

    private void cascade(HeightMap map, int x, int z) {
        for (int i = 0; i < 4; i++) {
            // Heights are only read here, so delta depends on terrain alone and not on earlier
            // transfers.
            float height = getHeightPos(map, x, z);
            int dx = x + snx[i], dz = z + snz[i];
            float newHeight = getHeightPos(map, dx, dz);

            float delta = height - newHeight;

            // Moisture flows to the lower column. The amount is half the height gap, capped by the
            // donor's moisture and by how far the receiver is below 1. Example: heights 10 and 6
            // give 2; donor 0.6 and receiver 0.7 leave room for 0.3, so 0.3 moves.
            if (delta > 0) {
                float capacity = float01(1f - getMoisturePos(map, dx, dz));
                float flow = min(capacity, getMoisturePos(map, x, z));
                float transfer = min(delta * 0.5f, flow);

                updateMoisturePos(map, x, z, -transfer);
                updateMoisturePos(map, dx, dz, transfer);
            } else {
                float capacity = float01(1f - getMoisturePos(map, x, z));
                float flow = min(capacity, getMoisturePos(map, dx, dz));
                float transfer = min(abs(delta) * 0.5f, flow);

                updateMoisturePos(map, dx, dz , -transfer);
                updateMoisturePos(map, x, z, transfer);
            }
        }
    }
}
