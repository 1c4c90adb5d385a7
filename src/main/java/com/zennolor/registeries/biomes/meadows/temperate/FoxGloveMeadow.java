/*
 * A meadow with scattered silver birch: the constructor sets tree density 1.34 and registers
 * birch, full-coverage grass and five foxglove colours. White foxglove is dotted and the other
 * four occasional. Tree density comes from seeded simplex noise, and surface noise is constant
 * zero.
 */
package com.zennolor.registeries.biomes.meadows.temperate;

import com.zennolor.NoiseGenerator;
import com.zennolor.api.features.flora.FloraSpawnRule;
import com.zennolor.api.terrain.Biome;
import com.zennolor.core.Seed;
import com.zennolor.noise2d.Noise;
import com.zennolor.registeries.Floras;
import com.zennolor.registeries.Trees;

public class FoxGloveMeadow extends Biome {
    public FoxGloveMeadow(int id) {
        super(id);
        // This is lower than the 1.57 used by CampanulaMeadow, which otherwise shares the same
        // birch registration and noise setup.
        setTreeDensity(1.34f);
        register(Trees.silver_birch, 0.25f, 0.75f);
        register(Floras.grass, FloraSpawnRule.full_coverage, 0.25f, 1.00f, false);
        register(Floras.foxglove_white, FloraSpawnRule.dotted, 1.0f, 1.0f, true);
        register(Floras.foxglove_pink, FloraSpawnRule.occasional, 1.0f, 1.0f, true);
        register(Floras.foxglove_purple, FloraSpawnRule.occasional, 1.0f, 1.0f, true);
        register(Floras.foxglove_red, FloraSpawnRule.occasional, 1.0f, 1.0f, true);
        register(Floras.foxglove_yellow, FloraSpawnRule.occasional, 1.0f, 1.0f, true);
    }

    /**
     * This is the same simplex(seed, 32) call as in CampanulaMeadow; only the density set in the
     * constructor differs between them.
     */
    @Override protected Noise treeDensityNoise(int seed) { return NoiseGenerator.simplex(seed, 32); }
    @Override public Noise surfaceNoise(Seed seed, float edge, float value) { return NoiseGenerator.constant(0f); }
}
