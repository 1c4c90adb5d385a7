/*
 * Generates chunks from the saved small world. The tests check that each tile's biome, ecosystem
 * and landform keys resolve in their registries, that the top stratum of each column reaches the
 * tile height, and that the single-point lookups agree with the chunk. They also add a castle
 * spawn to the loaded grid and check that no tree generated afterwards stands inside the castle's
 * box.
 */
package com.zennolor.generator;

import com.zennolor.SmallWorld;
import com.zennolor.World;
import com.zennolor.api.chunk.Chunk;
import com.zennolor.api.chunk.ChunkTile;
import com.zennolor.api.chunk.Column;
import com.zennolor.api.features.structures.BoundingBox;
import com.zennolor.api.features.structures.StructureSpawn;
import com.zennolor.api.features.trees.spawn.TreePos;
import com.zennolor.api.geology.Stratum;
import com.zennolor.api.heightmap.HeightMapPos;
import com.zennolor.api.heightmap.IHeightMap;
import com.zennolor.registeries.Biomes;
import com.zennolor.registeries.Ecosystems;
import com.zennolor.registeries.GeoRegistry;
import com.zennolor.registeries.Landforms;
import com.zennolor.registeries.Structures;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class WorldGeneratorTest {

    @Test
    void aChunkHasRegisteredKeysAndStrataUpToItsHeight() {
        WorldGenerator generator = SmallWorld.world().generator;
        // A chunk has 16 by 16 tiles, so indices run 0 to 255.
        Chunk chunk = generator.getNoiseChunk(0, 0);
        int soil = 0;
        for (int i = 0; i < 256; i++) {
            ChunkTile tile = chunk.getTile(i);
            Column column = chunk.getColumn(i);
            assertNotNull(Biomes.get(tile.biome));
            assertNotNull(Ecosystems.get(tile.ecosystem));
            assertNotNull(Landforms.get(tile.landform));
            // Every pass that moves the ground moves the strata with it.
            Stratum top = column.getStrata().getLast();
            assertEquals(tile.height, top.ceil(), 0.01f);
            // At least one top stratum must be soil across the chunk.
            if (GeoRegistry.isSoil(top.getKey())) soil++;
        }
        assertTrue(soil > 0);

        HeightMapPos pos = generator.getHeightMapPos(5, 7);
        // Position (5, 7) is tile 5 * 16 + 7 = 87, so tiles are indexed x * 16 + z.
        assertEquals(chunk.getTile(5 * 16 + 7).height, pos.getHeight());
        assertEquals(chunk.getTile(5 * 16 + 7).biome, pos.getBiome());
        // The climate at a point is the climate of the ecosystem found there.
        assertEquals(Ecosystems.get(pos.getEcosystem()).getClimate(), generator.getClimate(5, 7));
    }

    @Test
    void noTreeStandsInsideAStructuresGrownBox() {
        World world = new World();
        // A fresh world is loaded, so the castle added below does not leak into the shared one.
        world.load(SmallWorld.path());
        StructureSpawn castle = StructureSpawn.of(Structures.ruinedCastle.getKey(), 1, 150, 200, 150);
        // The castle goes into the first biome of the first ecosystem before any chunk is
        // generated, so generation can see it.
        world.getGrid().getEcosystems().getFirst().getBiomes()[0].getStructures().add(castle);
        // The expected box is the castle's box placed at (150, 150) facing east.
        BoundingBox box = castle.getStructure().getBoundingBox().transform(150, 150, BoundingBox.Rotation.EAST, 16, false);
        for (int x = 0; x < IHeightMap.areaSize; x += 16)
            for (int z = 0; z < IHeightMap.areaSize; z += 16)
                for (TreePos tree : world.generator.getNoiseChunk(x, z).getTrees())
                    assertFalse(BoundingBox.isPointInsideBox(box, x + tree.getChunkX(), z + tree.getChunkZ()));
    }
}
