/*
 * Builds the ash forest biome: tree density 1.3, silver birch and oak as trees, and three floras
 * under the full_coverage, occasional and rare rules.
 */
package com.zennolor.registeries.biomes.forest.decidious.ash;

import com.zennolor.NoiseGenerator;
import com.zennolor.api.features.flora.FloraSpawnRule;
import com.zennolor.api.terrain.Biome;
import com.zennolor.core.Seed;
import com.zennolor.noise2d.Noise;
import com.zennolor.registeries.Floras;
import com.zennolor.registeries.Trees;

/**
 * Ash forest. Trees has no ash, so silver birch stands in under its light crown, with some oak.
 */
public class AshForest extends Biome {

	public AshForest(int id) {
		super(id);
		setTreeDensity(1.3f);

		register(Trees.silver_birch, 0.25f, 1.0f);
		register(Trees.oak, 0.5f, 1.0f);

		register(Floras.grass, FloraSpawnRule.full_coverage, 0.25f, 1.0f, false);
		register(Floras.rumex, FloraSpawnRule.occasional, 0.5f, 1.0f, false);
		// The only flora in this biome passing true, and both of its floats are 1.0.
		register(Floras.cornflower, FloraSpawnRule.rare, 1.0f, 1.0f, true);
	}

	/**
	 * Same tree density noise as AncientForest: simplex at 128 under fbm(3).
	 */
	@Override protected Noise treeDensityNoise(int seed) { return NoiseGenerator.simplex(seed, 128).fbm(3); }
	@Override public Noise surfaceNoise(Seed seed, float edge, float value) { return NoiseGenerator.constant(0f); }
}
