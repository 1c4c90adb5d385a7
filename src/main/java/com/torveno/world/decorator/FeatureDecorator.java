package com.torveno.world.decorator;

import com.torveno.registries.ModBlocks;
import com.torveno.world.WRGChunkGenerator;
import com.zennolor.api.chunk.Chunk;
import com.zennolor.api.features.Feature;
import com.zennolor.registeries.GeoRegistry;

import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2791;
import net.minecraft.class_5281;

/**
 * Fills each feature of each column (a structure's fundament layers) from its minimum to its
 * maximum height, both included, with the block of the geology entry its identifier names. A
 * feature naming no geology entry places nothing.
 */
public class FeatureDecorator {
    private final WRGChunkGenerator generator;

    public FeatureDecorator(WRGChunkGenerator generator) {
        this.generator = generator;
    }

    public void apply(class_5281 world, class_2791 chunk) {
        int x0 = chunk.method_12004().method_8326();
        int z0 = chunk.method_12004().method_8328();
        Chunk noiseChunk = generator.getWorld().generator.getNoiseChunk(x0, z0);
        for (int i = 0; i < 16; i++) {
            for (int j = 0; j < 16; j++) {
                for (Feature feature : noiseChunk.getColumn(i * 16 + j).getFeatures()) {
                    class_2680 state = stateOf(feature.getIndentifier());
                    if (state == null) continue;
                    for (int y = feature.getMinY(); y <= feature.getMaxY(); y++) {
                        world.method_8652(new class_2338(x0 + i, y, z0 + j), state, 2);
                    }
                }
            }
        }
    }

    private static class_2680 stateOf(String id) {
        for (int key = 0; key < GeoRegistry.getEntries().size(); key++) {
            if (GeoRegistry.get(key).name.equals(id)) return ModBlocks.geology.get(key).method_9564();
        }
        return null;
    }
}
