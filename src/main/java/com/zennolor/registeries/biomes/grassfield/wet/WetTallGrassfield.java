/*
 * Sets up a wet grassfield biome where tall grass is the full cover and plain grass appears as
 * occasional. It registers no chives, unlike the non-tall wet grassfields, and both noise
 * overrides return zero.
 */
package com.zennolor.registeries.biomes.grassfield.wet;

import com.zennolor.Constant;
import com.zennolor.NoiseGenerator;
import com.zennolor.api.features.flora.FloraSpawnRule;
import com.zennolor.api.terrain.Biome;
import com.zennolor.core.Seed;
import com.zennolor.noise2d.Noise;
import com.zennolor.registeries.Floras;

public class WetTallGrassfield extends Biome {

	public WetTallGrassfield(int id) {
		super(id);
		
		register(Floras.tall_grass, FloraSpawnRule.full_coverage, 0.0f, 1.0f, false);
		// 0.5f and false, matching every secondary plant in the wet grassfields.
		register(Floras.grass, FloraSpawnRule.occasional, 0.5f, 1.0f, false);
		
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
