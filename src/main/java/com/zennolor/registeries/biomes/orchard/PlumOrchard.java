/*
 * A plum orchard set up like PearOrchard except for the tree: plum trees over dotted curly grass
 * and occasional tall curly grass, with no setTreeDensity call.
 */
package com.zennolor.registeries.biomes.orchard;

import com.zennolor.NoiseGenerator;
import com.zennolor.api.features.flora.FloraSpawnRule;
import com.zennolor.api.terrain.Biome;
import com.zennolor.core.Seed;
import com.zennolor.noise2d.Noise;
import com.zennolor.registeries.Floras;
import com.zennolor.registeries.Trees;

public class PlumOrchard extends Biome {
    public PlumOrchard(int id) {
        super(id);
        register(Trees.plum, 0.25f, 1.00f);
        register(Floras.curly_grass, FloraSpawnRule.dotted, 0.25f, 1.00f, false);
        register(Floras.tall_curly_grass, FloraSpawnRule.occasional, 0.25f, 1.00f, false);
    }

    /**
     * Seeded simplex noise at 128 is passed through fbm(3), exactly as in PearOrchard.
     */
    @Override protected Noise treeDensityNoise(int seed) { return NoiseGenerator.simplex(seed, 128).fbm(3); }
    /**
     * The seed, edge and value arguments are ignored; the surface noise is zero everywhere.
     */
    @Override public Noise surfaceNoise(Seed seed, float edge, float value) { return NoiseGenerator.constant(0f); }
}
