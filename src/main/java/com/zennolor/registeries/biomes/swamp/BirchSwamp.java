/*
 * Configures a biome with silver birch trees and grass spawned under the grouped rule. Its tree
 * density comes from seeded simplex noise built with the argument 128, and its surface noise is a
 * constant 0.
 */
package com.zennolor.registeries.biomes.swamp;

import com.zennolor.NoiseGenerator;
import com.zennolor.api.features.flora.FloraSpawnRule;
import com.zennolor.api.terrain.Biome;
import com.zennolor.core.Seed;
import com.zennolor.noise2d.Noise;
import com.zennolor.registeries.Floras;
import com.zennolor.registeries.Trees;

public class BirchSwamp extends Biome {

	public BirchSwamp(int id) {
		super(id);
		register(Trees.silver_birch, 0f, 1f);
		register(Floras.grass, FloraSpawnRule.grouped, 0f, 1f, true);
	}

	@Override
	protected Noise treeDensityNoise(int seed) {
		return NoiseGenerator.simplex(seed, 128);
	}

	@Override
	public Noise surfaceNoise(Seed seed, float edge, float value) {
		return NoiseGenerator.constant(0f);
	}
}
