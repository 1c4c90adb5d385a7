/*
 * Sets up a wet grassfield biome whose plant cover is curly grass under full_coverage, tall curly
 * grass under dotted and pink chives under rare. It registers no trees, and both noise overrides
 * return a fixed zero.
 */
package com.zennolor.registeries.biomes.grassfield.wet;

import com.zennolor.Constant;
import com.zennolor.NoiseGenerator;
import com.zennolor.api.features.flora.FloraSpawnRule;
import com.zennolor.api.terrain.Biome;
import com.zennolor.core.Seed;
import com.zennolor.noise2d.Noise;
import com.zennolor.registeries.Floras;

public class WetCurlyGrassfield extends Biome {

	public WetCurlyGrassfield(int id) {
		super(id);
		
		// The ground cover passes 0.0f as its first float and the two sparser plants pass 0.5f;
		// all three pass false.
		register(Floras.curly_grass, FloraSpawnRule.full_coverage, 0.0f, 1.0f, false);
		register(Floras.tall_curly_grass, FloraSpawnRule.dotted, 0.5f, 1.0f, false);
		register(Floras.chives_pink, FloraSpawnRule.rare, 0.5f, 1.0f, false);
		
	}

	@Override
	protected Noise treeDensityNoise(int seed) {
		// A constant zero that does not depend on seed.
		return Constant.of(0.0f);
	}
	
	@Override
	public Noise surfaceNoise(Seed seed, float edge, float value) {
		// Uses NoiseGenerator.constant, while treeDensityNoise uses Constant.of; both are given
		// 0.0f.
		return NoiseGenerator.constant(0.0f);
	}

}
