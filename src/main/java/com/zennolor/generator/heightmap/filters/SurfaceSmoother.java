/*
 * Flattens the terrain of one 16 by 16 tile toward the height of the closest structure spawn,
 * ahead of structure placement. Each cell finds its nearest spawn by world distance and, when
 * close enough, blends its height toward that spawn's y with a quintic falloff.
 */
package com.zennolor.generator.heightmap.filters;

import com.zennolor.api.features.structures.StructureSpawn;
import com.zennolor.api.heightmap.HeightMap;
import com.zennolor.api.heightmap.HeightMapAccessor;
import com.zennolor.generator.context.LocalAreaContext;
import com.zennolor.math.Distance;
import com.zennolor.math.MapType;
import com.zennolor.math.MathUtil;

import java.util.concurrent.CountDownLatch;

public class SurfaceSmoother implements Runnable, HeightMapAccessor {

    private final HeightMap map;
    private final LocalAreaContext context;
    private final CountDownLatch latch;

    private final int chunkX;
    private final int chunkZ;
    private final int startX;
    private final int startZ;

    public SurfaceSmoother(HeightMap map, LocalAreaContext context, CountDownLatch latch, int indexX, int indexZ, int startX, int startZ) {
        this.map = map;
        this.context = context;
        this.latch = latch;
        this.chunkX = indexX * 16;
        this.chunkZ = indexZ * 16;
        this.startX = startX;
        this.startZ = startZ;
    }

    @Override
    public void run() {
        try {
            for (int i = 0; i < 16; i++) {
                for (int j = 0; j < 16; j++) {
                    int x = i + chunkX;
                    int z = j + chunkZ;
                    setHeight(x, z);
                }
            }
        } finally {
            latch.countDown();
        }
    }

    private void setHeight(int x, int z) {
        int dx = x + startX;
        int dz = z + startZ;
        // Linear search over all spawns; the strict comparison keeps the first spawn found on
        // ties, and with no structures spawn stays null and the cell is left as is.
        float dist = Float.MAX_VALUE;
        StructureSpawn spawn = null;
        for (StructureSpawn newSpawn : context.getStructures()) {
            float vecX = dx - newSpawn.getX();
            float vecZ = dz - newSpawn.getZ();
            float newDist = Distance.euclidean.apply(vecX, vecZ);
            if (dist > newDist) {
                dist = newDist;
                spawn = newSpawn;
            }
        }

        if (spawn != null) {
            // The radius is six times the spawn radius but at least 16; for example, a spawn
            // radius of 2 gives 12, which is raised to 16.
            float radius = MathUtil.max(spawn.getStructure().getSpawnRadius() * 6f, 16f);
            if (dist < radius) {
                // The weight falls from 1 at the spawn to 0 at the radius; with radius 16 and
                // distance 4 it is 0.75 before the quintic shaping.
                float tangent = 1f - MathUtil.float01(MathUtil.range(dist, 0f, radius, 0f, 1f));
                float newHeight = MathUtil.lerp(getHeightPos(map, x, z), spawn.getY(), MapType.quintic.apply(tangent, 0f, 0.875f));
                setHeightPos(map, x, z, newHeight);
            }
        }
    }
}
