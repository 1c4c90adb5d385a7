/*
 * Holds one loaded world: the grid read from disk, a WorldGenerator built on that grid, and a
 * pre-rendered world map. Calling load replaces all three together. Before load, the getters
 * return null and isLoaded is false.
 */
package com.zennolor;

import com.zennolor.api.grid.GridLoader;
import com.zennolor.api.grid.WorldGrid;
import com.zennolor.api.worldmap.GenerateWorldMap;
import com.zennolor.core.ITick;
import com.zennolor.generator.WorldGenerator;

import java.nio.file.Path;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class World implements ITick {
    public static final Logger LOGGER = LoggerFactory.getLogger("World");
    public WorldGenerator generator;
    private WorldGrid grid;
    // Pre rendered whole world map
    private int[] worldMap;

    @Override
    public void tick() {

    }

    /**
     * The grid is read first because the generator and the world map are both built from it.
     * Calling load again replaces every field, and the previous generator and map are not reused.
     */
    public void load(Path path) {
        this.grid = GridLoader.read(path);
        this.generator = new WorldGenerator(this.grid);
        this.worldMap = new GenerateWorldMap(this.grid).generate();
    }

    public WorldGrid getGrid() {
        return grid;
    }

    public boolean isLoaded() {
        return this.grid != null;
    }

    public int[] getWorldMap() {
        return worldMap;
    }
}
