/*
 * Sets up a wet grassfield biome of tall thin grass as the full cover with thin grass as
 * occasional. It has no trees and no flowers, and both noise overrides return a fixed zero.
 */
package com.zennolor.registeries.biomes.grassfield.wet;

import com.zennolor.Constant;
import com.zennolor.NoiseGenerator;
import com.zennolor.api.features.flora.FloraSpawnRule;
import com.zennolor.api.terrain.Biome;
import com.zennolor.core.Seed;
import com.zennolor.noise2d.Noise;
import com.zennolor.registeries.Floras;

public class WetTallThinGrassfield extends Biome {

	public WetTallThinGrassfield(int id) {
		super(id);
		
		register(Floras.tall_thin_grass, FloraSpawnRule.full_coverage, 0.0f, 1.0f, false);
		register(Floras.thin_grass, FloraSpawnRule.occasional, 0.5f, 1.0f, false);
		
	}

	@Override
	protected Noise treeDensityNoise(int seed) {
		// A constant zero; seed is not used.
		return Constant.of(0.0f);
	}
	
	@Override
	public Noise surfaceNoise(Seed seed, float edge, float value) {
		// Ignores seed, edge and value alike.
		return NoiseGenerator.constant(0.0f);
	}

}
