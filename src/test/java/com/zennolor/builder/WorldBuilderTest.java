/*
 * Builds small worlds and runs single builder tasks on grids made by hand, checking the files they
 * save, how images scale, that worker threads neither die nor outlive a build, and the behaviour
 * of lakes, structures, river filtering, river building and fracture caves. The valley helper
 * makes a sloped test grid and runs BuildRivers on one main river, so the tributary tests can
 * inspect what was added. CELLS writes heights, rain and flow into a GridCtx through the default
 * methods of ICtxAccessor.
 */
package com.zennolor.builder;

import com.zennolor.SmallWorld;
import com.zennolor.api.PosTranslator;
import com.zennolor.api.cell.BiomeCell;
import com.zennolor.api.cell.EcoSystemCell;
import com.zennolor.api.chunk.BuilderChunk;
import com.zennolor.api.chunk.ContinentChunk;
import com.zennolor.api.features.caves.CaveLayer;
import com.zennolor.api.features.caves.CaveNode;
import com.zennolor.api.features.caves.Cavern;
import com.zennolor.api.features.structures.StructureSpawn;
import com.zennolor.api.grid.GridLoader;
import com.zennolor.api.grid.WorldGrid;
import com.zennolor.api.heightmap.HeightMap;
import com.zennolor.api.rivers.River;
import com.zennolor.api.rivers.RiverBasin;
import com.zennolor.api.rivers.RiverConstants;
import com.zennolor.api.rivers.RiverNode;
import com.zennolor.builder.task.UpdateHeightMap;
import com.zennolor.builder.task.cave.generators.FractureNetwork;
import com.zennolor.builder.task.rivers.BuildRiverBasins;
import com.zennolor.builder.task.rivers.BuildRivers;
import com.zennolor.builder.task.rivers.FilterRivers;
import com.zennolor.builder.task.structure.StructurePlacer;
import com.zennolor.builder.tile.TileGenerator;
import com.zennolor.builder.worldgrid.image.GenerateImageFromGrid;
import com.zennolor.core.Seed;
import com.zennolor.core.pos.Pos2;
import com.zennolor.generator.heightmap.task.height.ContinentLayer;
import com.zennolor.math.MathUtil;
import com.zennolor.registeries.Structures;
import com.zennolor.registeries.worldtypes.Islands;
import org.junit.jupiter.api.Test;

import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class WorldBuilderTest {

    @Test
    void buildWritesTheGridAndItsImagesAndASecondSaveGetsANumber() {
        // The shared builder has already built and saved the small world, so its folder and files
        // must exist.
        WorldBuilder builder = SmallWorld.builder();
        Path path = SmallWorld.path();
        assertTrue(GridLoader.exists(SmallWorld.NAME));
        for (String file : new String[]{"grid.data", "icon.png", "map.png", "moisture.png", "flows.png"})
            assertTrue(Files.isRegularFile(path.resolve(file)), file);

        // A second save under a name that already exists goes to a folder whose name ends in "
        // (1)".
        builder.save();
        assertTrue(Files.isRegularFile(Path.of(GridLoader.savePath(), SmallWorld.NAME + " (1)", "grid.data")));
    }

    @Test
    void aSmallerImageSamplesTheGridAtItsOwnScale() {
        GenerateImageFromGrid images = new GenerateImageFromGrid(SmallWorld.builder().ctx);
        BufferedImage[] full = {images.moisture(SmallWorld.SIZE), images.flow(SmallWorld.SIZE)};
        BufferedImage[] half = {images.moisture(SmallWorld.SIZE / 2), images.flow(SmallWorld.SIZE / 2)};
        // Pixel (i, j) of a half-size image must match pixel (2i, 2j) of the full one; only every
        // 7th column and 5th row are checked.
        for (int k = 0; k < 2; k++)
            for (int i = 0; i < SmallWorld.SIZE / 2; i += 7)
                for (int j = 0; j < SmallWorld.SIZE / 2; j += 5) assertEquals(full[k].getRGB(2 * i, 2 * j), half[k].getRGB(i, j));
    }

    @Test
    void noWorkerDiesAtTheGridsEdgesAndNoneOutlivesTheBuild() throws InterruptedException {
        // The threads alive before the build, so that any thread started by the build can be told
        // apart afterwards.
        Set<Thread> threads = Thread.getAllStackTraces().keySet();
        // The pool's threads have no handler of their own, so a task that throws ends up here.
        List<Throwable> died = new CopyOnWriteArrayList<>();
        // The old handler is kept and put back in the finally block, so a failed build does not
        // leave this handler in place for other tests.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> died.add(e));
        WorldBuilder builder = new WorldBuilder();
        try {
            // Its river spawns, a cave branch and structure sites reach the edges.
            builder.ctx.name = SmallWorld.NAME + " edges";
            builder.ctx.type = new Islands();
            builder.ctx.seed = 1234;
            builder.ctx.age = 1;
            builder.ctx.setSize(SmallWorld.SIZE);
            builder.build();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        // An empty list means no pool task threw during the build.
        assertEquals(List.of(), died);
        // Each non-daemon thread started during the build gets ten seconds to finish, and one
        // still alive fails the test with its name.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (threads.contains(thread) || thread.isDaemon()) continue;
            thread.join(10_000);
            assertFalse(thread.isAlive(), thread.getName());
        }

        // The terrain of the chunk on the grid's last column, on this thread so a throw fails here.
        WorldGrid grid = GridLoader.read(Path.of(GridLoader.savePath(), builder.ctx.name));
        new ContinentLayer(grid, new HeightMap("edge"), 0, 0, SmallWorld.SIZE * 8 - 16, 0, new CountDownLatch(1)).run();
    }

    /**
     * An empty anonymous accessor whose default methods set cell values in a GridCtx.
     */
    private static final ICtxAccessor CELLS = new ICtxAccessor() {};

    /**
     * Every chunk slot gets a fresh continent chunk and builder chunk, so tasks that read chunks
     * find them filled in.
     */
    private static GridCtx grid(int size) {
        GridCtx ctx = new GridCtx();
        ctx.setSize(size);
        for (int i = 0; i < ctx.chunks.length; i++) {
            ctx.chunks[i] = new ContinentChunk();
            ctx.bChunks[i] = new BuilderChunk();
        }
        return ctx;
    }

    @Test
    void aLakeLowersTheGroundOnlyWithinItsRadius() {
        // One chunk at continent height 0.5 and landform height 0.1.
        GridCtx ctx = grid(32);
        Arrays.fill(ctx.chunks[0].getHeightmap(), 0.5f);
        Arrays.fill(ctx.bChunks[0].getLandformheight(), 0.1f);
        // Lake node at cell (5, 5), height 100, volume 10, velocity 0.
        RiverNode lake = RiverNode.of(5, 100, 5, 10, 0);
        lake.lake = true;
        RiverBasin basin = new RiverBasin(new River(new ArrayList<>(List.of(lake)), 16, 16, 64));
        ctx.riverBasins.add(basin);
        // The task is run directly for chunk (0, 0) on this thread, so the latch is not awaited.
        new UpdateHeightMap(ctx, new CountDownLatch(1), 0, 0).run();

        float[] landform = ctx.bChunks[0].getLandformheight();
        // Volume 10 gives a radius of about 16 blocks, one cell: the node's cell goes down to 0,
        // a cell 25 cells off keeps its height.
        assertEquals(-0.25f, landform[5 * 32 + 5], 1e-6f);
        // Cell (30, 30) is 25 cells from the node in each direction, well outside the lake's
        // reach.
        assertEquals(0.1f, landform[30 * 32 + 30]);
    }

    @Test
    void aSeedPlacesTheSameChildStructures() {
        // Two placers of one ecosystem sample a child around each of its biome cells.
        GridCtx ctx = SmallWorld.builder().ctx;
        int placed = 0;
        for (EcoSystemCell ecosystem : ctx.ecosystems) {
            for (BiomeCell cell : ecosystem.getBiomes()) {
                List<List<List<Integer>>> runs = new ArrayList<>();
                for (int run = 0; run < 2; run++) {
                    StructureSpawn main = StructureSpawn.of(0, 0, PosTranslator.gridToGlobal(cell.getX(), ctx.size), 0, PosTranslator.gridToGlobal(cell.getZ(), ctx.size));
                    List<StructureSpawn> samples = new ArrayList<>(List.of(main));
                    // Both runs start from the same main spawn; sample reports whether it placed a
                    // child, and placed must end above zero so that the comparison below is not
                    // made only on empty results.
                    if (new StructurePlacer(ctx, new CountDownLatch(1), ecosystem).sample(cell, Structures.ruinedHouse.getInstance(), samples, new ArrayList<>(samples))) placed++;
                    runs.add(samples.stream().map(s -> List.of(s.getX(), s.getZ())).toList());
                }
                // Two placers built the same way must yield the same child positions.
                assertEquals(runs.get(0), runs.get(1));
            }
        }
        assertTrue(placed > 0);
    }

    @Test
    void slowNodesOfALoneRiverBecomeLakesSixteenSpacingsApart() {
        ArrayList<RiverNode> path = new ArrayList<>();
        // Twenty nodes at x 40, 44, up to 116, all with volume 10 and velocity 0.
        for (int x = 40; x < 120; x += 4) path.add(RiverNode.of(x, 150, 128, 10, 0));
        RiverBasin basin = new RiverBasin(new River(path, 80, 128, 40));
        // Three filter passes on one basin; only x 40 and 104 end up as lakes, and 104 - 40 = 64
        // is sixteen spacings of 4.
        for (int pass = 0; pass < 3; pass++) new FilterRivers(new GridCtx(), new CountDownLatch(1), basin).run();
        assertEquals(List.of(40f, 104f), path.stream().filter(n -> n.lake).map(n -> n.x).toList());
    }

    /**
     * A 256 grid falling towards +x with a valley along z = 128 that holds a river (volume 10,
     * above sea level to its end); rain and flow 1 on the slopes, rain 0.1 and the given flow on
     * the valley floor.
     */
    private static RiverBasin valley(float floorFlow) {
        GridCtx ctx = grid(256);
        for (int x = 0; x < 256; x++) {
            for (int z = 0; z < 256; z++) {
                int d = Math.abs(z - 128);
                // Height 0.8 - 0.001x + 0.003d, so the floor at x 40 is 0.76 and a cell 30 off the
                // valley at x 40 is 0.85.
                CELLS.setPos(ctx, x, z, 0.8f - 0.001f * x + 0.003f * d);
                // Cells more than 25 from z = 128 are slope; the rest are valley floor.
                CELLS.setRainfall(ctx, x, z, d > 25 ? 1 : 0.1f);
                CELLS.setFlowPos(ctx, x, z, d > 25 ? 1 : floorFlow);
            }
        }
        ArrayList<RiverNode> path = new ArrayList<>();
        // Forty-five nodes from x 40 to 216, with y falling by 1 per node from 200 to 156, volume
        // 10 and velocity 6.
        for (int x = 40; x <= 216; x += 4) path.add(RiverNode.of(x, 200 - (x - 40) / 4f, 128, 10, 6));
        RiverBasin basin = new RiverBasin(128, 128, 80);
        basin.getRivers().add(new River(path, 128, 128, 88));
        // BuildRivers adds tributaries to the basin's river list after the main river, using seed
        // 1.
        new BuildRivers(ctx, new CountDownLatch(1), basin, new Seed(1)).run();
        return basin;
    }

    @Test
    void eachKeptTributaryAddsItsVolumeToTheRiversMouthOnce() {
        List<River> rivers = valley(0).getRivers();
        List<RiverNode> river = rivers.getFirst().path;
        float expected = 10;
        for (River tributary : rivers.subList(1, rivers.size())) {
            RiverNode join = tributary.path.getLast();
            // A tributary counts only when its last node lies on a main river node, that is, where
            // it joins; its last volume is what it brings.
            if (river.stream().anyMatch(n -> n.x == join.x && n.z == join.z)) expected += join.volume;
        }
        // At least one tributary must join, otherwise the sum check proves nothing.
        assertTrue(expected > 10);
        // The mouth must carry 10 plus each joining volume exactly once, within a relative
        // tolerance.
        assertEquals(expected, river.getLast().volume, expected * 1e-6f);
    }

    @Test
    void riverPathsTakeRainAndFlowFromTheGroundTheyCross() {
        // A tributary that starts on a slope gains 0.1 * growthRate per node on the valley floor.
        List<River> rivers = valley(0).getRivers();
        float least = Float.MAX_VALUE;
        for (River tributary : rivers.subList(1, rivers.size()))
            for (int i = 1; i < tributary.path.size() - 1; i++)
                least = Math.min(least, tributary.path.get(i).volume - tributary.path.get(i - 1).volume);
        assertEquals(0.1f * RiverConstants.growthRate, least, 1e-3f);
        // The floor's flow sets the friction there, so the tributaries run differently.
        List<River> flowing = valley(1).getRivers();
        // Floor flow 0 and 1 must give different tributary velocities.
        assertNotEquals(velocities(rivers), velocities(flowing));

        // A main river running from wet ground at x < 100 onto dry ground.
        GridCtx ctx = grid(256);
        for (int x = 0; x < 256; x++) {
            for (int z = 0; z < 256; z++) {
                // Height falls by 0.0025 per cell along x, so water runs towards +x.
                CELLS.setPos(ctx, x, z, 0.8f - 0.0025f * x);
                CELLS.setRainfall(ctx, x, z, x < 100 ? 1 : 0.1f);
            }
        }
        CopyOnWriteArrayList<RiverBasin> basins = new CopyOnWriteArrayList<>();
        // One basin is built from a spawn at cell (60, 128) with seed 1.
        new BuildRiverBasins(ctx, basins, new ArrayList<>(List.of(new Pos2(60, 128))), new CountDownLatch(1), new Seed(1)).run();
        List<RiverNode> main = basins.getFirst().getRivers().getFirst().path;
        float last = main.getLast().volume - main.get(main.size() - 2).volume;
        // The last step lies on dry ground with rain 0.1, so its gain is PI2 * growthRate * 0.1.
        assertEquals(MathUtil.PI2 * RiverConstants.growthRate * 0.1f, last, 1e-3f);
    }

    private static List<Float> velocities(List<River> rivers) {
        List<Float> velocities = new ArrayList<>();
        // Tributary velocities in river and node order; the first river, the main one, is skipped.
        for (River river : rivers.subList(1, rivers.size())) for (RiverNode node : river.path) velocities.add(node.velocity);
        return velocities;
    }

    @Test
    void aFractureNetworkKeepsEachOfItsNodesOnceAndOnlyThoseItsFilterPasses() {
        GridCtx ctx = SmallWorld.builder().ctx;
        // The network is built for the first landform of the small world.
        Cavern cavern = new FractureNetwork(ctx, ctx.landForms.getFirst()).build();
        TileGenerator tiles = new TileGenerator(ctx);
        for (CaveLayer layer : cavern.getLayers()) {
            // The size of a HashSet equals the list size only if no node is repeated under
            // CaveNode equality.
            assertEquals(layer.nodes().size(), new HashSet<>(layer.nodes()).size());
            // Each node's edge value, sampled at its x and z through the tile generator, must be
            // above 0.25.
            for (CaveNode node : layer.nodes()) assertTrue(tiles.applyGlobal(node.getX(), node.getZ()).landformEdge > 0.25f);
        }
    }
}
