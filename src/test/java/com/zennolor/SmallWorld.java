/*
 * Builds the shared Continent world lazily, on first use, with a fixed name, seed, age and size,
 * and loads it into a World when asked. builder() is the only place the build happens. It first
 * deletes saves whose names start with NAME, registers the same deletion as a shutdown hook, and
 * then builds. path() and world() both go through builder(), so any caller gets a save that is
 * already built.
 */
package com.zennolor;

import com.zennolor.api.grid.GridLoader;
import com.zennolor.builder.WorldBuilder;
import com.zennolor.registeries.worldtypes.Continent;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

/**
 * One small world for the whole test run, built once under GridLoader.savePath() (relative to the
 * working directory) and removed again when the JVM exits.
 */
public final class SmallWorld {

    public static final String NAME = "junit small world";
    /**
     * 4 · 32 = 128 blocks a side, passed to setSize.
     */
    public static final int SIZE = 4 * 32;

    private static WorldBuilder builder;
    private static World world;

    private SmallWorld() {}

    /**
     * Synchronized, so concurrent first calls build the world only once and register only one
     * hook.
     */
    public static synchronized WorldBuilder builder() {
        if (builder == null) {
            // Removes saves left behind by a run that ended before its hook ran.
            delete();
            Runtime.getRuntime().addShutdownHook(new Thread(SmallWorld::delete));
            builder = new WorldBuilder();
            builder.ctx.name = NAME;
            builder.ctx.type = new Continent();
            builder.ctx.seed = 1234;
            builder.ctx.age = 1;
            builder.ctx.setSize(SIZE);
            builder.build();
        }
        return builder;
    }

    /**
     * Calling builder() first makes sure the save exists before its path is handed out.
     */
    public static Path path() {
        builder();
        return Path.of(GridLoader.savePath(), NAME);
    }

    public static synchronized World world() {
        if (world == null) {
            world = new World();
            world.load(path());
        }
        return world;
    }

    private static void delete() {
        // listFiles returns null when the save folder is missing or is not a directory. The prefix
        // match also catches names that extend NAME.
        File[] saves = new File(GridLoader.savePath()).listFiles((dir, name) -> name.startsWith(NAME));
        if (saves == null) return;
        for (File save : saves) {
            try (Stream<Path> files = Files.walk(save.toPath())) {
                // Reverse order deletes files before the directories that hold them, so each
                // directory is empty when its turn comes.
                files.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }
}
