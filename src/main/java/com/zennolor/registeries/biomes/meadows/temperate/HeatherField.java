/*
 * Builds the heather field biome from three heather floras only, each from 0.25 to 1.0 and passing
 * true; no trees are registered and tree density noise is a constant zero.
 */
package com.zennolor.registeries.biomes.meadows.temperate;

import com.zennolor.Constant;
import com.zennolor.NoiseGenerator;
import com.zennolor.api.features.flora.FloraSpawnRule;
import com.zennolor.api.terrain.Biome;
import com.zennolor.core.Seed;
import com.zennolor.noise2d.Noise;
import com.zennolor.registeries.Floras;

/**
 * Open heather field: purple heather covers it, with no grass or trees.
 */
public class HeatherField extends Biome {

    public HeatherField(int id) {
        // setTreeDensity is not called either.
        super(id);

        register(Floras.heather_purple, FloraSpawnRule.full_coverage, 0.25f, 1.00f, true);
        register(Floras.heather_red, FloraSpawnRule.grouped, 0.25f, 1.00f, true);
        register(Floras.heather_white, FloraSpawnRule.occasional, 0.25f, 1.00f, true);
    }

    /**
     * Constant.of(0f) rather than noise, as in the lake and river larch forests.
     */
    @Override protected Noise treeDensityNoise(int seed) { return Constant.of(0f); }
    @Override public Noise surfaceNoise(Seed seed, float edge, float value) { return NoiseGenerator.constant(0f); }
}
