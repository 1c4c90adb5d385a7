package com.zennolor.builder;

import com.zennolor.SmallWorld;
import com.zennolor.api.grid.GridLoader;
import org.junit.jupiter.api.Test;

import java.nio.file.Files;
import java.nio.file.Path;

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
}
