/*
 * Keeps a server and a world together with a level and its chunk manager, both taken from the same
 * server call, as the context for chunk work addressed by x and z.
 */
package com.torveno.commands.util;

import com.zennolor.World;

import net.minecraft.class_3215;
import net.minecraft.class_3218;
import net.minecraft.class_3898;
import net.minecraft.server.MinecraftServer;

public class PreGenTask {
    private final MinecraftServer server;
    private final class_3215 chunkManager;
    private final class_3218 serverLevel;
    private final World world;

    public PreGenTask(MinecraftServer server, World world) {
        this.server = server;
        // The chunk manager comes from the very level stored next, so both fields refer to one
        // level.
        this.chunkManager = server.method_30002().method_14178();
        this.serverLevel = server.method_30002();
        this.world = world;
    }

    private void init() {
        this.chunkManager.method_12127(() -> {
            return true;
        }, true);
        class_3898 loadingManager = this.chunkManager.field_17254;
    }

    public void apply(int x, int z) {

    }

    public void createChunk(int x, int z){
    }
}
