/*
 * Generates chunks of the small test world through WRGChunkGenerator and checks heights, strata,
 * water, flora, trees and an injected feature against the zennolor noise chunks behind them.
 * @BeforeAll searches the first 24 by 24 chunks for one with both trees and flora, adds a
 * limestone feature to it, and generates it once. Every test then reads the shared static chunk,
 * noiseChunk and world. generate() fills a chunk, copies its states into the world and then runs
 * decoration, which writes into the world.
 */
package com.torveno.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torveno.ModStart;
import com.torveno.blocks.SoilBlock;
import com.torveno.blocks.StoneBlock;
import com.torveno.blocks.flora.Flora;
import com.torveno.registries.ModBlocks;
import com.torveno.world.biomes.WRGBiomeProvider;
import com.zennolor.SmallWorld;
import com.zennolor.api.chunk.Chunk;
import com.zennolor.api.chunk.ChunkTile;
import com.zennolor.api.features.Feature;
import com.zennolor.api.features.flora.FloraPos;
import com.zennolor.api.features.trees.spawn.TreePos;
import com.zennolor.api.geology.Stratum;
import com.zennolor.registeries.GeoRegistry;

import net.minecraft.class_1923;
import net.minecraft.class_1959;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2791;
import net.minecraft.class_3218;
import net.minecraft.class_3233;
import net.minecraft.class_5284;
import net.minecraft.class_6880;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Chunks of the small test world generated through the mod's chunk generator, as the host
 * generates them: terrain into the chunk, the chunk into the world, then the features.
 */
class WRGChunkGeneratorTest {
    private static WRGChunkGenerator generator;
    private static class_3218 world;
    /** A chunk of the first region with both trees and flora, and its zennolor chunk. */
    private static class_2791 chunk;
    /**
     * The feature added to noiseChunk must appear in the generated world, so the test relies on
     * getNoiseChunk returning the object the generator later reads for that chunk.
     */
    private static Chunk noiseChunk;

    @BeforeAll
    static void generate() {
        ModStart.ensure();
        generator = new WRGChunkGenerator(new WRGBiomeProvider(class_6880.method_40223(new class_1959())), class_6880.method_40223(new class_5284()));
        generator.getWorld().load(SmallWorld.path());
        world = new class_3218(new MinecraftServer(), generator, 1L);
        // Both loop conditions test chunk == null, so the search stops at the first chunk that
        // qualifies.
        for (int x = 0; x < 24 && chunk == null; x++) {
            for (int z = 0; z < 24 && chunk == null; z++) {
                // Chunk indices become block coordinates: chunk (x, z) starts at block (16x, 16z).
                Chunk candidate = generator.getWorld().generator.getNoiseChunk(x * 16, z * 16);
                boolean flora = false;
                // A chunk has flora when any of its 256 columns differs from FloraPos.of(0, 0.0f,
                // false).
                for (int i = 0; i < 256; i++) flora |= !candidate.getColumn(i).getFlora().equals(FloraPos.of(0, 0.0f, false));
                if (flora && !candidate.getTrees().isEmpty()) {
                    noiseChunk = candidate;
                    // A structure's fundament under column (3, 4).
                    noiseChunk.getColumn(3 * 16 + 4).addFeature(Feature.of("limestone_grey", 120, 122));
                    chunk = generate(new class_1923(x, z));
                }
            }
        }
        assertNotNull(chunk, "the small world has a chunk with trees and flora");
    }

    private static class_2791 generate(class_1923 pos) {
        class_2791 generated = new class_2791(pos, generator.method_12104());
        // join blocks until the fill has finished, so the states are complete before they are
        // copied.
        generator.method_12088(null, null, null, generated).join();
        // Every state goes into the world before decoration, so features placed next sit on the
        // finished terrain.
        generated.forEachState((p, state) -> world.method_8652(p, state, 16 | 2));
        generator.method_12102(new class_3233(world), generated, null);
        return generated;
    }

    /**
     * x0() and z0() are the world coordinates that the tests add in-chunk offsets i and j to.
     */
    private static int x0() {
        return chunk.method_12004().method_8326();
    }

    private static int z0() {
        return chunk.method_12004().method_8328();
    }

    @Test
    void chunksHoldTheGroundToTheGeneratorsHeightsWithBedrockFloraAndFeatures() {
        int flora = 0;
        for (int i = 0; i < 16; i++) {
            for (int j = 0; j < 16; j++) {
                // The generator's height must equal the tile height truncated to an int, and it
                // marks the first block above the ground.
                int height = generator.method_16397(x0() + i, z0() + j, null, world, null);
                assertEquals((int) noiseChunk.getTile(i * 16 + j).height, height);
                // Every column's floor at y 0 must be class_2246.field_9987.
                assertSame(class_2246.field_9987, block(chunk, i, 0, j));
                assertTrue(block(chunk, i, height - 1, j) instanceof StoneBlock || block(chunk, i, height - 1, j) instanceof SoilBlock);
                Object above = block(chunk, i, height, j);
                // Above the ground there is only class_2246.field_10124 or class_2246.field_10382.
                assertTrue(above == class_2246.field_10124 || above == class_2246.field_10382);
                // Flora is read from the world, not the chunk, because decoration writes into the
                // world.
                if (world.method_8320(new class_2338(x0() + i, height, z0() + j)).method_26204() instanceof Flora) flora++;
            }
        }
        assertTrue(flora > 0);
        // The injected feature spans 120 to 122 inclusive at column (3, 4).
        for (int y = 120; y <= 122; y++) {
            assertSame(ModBlocks.geology.get(GeoRegistry.limestone_grey.getKey()), world.method_8320(new class_2338(x0() + 3, y, z0() + 4)).method_26204());
        }
    }

    /**
     * Turns offsets i and j inside a chunk into world coordinates, reads the block there from that
     * chunk, and returns it as an Object for assertSame.
     */
    private static Object block(class_2791 chunk, int i, int y, int j) {
        return chunk.method_8320(new class_2338(chunk.method_12004().method_8326() + i, y, chunk.method_12004().method_8328() + j)).method_26204();
    }

    @Test
    void eachStratumIsTheBlockOfItsGeologyEntry() {
        assertInstanceOf(SoilBlock.class, ModBlocks.geology.get(GeoRegistry.loam_brown.getKey()));
        assertInstanceOf(StoneBlock.class, ModBlocks.geology.get(GeoRegistry.limestone_grey.getKey()));
        assertSame(class_2246.field_10124, ModBlocks.geology.get(GeoRegistry.air.getKey()));
        for (int i = 0; i < 16; i++) {
            for (int j = 0; j < 16; j++) {
                int height = (int) noiseChunk.getTile(i * 16 + j).height;
                // The upper of two strata sharing a block holds it.
                Stratum[] at = new Stratum[height];
                for (Stratum stratum : noiseChunk.getColumn(i * 16 + j).getStrata()) {
                    for (int y = stratum.getFloor(); y < Math.min(stratum.getCeil(), height); y++) at[y] = stratum;
                }
                // y 0 is skipped because the floor block is checked elsewhere. Every y from 1 up
                // to the height needs a stratum, or at[y] is null.
                for (int y = 1; y < height; y++) {
                    assertSame(ModBlocks.geology.get(at[y].getKey()), block(chunk, i, y, j));
                }
            }
        }
    }

    @Test
    void waterStandsFromTheGroundToBelowTheWaterLevel() {
        // The noise chunk at block (16, 16) is chunk (1, 1), the chunk generated below.
        Chunk wet = generator.getWorld().generator.getNoiseChunk(16, 16);
        ChunkTile tile = wet.getTile(5 * 16 + 6);
        // With height h, waterLevel h + 3.5 truncates to h + 3, so water fills h, h + 1 and h + 2,
        // and h + 3 is air.
        tile.waterLevel = (int) tile.height + 3.5f;
        class_2791 generated = generate(new class_1923(1, 1));
        for (int i = 0; i < 16; i++) {
            for (int j = 0; j < 16; j++) {
                ChunkTile t = wet.getTile(i * 16 + j);
                // Water fills from the ground up to the truncated water level, which is excluded.
                for (int y = (int) t.height; y < (int) t.waterLevel; y++) assertSame(class_2246.field_10382, block(generated, i, y, j));
                // The block at the higher of ground and water level must be air; this also covers
                // dry tiles whose water level lies below the ground.
                assertSame(class_2246.field_10124, block(generated, i, Math.max((int) t.height, (int) t.waterLevel), j));
            }
        }
        // h + 2 is the top water block from the raised tile.
        assertSame(class_2246.field_10382, block(generated, 5, (int) tile.height + 2, 6));
    }

    @Test
    void treesStandOnTheirColumnInsideTheChunk() {
        for (TreePos tree : noiseChunk.getTrees()) {
            // A tree's in-chunk coordinates must lie from 0 to 15 on both axes.
            assertTrue(tree.getChunkX() >= 0 && tree.getChunkX() < 16 && tree.getChunkZ() >= 0 && tree.getChunkZ() < 16);
            int height = (int) noiseChunk.getTile(tree.getChunkX() * 16 + tree.getChunkZ()).height;
            // The trunk's lowest log sits at the ground height, one above the top ground block.
            class_2680 trunk = world.method_8320(new class_2338(x0() + tree.getChunkX(), height, z0() + tree.getChunkZ()));
            assertSame(ModBlocks.log, trunk.method_26204());
            // The root stays the ground it stands on.
            assertSame(block(chunk, tree.getChunkX(), height - 1, tree.getChunkZ()),
                    world.method_8320(new class_2338(x0() + tree.getChunkX(), height - 1, z0() + tree.getChunkZ())).method_26204());
        }
    }
}
