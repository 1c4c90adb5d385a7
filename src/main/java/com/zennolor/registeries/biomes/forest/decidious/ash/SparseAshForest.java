/*
 * Builds the sparse ash forest biome from silver birch alone, grass under full_coverage, and daisy
 * as the one flora passing true.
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
 * Sparse ash forest, silver birch standing in for ash.
 */
public class SparseAshForest extends Biome {

	public SparseAshForest(int id) {
		super(id);
		// This is 2.4 against 1.3 in AshForest; the sparse variants in this document set the
		// larger tree density values.
		setTreeDensity(2.4f);

		register(Trees.silver_birch, 0.25f, 1.0f);

		register(Floras.grass, FloraSpawnRule.full_coverage, 0.25f, 1.0f, false);
		register(Floras.daisy, FloraSpawnRule.occasional, 1.0f, 1.0f, true);
	}

	/**
	 * Simplex at 32 without fbm, the value the sparse variants share.
	 */
	@Override protected Noise treeDensityNoise(int seed) { return NoiseGenerator.simplex(seed, 32); }
	@Override public Noise surfaceNoise(Seed seed, float edge, float value) { return NoiseGenerator.constant(0f); }
}
