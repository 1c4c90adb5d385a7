package com.zennolor.builder;

import com.zennolor.SmallWorld;
import com.zennolor.api.grid.GridLoader;
import com.zennolor.api.grid.WorldGrid;
import com.zennolor.api.chunk.BuilderChunk;
import com.zennolor.api.chunk.ContinentChunk;
import com.zennolor.api.heightmap.HeightMap;
import com.zennolor.api.rivers.River;
import com.zennolor.api.rivers.RiverBasin;
import com.zennolor.api.rivers.RiverNode;
import com.zennolor.builder.task.UpdateHeightMap;
import com.zennolor.generator.heightmap.task.height.ContinentLayer;
import com.zennolor.registeries.worldtypes.Islands;
import org.junit.jupiter.api.Test;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class WorldBuilderTest {

    @Test
    void buildWritesTheGridAndItsImagesAndASecondSaveGetsANumber() {
        WorldBuilder builder = SmallWorld.builder();
        Path path = SmallWorld.path();
        assertTrue(GridLoader.exists(SmallWorld.NAME));
        for (String file : new String[]{"grid.data", "icon.png", "map.png", "moisture.png", "flows.png"})
            assertTrue(Files.isRegularFile(path.resolve(file)), file);

        builder.save();
        assertTrue(Files.isRegularFile(Path.of(GridLoader.savePath(), SmallWorld.NAME + " (1)", "grid.data")));
    }

    @Test
    void noWorkerDiesAtTheGridsEdgesAndNoneOutlivesTheBuild() throws InterruptedException {
        Set<Thread> threads = Thread.getAllStackTraces().keySet();
        // The pool's threads have no handler of their own, so a task that throws ends up here.
        List<Throwable> died = new CopyOnWriteArrayList<>();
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
        assertEquals(List.of(), died);
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (threads.contains(thread) || thread.isDaemon()) continue;
            thread.join(10_000);
            assertFalse(thread.isAlive(), thread.getName());
        }

        // The terrain of the chunk on the grid's last column, on this thread so a throw fails here.
        WorldGrid grid = GridLoader.read(Path.of(GridLoader.savePath(), builder.ctx.name));
        new ContinentLayer(grid, new HeightMap("edge"), 0, 0, SmallWorld.SIZE * 8 - 16, 0, new CountDownLatch(1)).run();
    }

    /** One 32 x 32 chunk at continent height 0.5 and landform height 0.1. */
    private static GridCtx flatCtx() {
        GridCtx ctx = new GridCtx();
        ctx.setSize(32);
        ctx.chunks[0] = new ContinentChunk();
        ctx.bChunks[0] = new BuilderChunk();
        Arrays.fill(ctx.chunks[0].getHeightmap(), 0.5f);
        Arrays.fill(ctx.bChunks[0].getLandformheight(), 0.1f);
        return ctx;
    }

    @Test
    void aLakeLowersTheGroundOnlyWithinItsRadius() {
        GridCtx ctx = flatCtx();
        RiverNode lake = RiverNode.of(5, 100, 5, 10, 0);
        lake.lake = true;
        RiverBasin basin = new RiverBasin(new River(new ArrayList<>(List.of(lake)), 16, 16, 64));
        ctx.riverBasins.add(basin);
        new UpdateHeightMap(ctx, new CountDownLatch(1), 0, 0).run();

        float[] landform = ctx.bChunks[0].getLandformheight();
        // Volume 10 gives a radius of about 16 blocks, one cell: the node's cell goes down to 0,
        // a cell 25 cells off keeps its height.
        assertEquals(-0.25f, landform[5 * 32 + 5], 1e-6f);
        assertEquals(0.1f, landform[30 * 32 + 30]);
    }
}
