package com.zennolor.generator.column.filters;

import com.zennolor.api.chunk.Column;
import com.zennolor.api.features.flora.FloraPos;
import com.zennolor.api.features.structures.BoundingBox;
import com.zennolor.api.features.structures.StructureSpawn;
import com.zennolor.api.heightmap.HeightMap;
import com.zennolor.api.heightmap.HeightMapAccessor;

import java.util.concurrent.CountDownLatch;

/**
 * Clears flora and column features inside one structure's box, grown by the same 16 cell margin
 * TreeSpawner uses, before the structure's own features are placed.
 */
public class RemoveFeaturesNearStructures implements HeightMapAccessor, Runnable {

    private final StructureSpawn spawn;
    private final HeightMap map;
    private final CountDownLatch latch;
    private final int startX;
    private final int startZ;

    public RemoveFeaturesNearStructures(StructureSpawn spawn, HeightMap map, CountDownLatch latch, int startX, int startZ) {
        this.spawn = spawn;
        this.map = map;
        this.latch = latch;
        this.startX = startX;
        this.startZ = startZ;
    }

    @Override
    public void run() {
        try {
            int dx = spawn.getX() - startX;
            int dz = spawn.getZ() - startZ;
            BoundingBox box = spawn.getStructure().getBoundingBox().transform(
                    dx, dz, BoundingBox.getRotation(spawn.getRotation()), 16, false);
            box.fill((x, z) -> {
                if (inBounds(x, z)) {
                    Column column = getColumn(map, x, z);
                    // The same empty flora a new column starts with.
                    column.setFlora(FloraPos.of(0, 0.0f, false));
                    column.getFeatures().clear();
                }
            });
        } finally {
            latch.countDown();
        }
    }
}
