package com.torveno.world.decorator;

import com.torveno.blocks.flora.Flora;
import com.torveno.blocks.properties.FloraStage;
import com.torveno.blocks.properties.ModProperties;
import com.torveno.registries.ModBlocks;
import com.torveno.world.WRGChunkGenerator;
import com.zennolor.api.chunk.Chunk;
import com.zennolor.api.features.flora.FloraPos;
import com.zennolor.registeries.Floras;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2791;
import net.minecraft.class_5281;

/**
 * Plants each column's flora on its ground, at the column's height, as the mod's flora block for
 * it: its age (0 to 1) spread over the block's six ages, flowering when it flowers. A column keeps
 * the flora it starts with (key 0, age 0, not flowering) when none was placed, and that plants
 * nothing.
 */
public class FloraDecorator {
    private static final FloraPos NONE = FloraPos.of(0, 0.0f, false);

    private final WRGChunkGenerator generator;

    public FloraDecorator(WRGChunkGenerator generator) {
        this.generator = generator;
    }

    public void apply(class_5281 world, class_2791 chunk) {
        int x0 = chunk.method_12004().method_8326();
        int z0 = chunk.method_12004().method_8328();
        Chunk noiseChunk = generator.getWorld().generator.getNoiseChunk(x0, z0);
        for (int i = 0; i < 16; i++) {
            for (int j = 0; j < 16; j++) {
                FloraPos flora = noiseChunk.getColumn(i * 16 + j).getFlora();
                if (flora == null || flora.equals(NONE)) continue;
                class_2680 state = blockOf(Floras.get(flora.key()).name()).method_9564()
                        .method_11657(ModProperties.AGE_6, 1 + Math.round(flora.age() * 5));
                if (flora.flowering()) state = state.method_11657(Flora.stage, FloraStage.FLOWERING);
                world.method_8652(new class_2338(x0 + i, (int) noiseChunk.getTile(i * 16 + j).height, z0 + j), state, 2);
            }
        }
    }

    /**
     * Nettle and chives grow as themselves, grasses as tall grass, the shrubs (sagebush, hydrangea,
     * spirea, heather) as the tall shrub, and every other flora as coloured flowers.
     */
    static class_2248 blockOf(String name) {
        if (name.equals("nettle")) return ModBlocks.nettle;
        if (name.startsWith("chives")) return ModBlocks.chives;
        if (name.contains("grass")) return ModBlocks.tall_grass;
        if (name.startsWith("sagebush") || name.startsWith("hydrangea") || name.startsWith("spirea") || name.startsWith("heather")) return ModBlocks.tall_shrub;
        return ModBlocks.colored_flowers;
    }
}
