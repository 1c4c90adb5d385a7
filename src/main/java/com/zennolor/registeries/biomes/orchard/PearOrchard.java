/*
 * A pear orchard with pear trees over dotted curly grass and occasional tall curly grass. Unlike
 * AppleOrchard it calls no setTreeDensity, and its tree-density field is simplex noise passed
 * through fbm; surface noise is zero.
 */
package com.zennolor.registeries.biomes.orchard;

import com.zennolor.NoiseGenerator;
import com.zennolor.api.features.flora.FloraSpawnRule;
import com.zennolor.api.terrain.Biome;
import com.zennolor.core.Seed;
import com.zennolor.noise2d.Noise;
import com.zennolor.registeries.Floras;
import com.zennolor.registeries.Trees;

public class PearOrchard extends Biome {
    public PearOrchard(int id) {
        super(id);
        register(Trees.pear, 0.25f, 1.00f);
        register(Floras.curly_grass, FloraSpawnRule.dotted, 0.25f, 1.00f, false);
        register(Floras.tall_curly_grass, FloraSpawnRule.occasional, 0.25f, 1.00f, false);
    }

    /**
     * Builds simplex noise from the seed with 128 as its second argument, four times the 32 used
     * by the birch meadows, and then applies fbm(3).
     */
    @Override protected Noise treeDensityNoise(int seed) { return NoiseGenerator.simplex(seed, 128).fbm(3); }
    @Override public Noise surfaceNoise(Seed seed, float edge, float value) { return NoiseGenerator.constant(0f); }
}
