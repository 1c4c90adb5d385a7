/*
 * Checks that loading a saved world sets up its grid, generator and world map, and that a folder
 * with no grid data makes load throw while the world stays unloaded.
 */
package com.zennolor;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class WorldTest {

    @Test
    void loadGivesTheGridAGeneratorAndTheWorldMap() {
        World world = SmallWorld.world();
        assertTrue(world.isLoaded());
        assertEquals(SmallWorld.NAME, world.getGrid().getName());
        assertEquals(SmallWorld.SIZE, world.getGrid().getSize());
        assertNotNull(world.generator);
        // The world map is flat, with one entry per cell of a 512 by 512 area, so 262144 entries.
        assertEquals(512 * 512, world.getWorldMap().length);
    }

    @Test
    void aFolderWithoutGridDataThrowsAndStaysUnloaded(@TempDir Path empty) {
        World world = new World();
        // The temporary folder is empty, so there is no grid file for load to read.
        assertThrows(RuntimeException.class, () -> world.load(empty));
        // A failed load must not leave the world marked as loaded.
        assertFalse(world.isLoaded());
    }
}
