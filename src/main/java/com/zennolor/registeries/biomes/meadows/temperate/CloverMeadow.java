/*
 * A treeless clover meadow: grass at full coverage under grouped white, occasional pink and rare
 * red clover. Its tree-density and surface noise are both constant zero.
 */
package com.zennolor.registeries.biomes.meadows.temperate;

import com.zennolor.Constant;
import com.zennolor.NoiseGenerator;
import com.zennolor.api.features.flora.FloraSpawnRule;
import com.zennolor.api.terrain.Biome;
import com.zennolor.core.Seed;
import com.zennolor.noise2d.Noise;
import com.zennolor.registeries.Floras;

public class CloverMeadow extends Biome {
    public CloverMeadow(int id) {
        super(id);
        // As in the other meadows, grass alone passes false as the last argument and 0.25 as the
        // first factor.
        register(Floras.grass, FloraSpawnRule.full_coverage, 0.25f, 1.00f, false);
        register(Floras.clover_white, FloraSpawnRule.grouped, 1.00f, 1.00f, true);
        register(Floras.clover_pink, FloraSpawnRule.occasional, 1.00f, 1.00f, true);
        register(Floras.clover_red, FloraSpawnRule.rare, 1.0f, 1.0f, true);
    }

    @Override protected Noise treeDensityNoise(int seed) { return Constant.of(0f); }
    @Override public Noise surfaceNoise(Seed seed, float edge, float value) { return NoiseGenerator.constant(0f); }
}
