/*
 * Configures a shrub biome holding two flora kinds and no trees, with flat zero noise for both
 * tree density and surface.
 */
package com.zennolor.registeries.biomes.plains;

import com.zennolor.Constant;
import com.zennolor.NoiseGenerator;
import com.zennolor.api.features.flora.FloraSpawnRule;
import com.zennolor.api.terrain.Biome;
import com.zennolor.core.Seed;
import com.zennolor.noise2d.Noise;
import com.zennolor.registeries.Floras;

public class CoolShrubLand extends Biome {
    public CoolShrubLand(int id) {
        super(id);

        // Of the two registrations, only this one passes true last. Heather covers the full 0 to 1
        // range, while chives below start at .5.
        register(Floras.heather_mauve, FloraSpawnRule.occasional, 0, 1, true);
        register(Floras.chives_pink, FloraSpawnRule.rare, .5f, 1, false);
    }

    @Override
    protected Noise treeDensityNoise(int seed) {
        // Zero tree density for any seed.
        return Constant.of(0);
    }

    @Override
    public Noise surfaceNoise(Seed seed, float edge, float value) {
        // Flat zero surface noise that ignores every argument.
        return NoiseGenerator.constant(0f);
    }
}
