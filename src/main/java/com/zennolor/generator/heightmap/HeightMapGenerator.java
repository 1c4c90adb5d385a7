/*
 * Builds one height map area in fixed stages: continent, landform and ecosystem base layers, then
 * flow erosion, rivers and lakes, smoothing toward structures, structure placement and blending,
 * water spreading and moisture blur, biome transforms, and finally trees. Most stages split the
 * map into rows by rows tiles, give each tile its own task on the shared pool, and wait on a
 * CountDownLatch before the next stage starts. Each stage therefore reads the finished output of
 * the stage before it. The tasks shown count down in a finally block, so a failing task still
 * releases the wait.
 */
package com.zennolor.generator.heightmap;

import com.zennolor.World;
import com.zennolor.api.cell.EcoSystemCell;
import com.zennolor.api.cell.LandFormCell;
import com.zennolor.api.features.structures.StructureSpawn;
import com.zennolor.api.grid.WorldGrid;
import com.zennolor.api.heightmap.HeightMap;
import com.zennolor.api.heightmap.IHeightMap;
import com.zennolor.core.Seed;
import com.zennolor.generator.column.filters.EvaporateFlows;
import com.zennolor.generator.context.LocalAreaContext;
import com.zennolor.generator.heightmap.filters.FlowErosion;
import com.zennolor.generator.heightmap.filters.MoistureBlur;
import com.zennolor.generator.heightmap.filters.StructureBlender;
import com.zennolor.generator.heightmap.filters.SurfaceSmoother;
import com.zennolor.generator.heightmap.filters.WaterDistribution;
import com.zennolor.generator.heightmap.task.BiomeTransformer;
import com.zennolor.generator.heightmap.task.RenderLakeGraph;
import com.zennolor.generator.heightmap.task.RenderRiverGraph;
import com.zennolor.generator.heightmap.task.StructureSpawner;
import com.zennolor.generator.heightmap.task.TreeSpawner;
import com.zennolor.generator.heightmap.task.height.ContinentLayer;
import com.zennolor.generator.heightmap.task.height.EcosystemLayer;
import com.zennolor.generator.heightmap.task.height.LandformLayer;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

public class HeightMapGenerator implements IHeightMap {

    private final WorldGrid grid;
    /**
     * Executor that runs every tile task; stages block the calling thread until their tasks
     * finish, so the pool must have threads free to run them.
     */
    private final ExecutorService pool;

    public HeightMapGenerator(WorldGrid grid, ExecutorService pool) {
        this.grid = grid;
        this.pool = pool;
    }

    /**
     * The call order is the pipeline order; later stages such as structure blending and water
     * distribution overwrite values set by earlier ones, so moving a stage changes the result.
     */
    public void apply(HeightMap map, LocalAreaContext context, int startX, int startZ) {
        long baseTime = System.currentTimeMillis();
        applyContinent(map, startX, startZ);
        applyLandform(map, startX, startZ);
        applyEcosystem(map, startX, startZ);
        long filterTime = System.currentTimeMillis();
        applyFlowErosion(map);
        applyRivers(map, context, startX, startZ);
        applySurfaceSmoother(map, context, startX, startZ);
        applyStructures(map, context, startX, startZ);
        distributeWater(map);
        biomeTransformers(map);
        // Trees are placed on the calling thread with no latch, after every pooled stage has
        // completed.
        new TreeSpawner(context, grid.getSeed(), startX, startZ).apply(map);
        World.LOGGER.info("HeightMap: Filter time elapsed: " + (System.currentTimeMillis() - filterTime) + " Base Time Elapsed: " + (filterTime - baseTime));
    }

    private void applySurfaceSmoother(HeightMap map, LocalAreaContext context, int startX, int startZ) {
        // One task per tile; with tile indices i and j, a task covers the 16 by 16 cells starting
        // at i*16, j*16.
        CountDownLatch latch = new CountDownLatch(rows * rows);
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < rows; j++) {
                pool.execute(new SurfaceSmoother(map, context, latch, i, j, startX, startZ));
            }
        }
        try {
            latch.await();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    private void applyStructures(HeightMap map, LocalAreaContext context, int startX, int startZ) {
        // One task per structure spawn; with no structures the latch starts at zero and await
        // returns at once.
        CountDownLatch latch = new CountDownLatch(context.getStructures().size());
        for (StructureSpawn spawn : context.getStructures()) {
            pool.execute(new StructureSpawner(map, spawn, startX, startZ, latch));
        }
        try {
            latch.await();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        // Blending starts only after every spawner has finished, so the blend reads heights around
        // structures that are already placed.
        latch = new CountDownLatch(context.getStructures().size());
        for (StructureSpawn spawn : context.getStructures()) {
            pool.execute(new StructureBlender(grid.getSeed(), map, spawn, startX, startZ, latch));
        }
        try {
            latch.await();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    private void applyContinent(HeightMap map, int startX, int startZ) {
        CountDownLatch latch = new CountDownLatch(rows * rows);
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < rows; j++) {
                pool.execute(new ContinentLayer(grid, map, i, j, startX, startZ, latch));
            }
        }
        try {
            latch.await();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    private void applyLandform(HeightMap map, int startX, int startZ) {
        CountDownLatch latch = new CountDownLatch(rows * rows);
        // The nearest landform cells are looked up once, at startX + 192 and startZ + 192, and the
        // same list is handed to every tile task.
        ArrayList<LandFormCell> landforms = LandformLayer.findNearestCells(grid, startX + 192, startZ + 192);
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < rows; j++) {
                pool.execute(new LandformLayer(grid, map, landforms, i, j, startX, startZ, latch));
            }
        }
        try {
            latch.await();
            // The list is cleared only after await returns; clearing it earlier would empty it
            // while tile tasks still read it.
            landforms.clear();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    private void applyEcosystem(HeightMap map, int startX, int startZ) {
        CountDownLatch latch = new CountDownLatch(rows * rows);
        ArrayList<EcoSystemCell> ecosystems = EcosystemLayer.findnearCells(grid, startX + 192, startZ + 192);
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < rows; j++) {
                pool.execute(new EcosystemLayer(grid, map, ecosystems, i, j, startX, startZ, latch));
            }
        }
        try {
            latch.await();
            ecosystems.clear();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    private void applyRivers(HeightMap map, LocalAreaContext context, int startX, int startZ) {
        // Per-area array passed to both the river and the lake tasks, sized heightMapSize on each
        // axis.
        final float[][] tangentMap = new float[heightMapSize][heightMapSize];
        CountDownLatch latch = new CountDownLatch(rows * rows);
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < rows; j++) {
                pool.execute(new RenderRiverGraph(tangentMap, grid.getSeed(), latch, context, map, i, j, startX, startZ));
            }
        }
        try {
            latch.await();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        // Lake tasks are queued only after every river task has counted down, so they see the
        // completed river pass over the shared array and map.
        latch = new CountDownLatch(rows * rows);
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < rows; j++) {
                pool.execute(new RenderLakeGraph(tangentMap, grid.getSize(), grid.getSeed(), latch, context, map, i, j, startX, startZ));
            }
        }
        try {
            latch.await();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    private void applyFlowErosion(HeightMap map) {
        // One Seed object serves all cycles; each FlowErosion constructor calls seed.next(), so
        // drop positions depend on how many tasks were built before.
        Seed seed = new Seed(grid.getSeed());
        // The number of erosion cycles grows with world age; for example, age 5 gives 30 cycles,
        // each made of an erosion pass and an evaporation pass.
        int cycles = grid.getAge() * 6;
        float mRate = 0.03f;
        for (int h = 0; h < cycles; h++) {
            CountDownLatch latch = new CountDownLatch(rows * rows);
            for (int i = 0; i < rows; i++) {
                for (int j = 0; j < rows; j++) {
                    // The task is constructed on this thread before it is queued, so the
                    // seed.next() calls happen one at a time in i, j order.
                    pool.execute(new FlowErosion(map, latch, seed, mRate, i, j));
                }
            }
            try {
                latch.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            // Evaporation runs as a separate pass with the same mRate, after every erosion task in
            // the cycle has finished.
            latch = new CountDownLatch(rows * rows);
            for (int i = 0; i < rows; i++) {
                for (int j = 0; j < rows; j++) {
                    pool.execute(new EvaporateFlows(map, latch, mRate, i, j));
                }
            }
            try {
                latch.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    private void distributeWater(HeightMap map) {
        // Sixteen water passes, each waiting for all tiles, so every pass works on the full result
        // of the previous one.
        for (int h = 0; h < 16; h++) {
            CountDownLatch latch = new CountDownLatch(rows * rows);
            for (int i = 0; i < rows; i++) {
                for (int j = 0; j < rows; j++) {
                    pool.execute(new WaterDistribution(map, latch, i, j));
                }
            }
            try {
                latch.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // Five blur passes follow the water spreading, so each pass smooths the moisture the water
        // passes left behind.
        for (int h = 0; h < 5; h++) {
            CountDownLatch latch = new CountDownLatch(rows * rows);
            for (int i = 0; i < rows; i++) {
                for (int j = 0; j < rows; j++) {
                    pool.execute(new MoistureBlur(map, latch, i, j));
                }
            }
            try {
                latch.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    private void biomeTransformers(HeightMap map) {
        // Biome transforms run after the moisture blur, so they see the final moisture values.
        CountDownLatch latch = new CountDownLatch(rows * rows);
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < rows; j++) {
                pool.execute(new BiomeTransformer(map, latch, i, j));
            }
        }
        try {
            latch.await();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
