/*
 * Sets up a meadow biome with grass as full cover, daisies dotted and pink chives rare. It
 * registers no trees, and both noise overrides return a fixed zero.
 */
package com.zennolor.registeries.biomes.meadows;

import com.zennolor.Constant;
import com.zennolor.NoiseGenerator;
import com.zennolor.api.features.flora.FloraSpawnRule;
import com.zennolor.api.terrain.Biome;
import com.zennolor.core.Seed;
import com.zennolor.noise2d.Noise;
import com.zennolor.registeries.Floras;

public class DaisyMeadow extends Biome {

	public DaisyMeadow(int id) {
		super(id);
		
		// Unlike the other meadows, the grass here passes 1.0f and true rather than 0.0f and
		// false.
		register(Floras.grass, FloraSpawnRule.full_coverage, 1.0f, 1.0f, true);
		register(Floras.daisy, FloraSpawnRule.dotted, 1.0f, 1.0f, true);
		register(Floras.chives_pink, FloraSpawnRule.rare, 0.5f, 1.0f, true);
		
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
