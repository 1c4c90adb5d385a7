/*
 * Builds the oak forest biome: tree density 1.3, oak from 0.25 to 1.0, grass and curly grass as
 * floras, and bluebottle_light as the one flora passing true.
 */
package com.zennolor.registeries.biomes.forest.decidious.oak;

import com.zennolor.NoiseGenerator;
import com.zennolor.api.features.flora.FloraSpawnRule;
import com.zennolor.api.terrain.Biome;
import com.zennolor.core.Seed;
import com.zennolor.noise2d.Noise;
import com.zennolor.registeries.Floras;
import com.zennolor.registeries.Trees;

/**
 * Oak forest.
 */
public class OakForest extends Biome {

	public OakForest(int id) {
		super(id);
		setTreeDensity(1.3f);

		register(Trees.oak, 0.25f, 1.0f);

		register(Floras.grass, FloraSpawnRule.dotted, 0.25f, 1.0f, false);
		// Curly grass is grouped here, against dotted in BeechForest.
		register(Floras.curly_grass, FloraSpawnRule.grouped, 0.25f, 1.0f, false);
		// Registered from 0.5, above the 0.25 of the two grasses.
		register(Floras.bluebottle_light, FloraSpawnRule.rare, 0.5f, 1.0f, true);
	}

	@Override protected Noise treeDensityNoise(int seed) { return NoiseGenerator.simplex(seed, 128).fbm(3); }
	@Override public Noise surfaceNoise(Seed seed, float edge, float value) { return NoiseGenerator.constant(0f); }
}
