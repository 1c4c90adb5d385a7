package com.torveno.world;

import com.zennolor.api.grid.GridLoader;
import com.zennolor.builder.WorldBuilder;

import java.io.File;
import java.nio.file.Path;

import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;

/**
 * Joins a save to its world grid: the grid lives in the save's folder under the grid save path
 * (GridLoader.savePath() plus the save's name).
 */
public class WRGWorldLoader {

    /**
     * Called as each server world loads, before its first chunk or height request. A world generated
     * by WRG gets its generator's World loaded from the save's grid; a save without a grid gets one
     * built first, under the save's name and from the world's seed.
     */
    public static void onWorldLoad(MinecraftServer server, class_3218 world) {
        if (!(world.method_14178().method_12129() instanceof WRGChunkGenerator generator) || generator.getWorld().isLoaded()) return;
        String name = server.method_27728().method_150();
        if (!new File(GridLoader.savePath() + name, "grid.data").exists()) {
            WorldBuilder builder = new WorldBuilder();
            builder.ctx.name = name;
            builder.ctx.seed = (int) world.method_8412();
            builder.build();
        }
        generator.getWorld().load(Path.of(GridLoader.savePath() + name));
    }
}
