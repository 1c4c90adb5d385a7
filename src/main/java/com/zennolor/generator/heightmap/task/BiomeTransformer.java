/*
 * Reassigns biomes for one 16×16 chunk of the height map, based on each column's placement class
 * and moisture. run chooses a placement for each column. transform stores that placement and
 * replaces the biome with the key the column's ecosystem returns for the placement and the stored
 * biome value. Columns that match no rule are left unchanged, and the latch is released in
 * finally.
 */
package com.zennolor.generator.heightmap.task;

import com.zennolor.api.heightmap.HeightMap;
import com.zennolor.api.heightmap.HeightMapAccessor;
import com.zennolor.api.terrain.Ecosystem;
import com.zennolor.core.pos.INeighbours;
import com.zennolor.registeries.Ecosystems;

import java.util.concurrent.CountDownLatch;

public class BiomeTransformer implements HeightMapAccessor, INeighbours, Runnable {

    private final HeightMap map;
    private final CountDownLatch latch;
    private final int chunkX;
    private final int chunkZ;

    public BiomeTransformer(HeightMap map, CountDownLatch latch, int chunkIndexX, int chunkIndexZ) {
        this.map = map;
        this.latch = latch;
        this.chunkX = chunkIndexX << 4;
        this.chunkZ = chunkIndexZ << 4;
    }

    @Override
    public void run() {
        try {
            int placement;
            for (int i = 0; i < 16; i++) {
                for (int j = 0; j < 16; j++) {
                    int x = i + chunkX, z = j + chunkZ;
                    placement = getBiomePlacement(map, x, z);
                    // Placements 5 and 4 are kept but still resolved to a fresh biome. Moisture is
                    // tested from the highest threshold down, so 0.99 becomes 3 rather than 2, and
                    // 0.5 changes nothing.
                    if (placement == 5)
                        transform(x, z, 5);
                    else if (placement == 4)
                        transform(x, z, 4);
                    else if (getMoisturePos(map, x, z) > 0.98f)
                        transform(x, z, 3);
                    else if (getMoisturePos(map, x, z) > 0.85f)
                        transform(x, z, 2);
                    else if (getMoisturePos(map, x, z) < 0.15f)
                        transform(x, z, 1);
                }
            }
        } finally {
            latch.countDown();
        }
    }

    private void transform(int x, int z, int placement) {
        // The placement is written first, so later passes can read the new class.
        setBiomePlacement(map, x, z, placement);
        // The column's stored ecosystem id selects the Ecosystem that maps a placement and biome
        // value to a biome key.
        Ecosystem ecosystem = Ecosystems.get(getEcosystemPos(map, x, z));
        setBiomePos(map, x, z, ecosystem.getBiomeKey(placement, getBiomeValue(map, x, z)));
    }
}
