/*
 * Builds a whole world by running a fixed chain of generation stages over one shared GridCtx,
 * fanning each stage out to a fixed thread pool as tasks per chunk, landform cell, ecosystem cell
 * or river basin. Each stage sizes a CountDownLatch to the number of tasks it submits and blocks
 * on it, so no two stages overlap and later stages read what earlier ones left in ctx. The chain
 * allocates chunks, lays out landforms and heights, erodes, traces river basins, spreads moisture,
 * assigns ecosystems and biomes, carves rivers, then strata, caves and structures. save then picks
 * a spawn point and writes the grid with its preview images, and an interrupt during any wait is
 * rethrown unchecked.
 */
package com.zennolor.builder;

import com.zennolor.World;
import com.zennolor.api.cell.EcoSystemCell;
import com.zennolor.api.cell.LandFormCell;
import com.zennolor.api.chunk.BuilderChunk;
import com.zennolor.api.chunk.ContinentChunk;
import com.zennolor.api.grid.GridLoader;
import com.zennolor.api.grid.WorldGrid;
import com.zennolor.api.rivers.RiverBasin;
import com.zennolor.builder.filters.FlowMoisture;
import com.zennolor.builder.filters.Hydrology;
import com.zennolor.builder.filters.MoistureBlur;
import com.zennolor.builder.filters.Thermal;
import com.zennolor.builder.task.CalculateMoisture;
import com.zennolor.builder.task.CreateLandformHeightMap;
import com.zennolor.builder.task.UpdateHeightMap;
import com.zennolor.builder.task.cave.BuildCave;
import com.zennolor.builder.task.cave.BuildStrata;
import com.zennolor.builder.task.rivers.BuildRiverBasins;
import com.zennolor.builder.task.rivers.BuildRivers;
import com.zennolor.builder.task.rivers.CalcBasinsSpawns;
import com.zennolor.builder.task.rivers.FilterRivers;
import com.zennolor.builder.task.rivers.ValidateRiverBasins;
import com.zennolor.builder.task.structure.StructurePlacer;
import com.zennolor.builder.tile.TileGenerator;
import com.zennolor.builder.worldgrid.BiomeGrid;
import com.zennolor.builder.worldgrid.EcosystemGrid;
import com.zennolor.builder.worldgrid.LandFormGrid;
import com.zennolor.builder.worldgrid.image.GenerateImageFromGrid;
import com.zennolor.core.Seed;
import com.zennolor.core.pos.Pos2;
import com.zennolor.math.Distance;
import com.zennolor.math.MathUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

public class WorldBuilder {
    /**
     * Shared state that every stage and every pooled task reads and writes; the stages only ever
     * reach each other's results through it.
     */
    public final GridCtx ctx = new GridCtx();
    private final ThreadPoolExecutor pool;
    /**
     * At least two even on a single-core machine; it sets the pool size and also how many parts
     * the river basin spawns are split into.
     */
    private final int threadCount = MathUtil.max(2, Runtime.getRuntime().availableProcessors());

    public WorldBuilder() {
        // A fixed pool keeps threadCount threads and queues extra tasks without bound, so stages
        // can submit thousands of tasks at once.
        this.pool = (ThreadPoolExecutor) Executors.newFixedThreadPool(threadCount);
    }

    /**
     * Stages run strictly one after another: each one waits on its latch before returning, so
     * every stage sees the finished output of all earlier ones. Once the grid is saved the pool is
     * shut down, so its threads end.
     */
    public void build() {
        applyWorldType();
        applyLandformGrid();
        applyErosion();
        applyMainRivers();
        applyMoisture();
        applyEcosystemGrid();
        applyBiomeGrid();
        applyRivers();
        updateHeightMap();
        buildStrata();
        buildCaves();
        applyStructures();
        save();
        pool.shutdown();
    }

    public void applyWorldType() {
        try {
            // One count per chunk, so with chunkRows 4 the latch starts at 16 and each
            // GenerateChunk counts it down once.
            CountDownLatch latch = new CountDownLatch(ctx.chunkRows * ctx.chunkRows);
            ctx.chunks = new ContinentChunk[ctx.chunkRows * ctx.chunkRows];
            for (int i = 0; i < ctx.chunkRows; i++) {
                for (int j = 0; j < ctx.chunkRows; j++) {
                    ContinentChunk chunk = new ContinentChunk();
                    BuilderChunk bChunk = new BuilderChunk();
                    // Chunks are 32 blocks a side, so i = 2, j = 1 gives the origin (64, 32).
                    int startX = (i * 32);
                    int startZ = j * 32;
                    pool.execute(new GenerateChunk(ctx, latch, chunk, bChunk, startX, startZ));
                    // Row-major slot i * chunkRows + j; the array holds the same objects the task
                    // is filling, so they are complete once the latch opens.
                    ctx.chunks[i * ctx.chunkRows + j] = chunk;
                    ctx.bChunks[i * ctx.chunkRows + j] = bChunk;
                }
            }
            // Returns only after all chunkRows² tasks have counted down, which is what lets later
            // stages index ctx.chunks safely.
            latch.await();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    public void applyLandformGrid() {
        try {
            LandFormGrid grid = new LandFormGrid(ctx);
            // The landform grid is built on the calling thread and stored in ctx before any height
            // map task is submitted, so every task can read it.
            ctx.setLandformGrid(grid.build());
            CountDownLatch latch = new CountDownLatch(ctx.chunkRows * ctx.chunkRows);
            // One generator is shared by all chunk tasks of this stage.
            TileGenerator generator = new TileGenerator(ctx);
            for (int i = 0; i < ctx.chunkRows; i++) {
                for (int j = 0; j < ctx.chunkRows; j++) {
                    pool.execute(new CreateLandformHeightMap(generator, ctx, latch, i, j));
                }
            }
            try {
                latch.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        } finally {
            // Logged in finally, so the count appears even if the wait was interrupted.
            World.LOGGER.info("Total landforms: " + ctx.landForms.size());
        }
    }

    public void applyErosion() {
        // The number of erosion rounds grows with world age: age 2 gives 16 rounds, and age 0
        // skips erosion entirely.
        final int ageMod = ctx.age * 8;
        final int hydroMod = 32;
        final int thermalMod = 3;
        Seed seed = new Seed(ctx.seed);
        try {
            for (int age = 0; age < ageMod; age++) {
                // hydro
                CountDownLatch latch = new CountDownLatch(hydroMod * (ctx.chunkRows * ctx.chunkRows));
                // All 32 hydrology passes for every chunk are queued before the wait, so passes
                // may run concurrently rather than one after another; only the thermal step is
                // held back until all of them finish.
                for (int k = 0; k < hydroMod; k++) {
                    // Pass k derives its seed from index k, and the same k values are reused in
                    // every age round.
                    Seed s = seed.copyOf(k);
                    for (int i = 0; i < ctx.chunkRows; i++) {
                        for (int j = 0; j < ctx.chunkRows; j++) {
                            pool.execute(new Hydrology(ctx, latch, s, i, j));
                        }
                    }
                }
                latch.await();
                // thermal
                latch = new CountDownLatch(thermalMod * (ctx.chunkRows * ctx.chunkRows));
                // Thermal passes start only after the hydro latch opens; with chunkRows 8 each
                // round queues 2048 hydro tasks, then 192 thermal tasks.
                for (int k = 0; k < thermalMod; k++) {
                    for (int i = 0; i < ctx.chunkRows; i++) {
                        for (int j = 0; j < ctx.chunkRows; j++) {
                            pool.execute(new Thermal(ctx, latch, i, j));
                        }
                    }
                }
                latch.await();
            }
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    public void applyMainRivers() {
        try {
            // A copy-on-write list lets the concurrent BuildRiverBasins tasks add basins without
            // extra locking.
            CopyOnWriteArrayList<RiverBasin> buffer = new CopyOnWriteArrayList<>();
            // Spawn candidates are split into threadCount parts, and task i works only on part i
            // with its own seed copy i.
            CalcBasinsSpawns basinsSpawns = new CalcBasinsSpawns(ctx, threadCount);
            CountDownLatch latch = new CountDownLatch(threadCount);
            final Seed seed = Seed.of(ctx.seed);
            World.LOGGER.info("Threads awakens");
            for (int i = 0; i < threadCount; i++) {
                pool.execute(new BuildRiverBasins(ctx, buffer, basinsSpawns.getPart(i), latch, seed.copyOf(i)));
            }
            latch.await();
            World.LOGGER.info("Threads go too sleep");
            // An empty result is only logged; validation still runs and applyRivers later skips
            // all river work when no basins remain.
            if (buffer.isEmpty()) {
                World.LOGGER.info("WARNING NO BASINS GENERATED!!!");
            }
            ValidateRiverBasins filter = new ValidateRiverBasins(buffer);
            // The validated list replaces ctx.riverBasins and is what applyRivers iterates.
            ctx.riverBasins = filter.apply();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    public void applyMoisture() {
        final int count = 128;
        final int blur = 6;

        try {
            // water proximity
            CountDownLatch latch = new CountDownLatch(ctx.chunkRows * ctx.chunkRows);
            for (int i = 0; i < ctx.chunkRows; i++) {
                for (int j = 0; j < ctx.chunkRows; j++) {
                    pool.execute(new CalculateMoisture(ctx, latch, i, j));
                }
            }
            latch.await();
            // moisture hydro
            latch = new CountDownLatch(count * (ctx.chunkRows * ctx.chunkRows));
            for (int c = 0; c < count; c++) {
                for (int i = 0; i < ctx.chunkRows; i++) {
                    for (int j = 0; j < ctx.chunkRows; j++) {
                        pool.execute(new FlowMoisture(ctx, latch, i, j));
                    }
                }
            }
            latch.await();
            // blur moisture
            latch = new CountDownLatch(blur * (ctx.chunkRows * ctx.chunkRows));
            for (int c = 0; c < blur; c++) {
                for (int i = 0; i < ctx.chunkRows; i++) {
                    for (int j = 0; j < ctx.chunkRows; j++) {
                        pool.execute(new MoistureBlur(ctx, latch, i, j));
                    }
                }
            }
            latch.await();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    public void applyEcosystemGrid() {

        try {
            EcosystemGrid grid = new EcosystemGrid(ctx);
            // Built synchronously; applyBiomeGrid and applyStructures then iterate the ecosystems
            // this produces in ctx.
            ctx.setEcosystemGrid(grid.build());
        } finally {
            World.LOGGER.info("Total landforms: " + ctx.landForms.size());
        }
    }

    public void applyBiomeGrid() {
        try {
            // One task per ecosystem cell, all sharing a single tile generator.
            CountDownLatch latch = new CountDownLatch(ctx.ecosystems.size());
            TileGenerator generator = new TileGenerator(ctx);
            for (EcoSystemCell ecoSystemCell : ctx.ecosystems) {
                pool.execute(new BiomeGrid(generator, ctx, ecoSystemCell, latch));
            }
            latch.await();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        } finally {
            int biomes = 0;
            // Runs in finally, summing the lengths of each cell's biome array for the log even
            // after an interrupt.
            for (EcoSystemCell cell : ctx.ecosystems) {
                biomes += cell.getBiomes().length;
            }
            World.LOGGER.info("Total biomes: " + biomes);
        }
    }

    public void applyRivers() {
        // Without basins there is nothing to carve or smooth, so the stage returns before creating
        // any latch.
        if (ctx.riverBasins.isEmpty()) {
            return;
        }
        try {
            final int smoothen = 3;
            CountDownLatch latch = new CountDownLatch(ctx.riverBasins.size());
            for (RiverBasin basin : ctx.riverBasins) {
                // Every basin task gets its own new Seed built from the same ctx.seed.
                pool.execute(new BuildRivers(ctx, latch, basin, new Seed(ctx.seed)));
            }
            latch.await();
            // Three smoothing passes, each awaited before the next, so pass n + 1 filters the
            // output of pass n.
            for (int i = 0; i < smoothen; i++) {
                latch = new CountDownLatch(ctx.riverBasins.size());
                for (RiverBasin basin : ctx.riverBasins) {
                    pool.execute(new FilterRivers(ctx, latch, basin));
                }
                latch.await();
            }
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    public void updateHeightMap() {
        try {
            // Runs after rivers so that each chunk's height map is recomputed with the river
            // changes in place.
            CountDownLatch latch = new CountDownLatch(ctx.chunkRows * ctx.chunkRows);
            for (int i = 0; i < ctx.chunkRows; i++) {
                for (int j = 0; j < ctx.chunkRows; j++) {
                    pool.execute(new UpdateHeightMap(ctx, latch, i, j));
                }
            }
            latch.await();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    public void buildStrata() {
        try {
            CountDownLatch latch = new CountDownLatch(ctx.chunkRows * ctx.chunkRows);
            for (int i = 0; i < ctx.chunkRows; i++) {
                for (int j = 0; j < ctx.chunkRows; j++) {
                    // One strata task per chunk, following the final height map.
                    pool.execute(new BuildStrata(ctx, latch, i, j));
                }
            }
            latch.await();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    public void buildCaves() {
        try {
            // Caves are built per landform cell rather than per chunk, one task each.
            CountDownLatch latch = new CountDownLatch(ctx.landForms.size());
            for (LandFormCell cell : ctx.landForms) {
                pool.execute(new BuildCave(ctx, cell, latch));
            }
            latch.await();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    public void applyStructures() {
        try {
            // One structure task per ecosystem cell; the log line in finally marks the end of
            // generation either way.
            CountDownLatch latch = new CountDownLatch(ctx.ecosystems.size());
            for (EcoSystemCell cell : ctx.ecosystems) {
                pool.execute(new StructurePlacer(ctx, latch, cell));
            }
            latch.await();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        } finally {
            World.LOGGER.info("Builded");
        }
    }

    public void save() {
        // The spawn point is chosen before anything is written.
        decideSpawn();
        GenerateImageFromGrid bg = new GenerateImageFromGrid(ctx);
        WorldGrid grid = new WorldGrid(ctx.name, ctx.seed, ctx.chunks, ctx.size, ctx.landForms, ctx.ecosystems, ctx.riverBasins, ctx.age);
        // Writes the grid together with four images produced from ctx: one at size 64, one at full
        // world size, and the moisture and flow maps at full size.
        GridLoader.writeNewWorld(grid, bg.apply(64), bg.apply(ctx.size), bg.moisture(ctx.size), bg.flow(ctx.size));
    }

    private void decideSpawn() {
        // collect cells with the preferred spawn climate
        List<EcoSystemCell> potential = new ArrayList<>();
        for (EcoSystemCell cell : ctx.ecosystems) {
            if (cell.getEcosystem().getClimate() == ctx.spawnClimate) {
                potential.add(cell);
            }
        }
        EcoSystemCell closestCell = null;
        // Starting from Float.MAX_VALUE makes the first candidate always win the first comparison.
        float dist = Float.MAX_VALUE;
        for (EcoSystemCell cell : potential) {
            // Offsets are measured from the map centre: with size 1024 and a cell at (600, 512),
            // dx = -88 and dz = 0.
            float dx = (ctx.size / 2F) - cell.getX();
            float dz = (ctx.size / 2F) - cell.getZ();
            float newDist = Distance.euclidean.apply(dx, dz);
            // Strict comparison keeps the earlier cell in ctx.ecosystems order when two candidates
            // are equally close.
            if (dist > newDist) {
                dist = newDist;
                closestCell = cell;
            }
        }
        // If no ecosystem has the spawn climate, ctx.playerSpawn is left as it was.
        if (closestCell != null) {
            ctx.playerSpawn = new Pos2(MathUtil.round(closestCell.getX()), MathUtil.round(closestCell.getZ()));
        }
    }
}
