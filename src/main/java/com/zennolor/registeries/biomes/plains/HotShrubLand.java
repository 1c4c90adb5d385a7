/*
 * Configures a shrub biome holding red heather as its only flora, with flat zero tree-density and
 * surface noise.
 */
package com.zennolor.registeries.biomes.plains;

import com.zennolor.Constant;
import com.zennolor.NoiseGenerator;
import com.zennolor.api.features.flora.FloraSpawnRule;
import com.zennolor.api.terrain.Biome;
import com.zennolor.core.Seed;
import com.zennolor.noise2d.Noise;
import com.zennolor.registeries.Floras;

public class HotShrubLand extends Biome {
    public HotShrubLand(int id) {
        super(id);

        // The sole flora registration, with range 0 to 1 and true as the last argument.
        register(Floras.heather_red, FloraSpawnRule.occasional, 0, 1, true);
    }

    @Override
    protected Noise treeDensityNoise(int seed) {
        // Zero density whatever the seed.
        return Constant.of(0);
    }

    @Override
    public Noise surfaceNoise(Seed seed, float edge, float value) {
        // Flat zero for all inputs.
        return NoiseGenerator.constant(0f);
    }
}
