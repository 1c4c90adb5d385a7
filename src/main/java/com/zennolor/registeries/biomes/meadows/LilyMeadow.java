/*
 * Sets up a meadow biome with grass as full cover, white lilies grouped and five other lily
 * colours as occasional. It registers no trees, and both noise overrides return a fixed zero.
 */
package com.zennolor.registeries.biomes.meadows;

import com.zennolor.Constant;
import com.zennolor.NoiseGenerator;
import com.zennolor.api.features.flora.FloraSpawnRule;
import com.zennolor.api.terrain.Biome;
import com.zennolor.core.Seed;
import com.zennolor.noise2d.Noise;
import com.zennolor.registeries.Floras;

public class LilyMeadow extends Biome {

	public LilyMeadow(int id) {
		super(id);

		register(Floras.grass, FloraSpawnRule.full_coverage, 0.0f, 1.0f, false);

		// grouped is used by only this lily and the birch meadow's dandelion.
		register(Floras.lily_white, FloraSpawnRule.grouped, 1.0f, 1.0f, true);
		// The five coloured lilies share one rule and identical arguments.
		register(Floras.lily_purple, FloraSpawnRule.occasional, 1.0f, 1.0f, true);
		register(Floras.lily_pink, FloraSpawnRule.occasional, 1.0f, 1.0f, true);
		register(Floras.lily_red, FloraSpawnRule.occasional, 1.0f, 1.0f, true);
		register(Floras.lily_yellow, FloraSpawnRule.occasional, 1.0f, 1.0f, true);
		register(Floras.lily_orange, FloraSpawnRule.occasional, 1.0f, 1.0f, true);

	}

	@Override
	protected Noise treeDensityNoise(int seed) {
		return Constant.of(0.0f);
	}

	@Override
	public Noise surfaceNoise(Seed seed, float edge, float value) {
		return NoiseGenerator.constant(0.0f);
	}

}
