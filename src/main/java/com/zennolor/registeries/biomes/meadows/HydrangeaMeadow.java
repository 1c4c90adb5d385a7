/*
 * Sets up a meadow biome of grass under nine hydrangea colours: one dotted, five occasional and
 * three rare. It registers no trees, and both noise overrides return a fixed zero.
 */
package com.zennolor.registeries.biomes.meadows;

import com.zennolor.Constant;
import com.zennolor.NoiseGenerator;
import com.zennolor.api.features.flora.FloraSpawnRule;
import com.zennolor.api.terrain.Biome;
import com.zennolor.core.Seed;
import com.zennolor.noise2d.Noise;
import com.zennolor.registeries.Floras;

public class HydrangeaMeadow extends Biome {

	public HydrangeaMeadow(int id) {
		super(id);
		
		// Only the grass passes false; every hydrangea passes true.
		register(Floras.grass, FloraSpawnRule.full_coverage, 0.0f, 1.0f, false);
		
		// Every hydrangea uses 0.0f as its first float, where the lilies and tulips use 1.0f.
		register(Floras.hydrangea_white_mist, FloraSpawnRule.dotted, 0.0f, 1.0f, true);
		register(Floras.hydrangea_white, FloraSpawnRule.occasional, 0.0f, 1.0f, true);
		register(Floras.hydrangea_lime, FloraSpawnRule.occasional, 0.0f, 1.0f, true);
		register(Floras.hydrangea_red, FloraSpawnRule.occasional, 0.0f, 1.0f, true);
		register(Floras.hydrangea_orange, FloraSpawnRule.occasional, 0.0f, 1.0f, true);
		register(Floras.hydrangea_pink, FloraSpawnRule.occasional, 0.0f, 1.0f, true);
		// The three rare colours come last, after the dotted and occasional ones.
		register(Floras.hydrangea_violet, FloraSpawnRule.rare, 0.0f, 1.0f, true);
		register(Floras.hydrangea_purple, FloraSpawnRule.rare, 0.0f, 1.0f, true);
		register(Floras.hydrangea_blue_mist, FloraSpawnRule.rare, 0.0f, 1.0f, true);
		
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
