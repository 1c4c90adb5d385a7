/*
 * Sets up a plains biome with silver birch trees, five flora kinds and one ruined-house structure,
 * and supplies seeded noise for tree density and surface. The constructor does all setup through
 * inherited Biome calls. The two overrides build their noise from the seed they receive.
 */
package com.zennolor.registeries.biomes.plains;

import com.zennolor.Constant;
import com.zennolor.NoiseGenerator;
import com.zennolor.api.features.flora.FloraSpawnRule;
import com.zennolor.api.terrain.Biome;
import com.zennolor.core.Seed;
import com.zennolor.noise2d.Noise;
import com.zennolor.registeries.Floras;
import com.zennolor.registeries.Structures;
import com.zennolor.registeries.Trees;

public class AbandonedFarmLand extends Biome {

    public AbandonedFarmLand(int id) {
        super(id);

        // Tree density multiplier above 1. Unlike the flat-density biomes, it has effect here
        // because treeDensityNoise below is not constant.
        setTreeDensity(1.785f);
        register(Trees.silver_birch, .125f, .25f);
        register(Floras.grass, FloraSpawnRule.full_coverage, 0f, 1f, false);
        register(Floras.chives_lilac, FloraSpawnRule.occasional, 0f, 1f, false);
        register(Floras.leek, FloraSpawnRule.occasional, 0f, 1f, false);
        register(Floras.oak_leaf_cabbage, FloraSpawnRule.occasional, 0f, 1f, false);
        register(Floras.sagebush_white, FloraSpawnRule.rare, 0f, 1f, false);

        register(Structures.ruinedHouse);
    }

    @Override
    protected Noise treeDensityNoise(int seed) {
        // fbm(3) stacks three layers of seeded simplex noise, so density varies across the world
        // instead of staying fixed.
        return NoiseGenerator.simplex(seed, 128).fbm(3);
    }

    @Override
    public Noise surfaceNoise(Seed seed, float edge, float value) {
        // Mixes seeded simplex noise with a constant of value, so the result depends on value. The
        // edge argument is ignored.
        return NoiseGenerator.simplex(seed.getSeed(), 16)
                .mix(Constant.of(value));
    }
}
