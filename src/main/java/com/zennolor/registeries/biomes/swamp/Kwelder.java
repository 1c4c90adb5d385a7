/*
 * Configures a biome with tree density set to 12f, silver birch trees, and three artiplex floras
 * using the grouped, occasional and dotted spawn rules. Its tree density noise is seeded simplex
 * noise passed through fbm(3), and its surface noise is a constant 0.
 */
package com.zennolor.registeries.biomes.swamp;

import com.zennolor.NoiseGenerator;
import com.zennolor.api.features.flora.FloraSpawnRule;
import com.zennolor.api.terrain.Biome;
import com.zennolor.core.Seed;
import com.zennolor.noise2d.Noise;
import com.zennolor.registeries.Floras;
import com.zennolor.registeries.Trees;

public class Kwelder extends Biome {

	public Kwelder(int id) {
		super(id);
		setTreeDensity(12f);
		// Every feature here passes 0.75f as its first float where BirchSwamp passes 0f, and each
		// flora passes false as its final flag.
		register(Floras.artiplex_shining, FloraSpawnRule.grouped, 0.75f, 1f, false);
		register(Floras.artiplex_red, FloraSpawnRule.occasional, 0.75f, 1f, false);
		register(Floras.artiplex_green, FloraSpawnRule.dotted, 0.75f, 1f, false);
		register(Trees.silver_birch, 0.75f, 1f);
	}

	@Override
	protected Noise treeDensityNoise(int seed) {
		return NoiseGenerator.simplex(seed, 128).fbm(3);
	}

	@Override
	public Noise surfaceNoise(Seed seed, float edge, float value) {
		return NoiseGenerator.constant(0f);
	}
}
