/*
 * A treeless biome: the constructor turns off the overgrown flag and registers grass plus three
 * clover colours, each with its own FloraSpawnRule. Both noise overrides return constant zero,
 * whatever seed or arguments they receive.
 */
package com.zennolor.registeries.biomes.meadows.dry;

import com.zennolor.Constant;
import com.zennolor.NoiseGenerator;
import com.zennolor.api.features.flora.FloraSpawnRule;
import com.zennolor.api.terrain.Biome;
import com.zennolor.core.Seed;
import com.zennolor.noise2d.Noise;
import com.zennolor.registeries.Floras;

public class DryCloverMeadow extends Biome {
    public DryCloverMeadow(int id) {
        super(id);
        setOvergrown(false);
        // Grass is the only entry here with a 0.25 first factor and a false final flag; the
        // clovers use 1.00 and true.
        register(Floras.grass, FloraSpawnRule.grouped, 0.25f, 1.00f, false);
        register(Floras.clover_white, FloraSpawnRule.occasional, 1.00f, 1.00f, true);
        register(Floras.clover_pink, FloraSpawnRule.rare, 1.00f, 1.00f, true);
        register(Floras.clover_red, FloraSpawnRule.rare, 1.0f, 1.0f, true);
    }

    /**
     * Constant.of(0f) gives the same zero density at every position, and the seed is never read.
     */
    @Override protected Noise treeDensityNoise(int seed) { return Constant.of(0f); }
    @Override public Noise surfaceNoise(Seed seed, float edge, float value) { return NoiseGenerator.constant(0f); }
}
