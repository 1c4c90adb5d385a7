/*
 * Builds the swamp larch biome: a peat_brown surface, larch and silver birch both from 0.5 to 1.0,
 * and curly grass as its one flora.
 */
package com.zennolor.registeries.biomes.forest.pine.larch;

import com.zennolor.NoiseGenerator;
import com.zennolor.api.features.flora.FloraSpawnRule;
import com.zennolor.api.terrain.Biome;
import com.zennolor.core.Seed;
import com.zennolor.noise2d.Noise;
import com.zennolor.registeries.Floras;
import com.zennolor.registeries.GeoRegistry;
import com.zennolor.registeries.Trees;

/**
 * Larch and birch on the peat of a swamp.
 */
public class SwampLarchForest extends Biome {

	public SwampLarchForest(int id) {
		super(id);
		// setSurface with peat_brown and 2f appears only here and in MagicSwamp; no other biome in
		// this document calls setSurface.
		setSurface(GeoRegistry.peat_brown, 2f);

		register(Trees.larch, 0.5f, 1.0f);
		register(Trees.silver_birch, 0.5f, 1.0f);

		register(Floras.curly_grass, FloraSpawnRule.occasional, 0.25f, 1.0f, true);
	}

	@Override protected Noise treeDensityNoise(int seed) { return NoiseGenerator.simplex(seed, 128).fbm(3); }
	@Override public Noise surfaceNoise(Seed seed, float edge, float value) { return NoiseGenerator.constant(0f); }
}
