/*
 * Sets up a meadow biome where poppies are the full cover, grass is dotted and pink chives are
 * rare. It registers no trees, and both noise overrides return a fixed zero.
 */
package com.zennolor.registeries.biomes.meadows;

import com.zennolor.Constant;
import com.zennolor.NoiseGenerator;
import com.zennolor.api.features.flora.FloraSpawnRule;
import com.zennolor.api.terrain.Biome;
import com.zennolor.core.Seed;
import com.zennolor.noise2d.Noise;
import com.zennolor.registeries.Floras;

public class PoppyMeadow extends Biome {

	public PoppyMeadow(int id) {
		super(id);
		
		register(Floras.poppy, FloraSpawnRule.full_coverage, 1.0f, 1.0f, true);
		// Grass keeps 0.0f and false even when it is not the full-cover plant.
		register(Floras.grass, FloraSpawnRule.dotted, 0.0f, 1.0f, false);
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
