package com.torveno.world.decorator;

import com.torveno.registries.ModBlocks;
import com.torveno.world.WRGChunkGenerator;
import com.zennolor.api.chunk.Chunk;
import com.zennolor.api.chunk.ChunkTile;
import com.zennolor.api.geology.Stratum;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2791;

/**
 * Fills a chunk's columns from the zennolor chunk at its position: each stratum, bottom up, as the
 * block of its geology entry from its floor to its ceiling, the column ending below its height (the
 * height the generator answers), then water from there up to below the water level.
 */
public class BaseDecorator {
    private final WRGChunkGenerator generator;

    public BaseDecorator(WRGChunkGenerator generator) {
        this.generator = generator;
    }

    public void apply(class_2791 chunk) {
        int x0 = chunk.method_12004().method_8326();
        int z0 = chunk.method_12004().method_8328();
        Chunk noiseChunk = generator.getWorld().generator.getNoiseChunk(x0, z0);
        class_2338.class_2339 pos = new class_2338.class_2339();
        for (int i = 0; i < 16; i++) {
            for (int j = 0; j < 16; j++) {
                ChunkTile tile = noiseChunk.getTile(i * 16 + j);
                int height = (int) tile.height;
                for (Stratum stratum : noiseChunk.getColumn(i * 16 + j).getStrata()) {
                    class_2680 state = ModBlocks.geology.get(stratum.getKey()).method_9564();
                    for (int y = stratum.getFloor(); y < Math.min(stratum.getCeil(), height); y++) {
                        chunk.method_12010(pos.method_10103(x0 + i, y, z0 + j), state, 0);
                    }
                }
                for (int y = height; y < (int) tile.waterLevel; y++) {
                    chunk.method_12010(pos.method_10103(x0 + i, y, z0 + j), class_2246.field_10382.method_9564(), 0);
                }
            }
        }
    }
}
