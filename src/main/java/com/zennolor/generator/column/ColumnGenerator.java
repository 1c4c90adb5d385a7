/*
 * Fills an already-built height map with underground and surface columns by running a fixed series
 * of phases on a shared executor. Each phase submits one task per 16 by 16 tile, one per
 * structure, or a fixed count of whole-map tasks. It then blocks on a CountDownLatch whose count
 * equals the tasks submitted, so the next phase starts only after the previous one has finished
 * writing the map. Strata, ores and caves come first, then the erosion and hydrology loop, then
 * surface, water blur, flora and structure features.
 */
package com.zennolor.generator.column;

import com.zennolor.World;
import com.zennolor.api.features.structures.StructureSpawn;
import com.zennolor.api.grid.WorldGrid;
import com.zennolor.api.heightmap.HeightMap;
import com.zennolor.api.heightmap.IHeightMap;
import com.zennolor.core.Seed;
import com.zennolor.generator.column.filters.CarveCaves;
import com.zennolor.generator.column.filters.EvaporateFlows;
import com.zennolor.generator.column.filters.HydrologyFilter;
import com.zennolor.generator.column.filters.RemoveFeaturesNearStructures;
import com.zennolor.generator.column.filters.SurfaceErosion;
import com.zennolor.generator.column.filters.ThermalErosion;
import com.zennolor.generator.column.filters.WaterLevelBlur;
import com.zennolor.generator.column.task.FloraSpawner;
import com.zennolor.generator.column.task.OreSpawner;
import com.zennolor.generator.column.task.StrataLayer;
import com.zennolor.generator.column.task.StructureFeatures;
import com.zennolor.generator.context.LocalAreaContext;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

public class ColumnGenerator implements IHeightMap {

    private final WorldGrid grid;
    private final StructureFeatures features;
    private final ExecutorService pool;


    public ColumnGenerator(WorldGrid grid, ExecutorService pool){
        this.grid = grid;
        this.features = new StructureFeatures();
        this.pool = pool;
    }

    /**
     * Blocks the calling thread until every phase is done. The logged base time covers strata,
     * ores and caves, and the filter time covers everything after them.
     */
    public void apply(HeightMap map, LocalAreaContext context, int startX, int startZ){
        final long baseTime = System.currentTimeMillis();
        this.applyStrata(map, startX, startZ);
        this.applyOres(map, startX, startZ);
        this.applyCaves(map, startX, startZ);
        final long filterTime = System.currentTimeMillis();
        // Each unit of grid age adds one thermal pass of three tasks and 44 hydrology rounds, so
        // an age of 3 runs 9 thermal tasks and 132 rounds.
        for(int i = 0; i < this.grid.getAge(); i++){
            this.applyThermal(map, 3);
            this.applyHydro(map, 22*2);
        }


        this.applySurface(map);
        this.applyWaterLevelBlur(map);
        this.applyFlora(map, context, startX, startZ);
        this.applyStructureFeatures(map, context, startX, startZ);

        World.LOGGER.info("Columns: Filter time elapsed: " + (System.currentTimeMillis() - filterTime) + " Base Time Elapsed: " + (filterTime-baseTime));
    }

    private void applyStrata(HeightMap map, int startX, int startZ){
        // The latch count must equal the tasks submitted below, one per tile. Fewer countdowns
        // would leave await blocked, and extra ones would release it early. An interrupt while
        // waiting is rethrown unchecked.
        final CountDownLatch latch = new CountDownLatch(rows * rows);
        for(int i = 0; i < rows; i++){
            for(int j = 0; j < rows; j++){
                this.pool.execute(new StrataLayer(this.grid, map, latch, i, j, startX, startZ));
            }
        }
        try {
            latch.await();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    private void applyOres(HeightMap map, int startX, int startZ){
        final CountDownLatch latch = new CountDownLatch(rows * rows);
        for(int i = 0; i < rows; i++){
            for(int j = 0; j < rows; j++){
                this.pool.execute(new OreSpawner(this.grid, map, latch, i, j, startX, startZ));
            }
        }
        try {
            latch.await();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    private void applyCaves(HeightMap map, int startX, int startZ){
        final CountDownLatch latch = new CountDownLatch(rows * rows);
        for(int i = 0; i < rows; i++){
            for(int j = 0; j < rows; j++){
                this.pool.execute(new CarveCaves(this.grid, map, latch, i, j, startX, startZ));
            }
        }
        try {
            latch.await();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each structure spawn gets one task that clears features near it. With no structures the
     * latch starts at zero and await returns at once. Structure features are placed on the calling
     * thread only after every clearing task has finished.
     */
    private void applyStructureFeatures(HeightMap map, LocalAreaContext context, int startX, int startZ){
        final CountDownLatch latch = new CountDownLatch(context.getStructures().size());
        for(StructureSpawn spawn : context.getStructures()){
            this.pool.execute(new RemoveFeaturesNearStructures(spawn, map, latch, startX, startZ));
        }
        try {
            latch.await();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        this.features.apply(map, context, startX, startZ);
    }

    private void applyWaterLevelBlur(HeightMap map) {
        // Both passes for every tile are submitted under one latch, so the two passes of a tile
        // are not ordered against each other and may run at the same time.
        final int count = 2;
        final CountDownLatch latch = new CountDownLatch(rows*rows*count);
        for(int k = 0; k < count; k++){
            for(int i = 0; i < rows; i++){
                for(int j = 0; j < rows; j++){
                    this.pool.execute(new WaterLevelBlur(map, latch, i, j));
                }
            }
        }
        try {
            latch.await();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }


    private void applyFlora(HeightMap map, LocalAreaContext context, int startX, int startZ){
        final CountDownLatch latch = new CountDownLatch(rows * rows);
        for(int i = 0; i < rows; i++){
            for(int j = 0; j < rows; j++){
                this.pool.execute(new FloraSpawner(this.grid.getSeed(), map, context, latch, i, j, startX, startZ));
            }
        }
        try {
            latch.await();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    private void applySurface(HeightMap map){
        final CountDownLatch latch = new CountDownLatch(rows * rows);
        for(int i = 0; i < rows; i++){
            for(int j = 0; j < rows; j++){
                // Unlike the other tile tasks, surface erosion receives the tile's origin in cells
                // (i*16, j*16) rather than its tile indices.
                this.pool.execute(new SurfaceErosion(map, i*16, j*16, latch));
            }
        }
        try {
            latch.await();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    private void applyThermal(HeightMap map, int modifier){
        // Here modifier counts tasks, not rounds: each ThermalErosion is given the whole map and
        // no tile, and all of them run concurrently.
        final CountDownLatch latch = new CountDownLatch(modifier);
        for(int k = 0; k < modifier; k++){
            this.pool.execute(new ThermalErosion(map, latch));
        }
        try {
            latch.await();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    private void applyHydro(HeightMap map, int modifier){
        final float mRate = 0.015f;
        // One Seed instance built from the grid seed is shared by every hydrology task of this
        // call.
        final Seed seed =  new Seed(this.grid.getSeed());
        // Each round has two barriers: the hydrology filter runs over all tiles first, and
        // evaporation starts only once that is complete. With mRate 0.015, evaporation keeps 98.5%
        // of the flow per round, so after 44 rounds a flow that got no new input is about 0.985^44
        // ≈ 0.51 of its start.
        for(int k = 0; k < modifier; k++){
            CountDownLatch latch = new CountDownLatch(rows * rows);
            for (int i = 0; i < rows; i++) {
                for (int j = 0; j < rows; j++) {
                    this.pool.execute(new HydrologyFilter(seed, map, latch, mRate, i, j));
                }
            }
            try {
                latch.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            latch = new CountDownLatch(rows * rows);
            for (int i = 0; i < rows; i++) {
                for (int j = 0; j < rows; j++) {
                    this.pool.execute(new EvaporateFlows(map, latch, mRate, i, j));
                }
            }

            try {
                latch.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

}
