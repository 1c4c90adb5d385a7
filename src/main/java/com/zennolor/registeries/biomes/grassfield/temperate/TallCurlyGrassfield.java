/*
 * Builds a treeless, flat biome in which tall curly grass grows in groups, with occasional short
 * curly grass, rare pink chives and an abandoned outpost. It leaves overgrowth at the Biome
 * default.
 */
package com.zennolor.registeries.biomes.grassfield.temperate;

import com.zennolor.Constant;
import com.zennolor.NoiseGenerator;
import com.zennolor.api.features.flora.FloraSpawnRule;
import com.zennolor.api.terrain.Biome;
import com.zennolor.core.Seed;
import com.zennolor.noise2d.Noise;
import com.zennolor.registeries.Floras;
import com.zennolor.registeries.Structures;

public class TallCurlyGrassfield extends Biome {

    public TallCurlyGrassfield(int id) {
        super(id);
        register(Floras.tall_curly_grass, FloraSpawnRule.grouped, 0f, 1f, false);
        register(Floras.curly_grass, FloraSpawnRule.occasional, 0.5f, 1f, false);
        register(Floras.chives_pink, FloraSpawnRule.rare, 0.5f, 1f, false);
        // Only this file registers the abandoned outpost, and DryTallCurlyGrassfield registers no
        // structure at all.
        register(Structures.abandonedOutpost);
    }

    @Override
    protected Noise treeDensityNoise(int seed) {
        // A constant zero, whatever the seed, gives no tree density.
        return Constant.of(0f);
    }

    @Override
    public Noise surfaceNoise(Seed seed, float edge, float value) {
        // The noise does not depend on any argument and stays at zero.
        return NoiseGenerator.constant(0f);
    }
}
