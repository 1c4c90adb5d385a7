/*
 * A treeless heather meadow with three heather colours and no grass: mauve grouped, pink dotted
 * and lilac occasional. All three share the factors 0.25 and 1.00 with a true flag, and both noise
 * overrides return zero.
 */
package com.zennolor.registeries.biomes.meadows.temperate;

import com.zennolor.Constant;
import com.zennolor.NoiseGenerator;
import com.zennolor.api.features.flora.FloraSpawnRule;
import com.zennolor.api.terrain.Biome;
import com.zennolor.core.Seed;
import com.zennolor.noise2d.Noise;
import com.zennolor.registeries.Floras;

public class HeatherMeadow extends Biome {
    public HeatherMeadow(int id) {
        super(id);
        register(Floras.heather_mauve, FloraSpawnRule.grouped, 0.25f, 1.00f, true);
        register(Floras.heather_pink, FloraSpawnRule.dotted, 0.25f, 1.00f, true);
        register(Floras.heather_lilac, FloraSpawnRule.occasional, 0.25f, 1.00f, true);
    }

    /**
     * The constant zero ignores the seed, as in the dry heather variant.
     */
    @Override protected Noise treeDensityNoise(int seed) { return Constant.of(0f); }
    @Override public Noise surfaceNoise(Seed seed, float edge, float value) { return NoiseGenerator.constant(0f); }
}
