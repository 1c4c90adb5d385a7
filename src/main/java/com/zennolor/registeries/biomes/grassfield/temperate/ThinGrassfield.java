/*
 * Builds a treeless, flat biome in which thin grass grows in groups, with occasional tall thin
 * grass and rare pink chives. No structure is registered, and the overgrown flag keeps the Biome
 * default.
 */
package com.zennolor.registeries.biomes.grassfield.temperate;

import com.zennolor.Constant;
import com.zennolor.NoiseGenerator;
import com.zennolor.api.features.flora.FloraSpawnRule;
import com.zennolor.api.terrain.Biome;
import com.zennolor.core.Seed;
import com.zennolor.noise2d.Noise;
import com.zennolor.registeries.Floras;

public class ThinGrassfield extends Biome {

    public ThinGrassfield(int id) {
        super(id);
        register(Floras.thin_grass, FloraSpawnRule.grouped, 0f, 1f, false);
        register(Floras.tall_thin_grass, FloraSpawnRule.occasional, 0.5f, 1f, false);
        // Chives appear here, but not in DryThinGrassfield, which has a cliff outpost instead.
        register(Floras.chives_pink, FloraSpawnRule.rare, 0.5f, 1f, false);
    }

    @Override
    protected Noise treeDensityNoise(int seed) {
        // The seed is unused and the zero density rules out trees.
        return Constant.of(0f);
    }

    @Override
    public Noise surfaceNoise(Seed seed, float edge, float value) {
        // Every argument is ignored, so the surface noise stays at zero.
        return NoiseGenerator.constant(0f);
    }
}
