/*
 * A birch meadow: the constructor sets tree density 1.57 and registers silver birch as its only
 * tree. It then adds full-coverage grass and five campanula colours, white dotted, three
 * occasional and purple rare. Tree density varies with seeded simplex noise, while surface noise
 * stays flat at zero.
 */
package com.zennolor.registeries.biomes.meadows.temperate;

import com.zennolor.NoiseGenerator;
import com.zennolor.api.features.flora.FloraSpawnRule;
import com.zennolor.api.terrain.Biome;
import com.zennolor.core.Seed;
import com.zennolor.noise2d.Noise;
import com.zennolor.registeries.Floras;
import com.zennolor.registeries.Trees;

public class CampanulaMeadow extends Biome {
    public CampanulaMeadow(int id) {
        super(id);
        setTreeDensity(1.57f);
        register(Trees.silver_birch, 0.25f, 0.75f);
        register(Floras.grass, FloraSpawnRule.full_coverage, 0.25f, 1.00f, false);
        register(Floras.campanula_white, FloraSpawnRule.dotted, 1.0f, 1.0f, true);
        register(Floras.campanula_blue, FloraSpawnRule.occasional, 1.0f, 1.0f, true);
        register(Floras.campanula_lilac, FloraSpawnRule.occasional, 1.0f, 1.0f, true);
        register(Floras.campanula_pink, FloraSpawnRule.occasional, 1.0f, 1.0f, true);
        register(Floras.campanula_purple, FloraSpawnRule.rare, 1.0f, 1.0f, true);
    }

    /**
     * Simplex noise built from the seed with 32 as its second argument makes the tree-density
     * field vary across positions, unlike the constant-zero meadows.
     */
    @Override protected Noise treeDensityNoise(int seed) { return NoiseGenerator.simplex(seed, 32); }
    /**
     * All three arguments are ignored; the surface noise is zero everywhere.
     */
    @Override public Noise surfaceNoise(Seed seed, float edge, float value) { return NoiseGenerator.constant(0f); }
}
