/*
 * Builds the wet ash forest biome: tree density 1.2, silver birch and oak both registered with 0.5
 * and 1.0, and three floras, all passing false.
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
 * Wet ash forest, silver birch standing in for ash.
 */
public class WetAshForest extends Biome {

	public WetAshForest(int id) {
		super(id);
		setTreeDensity(1.2f);

		register(Trees.silver_birch, 0.5f, 1.0f);
		register(Trees.oak, 0.5f, 1.0f);

		register(Floras.grass, FloraSpawnRule.full_coverage, 0.25f, 1.0f, false);
		// tall_grass appears in no other biome in this document.
		register(Floras.tall_grass, FloraSpawnRule.grouped, 0.5f, 1.0f, false);
		register(Floras.nettle, FloraSpawnRule.occasional, 0.5f, 1.0f, false);
	}

	/**
	 * Simplex at 128 under fbm(3), as in AshForest.
	 */
	@Override protected Noise treeDensityNoise(int seed) { return NoiseGenerator.simplex(seed, 128).fbm(3); }
	@Override public Noise surfaceNoise(Seed seed, float edge, float value) { return NoiseGenerator.constant(0f); }
}
