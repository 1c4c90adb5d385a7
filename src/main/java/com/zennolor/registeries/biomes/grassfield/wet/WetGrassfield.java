/*
 * Sets up a wet grassfield biome covered in plain grass, with tall grass as dotted and pink chives
 * as rare. It registers no trees, and both noise overrides return a fixed zero.
 */
package com.zennolor.registeries.biomes.grassfield.wet;

import com.zennolor.Constant;
import com.zennolor.NoiseGenerator;
import com.zennolor.api.features.flora.FloraSpawnRule;
import com.zennolor.api.terrain.Biome;
import com.zennolor.core.Seed;
import com.zennolor.noise2d.Noise;
import com.zennolor.registeries.Floras;

public class WetGrassfield extends Biome {

	public WetGrassfield(int id) {
		super(id);
		
		// Same pattern as the curly variant: 0.0f for the full_coverage plant, 0.5f for the
		// others, and false throughout.
		register(Floras.grass, FloraSpawnRule.full_coverage, 0.0f, 1.0f, false);
		register(Floras.tall_grass, FloraSpawnRule.dotted, 0.5f, 1.0f, false);
		register(Floras.chives_pink, FloraSpawnRule.rare, 0.5f, 1.0f, false);
		
	}

	@Override
	protected Noise treeDensityNoise(int seed) {
		// A constant zero; seed is ignored.
		return Constant.of(0.0f);
	}
	
	@Override
	public Noise surfaceNoise(Seed seed, float edge, float value) {
		// Zero for every seed, edge and value.
		return NoiseGenerator.constant(0.0f);
	}

}
