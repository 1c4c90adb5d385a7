/*
 * An apple orchard: the constructor sets tree density 1.20 and registers apple as its only tree,
 * with factors 0.25 and 1.00. It then adds dotted curly grass, occasional tall curly grass and
 * rare pink chives. Tree-density and surface noise both return constant zero.
 */
package com.zennolor.registeries.biomes.orchard;

import com.zennolor.Constant;
import com.zennolor.NoiseGenerator;
import com.zennolor.api.features.flora.FloraSpawnRule;
import com.zennolor.api.terrain.Biome;
import com.zennolor.core.Seed;
import com.zennolor.noise2d.Noise;
import com.zennolor.registeries.Floras;
import com.zennolor.registeries.Trees;

public class AppleOrchard extends Biome {
    public AppleOrchard(int id) {
        super(id);
        setTreeDensity(1.20f);
        register(Trees.apple, 0.25f, 1.00f);
        register(Floras.curly_grass, FloraSpawnRule.dotted, 0.25f, 1.00f, false);
        register(Floras.tall_curly_grass, FloraSpawnRule.occasional, 0.25f, 1.00f, false);
        // Chives use 0.50 as their first factor, the only flora here not at 0.25.
        register(Floras.chives_pink, FloraSpawnRule.rare, 0.50f, 1.00f, false);
    }

    @Override protected Noise treeDensityNoise(int seed) { return Constant.of(0f); }
    @Override public Noise surfaceNoise(Seed seed, float edge, float value) { return NoiseGenerator.constant(0f); }
}
