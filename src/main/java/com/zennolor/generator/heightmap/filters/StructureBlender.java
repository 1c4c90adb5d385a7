/*
 * Pulls the terrain around one placed structure toward the structure's height plus its terrain
 * offset. The pull is strongest at the center and fades out toward terrainRadius. A gradient warp
 * bends the distance so the edge of the blend is irregular.
 */
package com.zennolor.generator.heightmap.filters;

import com.zennolor.api.features.structures.BoundingBox;
import com.zennolor.api.features.structures.Structure;
import com.zennolor.api.features.structures.StructureSpawn;
import com.zennolor.api.heightmap.HeightMap;
import com.zennolor.api.heightmap.HeightMapAccessor;
import com.zennolor.api.heightmap.IHeightMap;
import com.zennolor.math.Distance;
import com.zennolor.math.MapType;
import com.zennolor.math.MathUtil;
import com.zennolor.noise2d.warp.DomainWarp;
import com.zennolor.noise2d.warp.GradientWarp;

import java.util.concurrent.CountDownLatch;

public class StructureBlender implements Runnable, IHeightMap, HeightMapAccessor {

    private final HeightMap map;
    private final StructureSpawn spawn;
    private final int startX;
    private final int startZ;
    private final CountDownLatch latch;
    private final DomainWarp warp;

    public StructureBlender(int seed, HeightMap map, StructureSpawn spawn, int startX, int startZ, CountDownLatch latch) {
        this.map = map;
        this.spawn = spawn;
        this.startX = startX;
        this.startZ = startZ;
        this.latch = latch;
        // Warp strength is a third of the terrain radius, using integer division.
        this.warp = GradientWarp.of(seed, spawn.getStructure().terrainRadius / 3);
    }

    @Override
    public void run() {
        try {
            Structure structure = spawn.getStructure();
            BoundingBox box = structure.getBoundingBox();
            box.transform(0, 0, BoundingBox.getRotation(spawn.getRotation()), false);
            // cx and cz are half the width and depth of the rotated box; adding them moves the
            // blend square from the spawn corner to the box center.
            int cx = (box.getX1() - box.getX0()) / 2;
            int cz = (box.getZ1() - box.getZ0()) / 2;
            int radius = structure.terrainRadius;
            for (int i = -radius; i < radius; i++) {
                for (int j = -radius; j < radius; j++) {
                    // Converts from world to area coordinates by subtracting the area start; cells
                    // outside the map are skipped.
                    int dx = spawn.getX() - startX + i + cx;
                    int dz = spawn.getZ() - startZ + j + cz;
                    if (!inBounds(dx, dz)) {
                        continue;
                    }
                    warp.apply(spawn.getX() + i, spawn.getZ() + j);
                    // The warp is sampled at the world position, so neighbouring areas see the
                    // same distortion at their shared edge.
                    float dist = Distance.euclidean.apply(i + warp.getWarpX(radius / 3f), j + warp.getWarpZ(radius / 3f));
                    // The weight is 1 at the warped center and 0 at radius or beyond; for example,
                    // radius 30 and distance 15 give 0.5 before the hermite shaping.
                    float tangent = 1f - MathUtil.float01(MathUtil.range(dist, 0f, radius, 0f, 1f));
                    tangent = MapType.hermite.apply(tangent, 0f, 0.785f);
                    // A weight of 1 sets the height fully to the target, and a weight of 0 leaves
                    // it unchanged.
                    setHeightPos(map, dx, dz, MathUtil.lerp(getHeightPos(map, dx, dz), spawn.getY() + structure.terrainOffset, tangent));
                }
            }
        } finally {
            latch.countDown();
        }
    }
}
