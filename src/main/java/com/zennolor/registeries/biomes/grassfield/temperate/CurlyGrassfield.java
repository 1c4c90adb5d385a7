/*
 * Builds a treeless, flat biome in which curly grass grows in groups, with occasional tall curly
 * grass and rare pink chives. It leaves the overgrown flag at the Biome default.
 */
package com.zennolor.registeries.biomes.grassfield.temperate;

import com.zennolor.Constant;
import com.zennolor.NoiseGenerator;
import com.zennolor.api.features.flora.FloraSpawnRule;
import com.zennolor.api.terrain.Biome;
import com.zennolor.core.Seed;
import com.zennolor.noise2d.Noise;
import com.zennolor.registeries.Floras;

public class CurlyGrassfield extends Biome {

    public CurlyGrassfield(int id) {
        super(id);
        // The grouped rule replaces the dotted rule that DryCurlyGrassfield uses for the same
        // grass.
        register(Floras.curly_grass, FloraSpawnRule.grouped, 0f, 1f, false);
        register(Floras.tall_curly_grass, FloraSpawnRule.occasional, 0.5f, 1f, false);
        register(Floras.chives_pink, FloraSpawnRule.rare, 0.5f, 1f, false);
    }

    @Override
    protected Noise treeDensityNoise(int seed) {
        // The constant zero density keeps the biome free of trees for any seed.
        return Constant.of(0f);
    }

    @Override
    public Noise surfaceNoise(Seed seed, float edge, float value) {
        // All arguments are ignored, so the surface noise is zero everywhere.
        return NoiseGenerator.constant(0f);
    }
}
