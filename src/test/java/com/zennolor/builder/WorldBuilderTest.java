package com.zennolor.builder;

import com.zennolor.SmallWorld;
import com.zennolor.api.features.caves.CaveLayer;
import com.zennolor.api.features.caves.CaveNode;
import com.zennolor.api.features.caves.Cavern;
import com.zennolor.api.grid.GridLoader;
import com.zennolor.api.grid.WorldGrid;
import com.zennolor.api.heightmap.HeightMap;
import com.zennolor.builder.task.cave.generators.FractureNetwork;
import com.zennolor.builder.tile.TileGenerator;
import com.zennolor.builder.worldgrid.image.GenerateImageFromGrid;
import com.zennolor.generator.heightmap.task.height.ContinentLayer;
import com.zennolor.registeries.worldtypes.Islands;
import org.junit.jupiter.api.Test;

import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import static org.junit.jupiter.api.Assertions.assertEquals;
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
    void aSmallerImageSamplesTheGridAtItsOwnScale() {
        GenerateImageFromGrid images = new GenerateImageFromGrid(SmallWorld.builder().ctx);
        BufferedImage[] full = {images.moisture(SmallWorld.SIZE), images.flow(SmallWorld.SIZE)};
        BufferedImage[] half = {images.moisture(SmallWorld.SIZE / 2), images.flow(SmallWorld.SIZE / 2)};
        for (int k = 0; k < 2; k++)
            for (int i = 0; i < SmallWorld.SIZE / 2; i += 7)
                for (int j = 0; j < SmallWorld.SIZE / 2; j += 5) assertEquals(full[k].getRGB(2 * i, 2 * j), half[k].getRGB(i, j));
    }

    @Test
    void noWorkerDiesAtTheGridsEdges() {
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

        // The terrain of the chunk on the grid's last column, on this thread so a throw fails here.
        WorldGrid grid = GridLoader.read(Path.of(GridLoader.savePath(), builder.ctx.name));
        new ContinentLayer(grid, new HeightMap("edge"), 0, 0, SmallWorld.SIZE * 8 - 16, 0, new CountDownLatch(1)).run();
    }

    @Test
    void aFractureNetworkKeepsEachOfItsNodesOnceAndOnlyThoseItsFilterPasses() {
        GridCtx ctx = SmallWorld.builder().ctx;
        Cavern cavern = new FractureNetwork(ctx, ctx.landForms.getFirst()).build();
        TileGenerator tiles = new TileGenerator(ctx);
        for (CaveLayer layer : cavern.getLayers()) {
            assertEquals(layer.nodes().size(), new HashSet<>(layer.nodes()).size());
            for (CaveNode node : layer.nodes()) assertTrue(tiles.applyGlobal(node.getX(), node.getZ()).landformEdge > 0.25f);
        }
    }
}
