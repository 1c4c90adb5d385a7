/*
 * Replaces strata keys with ore keys inside one 16×16 chunk, but only for columns whose landform
 * cell has a cavern. Each column's global position is distorted by two gradient warps. Then, for
 * each layer index both the cavern and the column's strata share, the column is matched against
 * that layer's ore nodes. A match needs an ore node within radius and a noise value from that
 * node's noise type above 0.5. The latch is counted down in a finally block so the caller's await
 * always returns.
 */
package com.zennolor.generator.column.task;

import com.zennolor.Constant;
import com.zennolor.NoiseGenerator;
import com.zennolor.api.cell.LandFormCell;
import com.zennolor.api.features.caves.OreNode;
import com.zennolor.api.geology.Stratum;
import com.zennolor.api.grid.WorldGrid;
import com.zennolor.api.heightmap.HeightMap;
import com.zennolor.api.heightmap.HeightMapAccessor;
import com.zennolor.math.Distance;
import com.zennolor.math.MathUtil;
import com.zennolor.noise2d.Noise;
import com.zennolor.noise2d.warp.DomainWarp;
import com.zennolor.noise2d.warp.GradientWarp;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

public class OreSpawner implements Runnable, HeightMapAccessor{

    private final ArrayList<LandFormCell> cells;
    private final HeightMap map;
    private final CountDownLatch latch;
    /**
     * seed comes from the grid; it seeds the two warps and the noise used by isValid.
     */
    private final int seed, chunkX, chunkZ, startX, startZ;
    private final DomainWarp warp0;
    private final DomainWarp warp1;


    public OreSpawner(WorldGrid grid, HeightMap map, CountDownLatch latch, int chunkXIndex, int chunkZIndex, int startX, int startZ){

        this.cells = grid.getLandforms();
        this.map = map;
        this.latch = latch;
        this.seed = grid.getSeed();
        this.chunkX = chunkXIndex*16;
        this.chunkZ = chunkZIndex*16;

        this.startX= startX;
        this.startZ= startZ;

        // Two warp octaves at scales 16 and 8, seeded seed and seed+1 so they don't move in step.
        this.warp0 = new GradientWarp(grid.getSeed(), 16);
        this.warp1 = new GradientWarp(grid.getSeed()+1, 8);
    }

    @Override
    public void run() {
        try{
            for(int i = 0; i < 16; i++){
                for (int j = 0; j < 16; j++){
                    int x = i + chunkX;
                    int z = j + chunkZ;
                    LandFormCell cell = cells.get(getLandformCell(map, x, z));
                    if(cell.hasCavern()) {
                        float dx = x + startX;
                        float dz = z + startZ;
                        // Both warps are evaluated at the unwarped position before either
                        // displacement is added, so the second warp doesn't see the first one's
                        // shift.
                        warp0.apply(dx, dz);
                        warp1.apply(dx, dz);
                        dx += warp0.getWarpX(32) + warp1.getWarpX(16);
                        dz += warp0.getWarpZ(32) + warp1.getWarpZ(16);

                        // Taking the smaller count keeps layer a valid index into both the
                        // cavern's layers and the column's strata.
                        int max = MathUtil.min(cell.getCavern().getLayers().size(), getColumn(map, x, z).getStrata().size());

                        for (int layer = 0; layer < max; layer ++) {
                            float dist = Float.MAX_VALUE;
                            OreNode closestNode = null;
                            for(OreNode ore : cell.getCavern().getLayer(layer).ores()){
                                float vx = dx - ore.getX();
                                float vz = dz - ore.getZ();
                                float newDist = Distance.euclidean.apply(vx, vz);
                                // dist tracks the smallest distance seen so far. closestNode
                                // changes only when that new minimum also lies inside the ore's
                                // radius, so a node out of its own radius never becomes the
                                // candidate.
                                if(dist > newDist){
                                    dist = newDist;
                                    if(dist <ore.getRadius()){
                                        closestNode = ore;
                                    }
                                }
                            }

                            if(closestNode != null && isValid(dx, dz, closestNode)){
                                // The stratum keeps its depth and only its geoKey is swapped, so
                                // the column's layering stays intact.
                                getColumn(map, x, z).getStrata().get(layer).geoKey = closestNode.getKey();
                            }

                        }
                    }
                }
            }
        }finally {
            latch.countDown();
        }
    }

    private boolean isValid(float dx, float dz, OreNode closestNode) {
        // Type 0 is a constant 1, which always clears the 0.5 threshold. Types 1–3 pick simplex,
        // cubic or perlin noise, and any other type gets a constant 0, which never does.
        int noiseType = closestNode.getNoise();
        Noise noise;
        if(noiseType == 0){
            noise = Constant.of(1f);
        }else if(noiseType == 1){
            noise = NoiseGenerator.simplex(seed, 32);
        }else if (noiseType == 2){
            noise = NoiseGenerator.cubic(seed, 16);
        }else if(noiseType == 3){
            noise = NoiseGenerator.perlin(seed, 32);
        }else{
            noise = Constant.of(0f);
        }
        // The warped coordinates are sampled, so ore bodies follow the same distortion used for
        // the distance test.
        return noise.getNoise(dx, dz) > 0.5f;
    }
}
