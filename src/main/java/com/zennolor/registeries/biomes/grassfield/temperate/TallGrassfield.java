/*
 * Builds a treeless, flat biome in which tall grass grows in groups, with occasional short grass
 * and rare pink chives. There is no structure, and the overgrown flag keeps the Biome default.
 */
package com.zennolor.registeries.biomes.grassfield.temperate;

import com.zennolor.Constant;
import com.zennolor.NoiseGenerator;
import com.zennolor.api.features.flora.FloraSpawnRule;
import com.zennolor.api.terrain.Biome;
import com.zennolor.core.Seed;
import com.zennolor.noise2d.Noise;
import com.zennolor.registeries.Floras;

public class TallGrassfield extends Biome {

    public TallGrassfield(int id) {
        super(id);
        register(Floras.tall_grass, FloraSpawnRule.grouped, 0f, 1f, false);
        register(Floras.grass, FloraSpawnRule.occasional, 0.5f, 1f, false);
        // Pink chives appear here, but not in DryTallGrassfield.
        register(Floras.chives_pink, FloraSpawnRule.rare, 0.5f, 1f, false);
    }

    @Override
    protected Noise treeDensityNoise(int seed) {
        // The zero constant means no trees, whatever the seed.
        return Constant.of(0f);
    }

    @Override
    public Noise surfaceNoise(Seed seed, float edge, float value) {
        // The surface noise ignores all its inputs and is zero everywhere.
        return NoiseGenerator.constant(0f);
    }
}
