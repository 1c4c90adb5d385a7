/*
 * Sets up a meadow biome of tulips alone, with red as the full cover, white as dotted, orange,
 * pink and yellow as occasional and purple as rare. It registers no grass and no trees, and both
 * noise overrides return a fixed zero.
 */
package com.zennolor.registeries.biomes.meadows;

import com.zennolor.Constant;
import com.zennolor.NoiseGenerator;
import com.zennolor.api.features.flora.FloraSpawnRule;
import com.zennolor.api.terrain.Biome;
import com.zennolor.core.Seed;
import com.zennolor.noise2d.Noise;
import com.zennolor.registeries.Floras;

public class TulipFields extends Biome {

	public TulipFields(int id) {
		super(id);

		// Every tulip passes 1.0f and true.
		register(Floras.tulip_red, FloraSpawnRule.full_coverage, 1.0f, 1.0f, true);
		register(Floras.tulip_white, FloraSpawnRule.dotted, 1.0f, 1.0f, true);
		register(Floras.tulip_orange, FloraSpawnRule.occasional, 1.0f, 1.0f, true);
		register(Floras.tulip_pink, FloraSpawnRule.occasional, 1.0f, 1.0f, true);
		register(Floras.tulip_yellow, FloraSpawnRule.occasional, 1.0f, 1.0f, true);
		// Purple is the only tulip under the rare rule.
		register(Floras.tulip_purple, FloraSpawnRule.rare, 1.0f, 1.0f, true);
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
