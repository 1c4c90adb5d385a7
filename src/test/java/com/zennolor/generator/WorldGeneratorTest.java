package com.zennolor.generator;

import com.zennolor.SmallWorld;
import com.zennolor.api.chunk.Chunk;
import com.zennolor.api.chunk.ChunkTile;
import com.zennolor.api.chunk.Column;
import com.zennolor.api.geology.Stratum;
import com.zennolor.api.heightmap.HeightMapPos;
import com.zennolor.registeries.Biomes;
import com.zennolor.registeries.Ecosystems;
import com.zennolor.registeries.GeoRegistry;
import com.zennolor.registeries.Landforms;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class WorldGeneratorTest {

    @Test
    void aChunkHasRegisteredKeysAndStrataUpToItsHeight() {
        WorldGenerator generator = SmallWorld.world().generator;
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
            if (GeoRegistry.isSoil(top.getKey())) soil++;
        }
        assertTrue(soil > 0);

        HeightMapPos pos = generator.getHeightMapPos(5, 7);
        assertEquals(chunk.getTile(5 * 16 + 7).height, pos.getHeight());
        assertEquals(chunk.getTile(5 * 16 + 7).biome, pos.getBiome());
        assertEquals(Ecosystems.get(pos.getEcosystem()).getClimate(), generator.getClimate(5, 7));
    }
}
