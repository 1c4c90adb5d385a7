/*
 * Builds the jacaranda forest biome from a single tree kind, plum, and four floras, with tree
 * density 1.4.
 */
package com.zennolor.registeries.biomes.forest.ancient;

import com.zennolor.NoiseGenerator;
import com.zennolor.api.features.flora.FloraSpawnRule;
import com.zennolor.api.terrain.Biome;
import com.zennolor.core.Seed;
import com.zennolor.noise2d.Noise;
import com.zennolor.registeries.Floras;
import com.zennolor.registeries.Trees;

/**
 * Flowering forest; Trees has no jacaranda, so plum trees stand in, over lilac and violet flowers.
 */
public class JacarandaForest extends Biome {

	public JacarandaForest(int id) {
		super(id);
		setTreeDensity(1.4f);

		register(Trees.plum, 0.5f, 1.0f);

		register(Floras.grass, FloraSpawnRule.full_coverage, 0.25f, 1.0f, false);
		// The three flowers pass true as the last argument while grass passes false, and each
		// starts at 0.5 or 0.75 rather than grass's 0.25.
		register(Floras.campanula_lilac, FloraSpawnRule.grouped, 0.75f, 1.0f, true);
		register(Floras.hydrangea_violet, FloraSpawnRule.occasional, 0.75f, 1.0f, true);
		register(Floras.chives_lilac, FloraSpawnRule.rare, 0.5f, 1.0f, true);
	}

	/**
	 * Plain simplex at 64, with no fbm layering.
	 */
	@Override protected Noise treeDensityNoise(int seed) { return NoiseGenerator.simplex(seed, 64); }
	@Override public Noise surfaceNoise(Seed seed, float edge, float value) { return NoiseGenerator.constant(0f); }
}
