/*
 * A treeless clover biome where white clover takes the full_coverage rule in place of grass, pink
 * is grouped and red occasional. Each colour's rule differs from CloverMeadow. Both noise
 * overrides are constant zero.
 */
package com.zennolor.registeries.biomes.meadows.wet;

import com.zennolor.Constant;
import com.zennolor.NoiseGenerator;
import com.zennolor.api.features.flora.FloraSpawnRule;
import com.zennolor.api.terrain.Biome;
import com.zennolor.core.Seed;
import com.zennolor.noise2d.Noise;
import com.zennolor.registeries.Floras;

public class WetCloverMeadow extends Biome {
    public WetCloverMeadow(int id) {
        super(id);
        // No grass is registered, so white clover is the only full_coverage entry.
        register(Floras.clover_white, FloraSpawnRule.full_coverage, 1.00f, 1.00f, true);
        register(Floras.clover_pink, FloraSpawnRule.grouped, 1.00f, 1.00f, true);
        register(Floras.clover_red, FloraSpawnRule.occasional, 1.0f, 1.0f, true);
    }

    @Override protected Noise treeDensityNoise(int seed) { return Constant.of(0f); }
    @Override public Noise surfaceNoise(Seed seed, float edge, float value) { return NoiseGenerator.constant(0f); }
}
