/*
 * Sets up a wet grassfield biome where thin grass is the full cover, tall thin grass is dotted and
 * pink chives are rare. It registers no trees, and both noise overrides return a fixed zero.
 */
package com.zennolor.registeries.biomes.grassfield.wet;

import com.zennolor.Constant;
import com.zennolor.NoiseGenerator;
import com.zennolor.api.features.flora.FloraSpawnRule;
import com.zennolor.api.terrain.Biome;
import com.zennolor.core.Seed;
import com.zennolor.noise2d.Noise;
import com.zennolor.registeries.Floras;

public class WetThinGrassfield extends Biome {

	public WetThinGrassfield(int id) {
		super(id);
		
		register(Floras.thin_grass, FloraSpawnRule.full_coverage, 0.0f, 1.0f, false);
		register(Floras.tall_thin_grass, FloraSpawnRule.dotted, 0.5f, 1.0f, false);
		// Pink chives appear in every non-tall wet grassfield with the same rare rule and floats.
		register(Floras.chives_pink, FloraSpawnRule.rare, 0.5f, 1.0f, false);
		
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
