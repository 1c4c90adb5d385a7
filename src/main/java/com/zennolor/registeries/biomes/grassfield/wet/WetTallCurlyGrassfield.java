/*
 * Sets up a wet grassfield biome of only two plants: tall curly grass as the full cover and curly
 * grass as occasional, the reverse of the wet curly grassfield's roles. Both noise overrides
 * return zero.
 */
package com.zennolor.registeries.biomes.grassfield.wet;

import com.zennolor.Constant;
import com.zennolor.NoiseGenerator;
import com.zennolor.api.features.flora.FloraSpawnRule;
import com.zennolor.api.terrain.Biome;
import com.zennolor.core.Seed;
import com.zennolor.noise2d.Noise;
import com.zennolor.registeries.Floras;

public class WetTallCurlyGrassfield extends Biome {

	public WetTallCurlyGrassfield(int id) {
		super(id);
		
		register(Floras.tall_curly_grass, FloraSpawnRule.full_coverage, 0.0f, 1.0f, false);
		// Occasional here, where the tall grass variants use occasional for the shorter grass and
		// the non-tall ones use dotted.
		register(Floras.curly_grass, FloraSpawnRule.occasional, 0.5f, 1.0f, false);
		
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
