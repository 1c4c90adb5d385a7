/*
 * Builds the larch forest biome: tree density 1.4, larch from 0.25 to 1.0, curly grass and grass
 * from 0.75, and two larch structures.
 */
package com.zennolor.registeries.biomes.forest.pine.larch;

import com.zennolor.NoiseGenerator;
import com.zennolor.api.features.flora.FloraSpawnRule;
import com.zennolor.api.terrain.Biome;
import com.zennolor.core.Seed;
import com.zennolor.noise2d.Noise;
import com.zennolor.registeries.Floras;
import com.zennolor.registeries.Structures;
import com.zennolor.registeries.Trees;

/**
 * Larch forest, the plain form of the larch variants.
 */
public class LarchForest extends Biome {

	public LarchForest(int id) {
		super(id);
		setTreeDensity(1.4f);

		register(Trees.larch, 0.25f, 1.0f);

		register(Floras.curly_grass, FloraSpawnRule.dotted, 0.75f, 1.0f, false);
		register(Floras.grass, FloraSpawnRule.grouped, 0.75f, 1.0f, false);

		// Besides SpruceForest, this is the only biome in this document that registers structures,
		// through the one-argument register.
		register(Structures.larchHouse);
		register(Structures.larchHut);
	}

	/**
	 * Simplex at 64 under fbm(3).
	 */
	@Override protected Noise treeDensityNoise(int seed) { return NoiseGenerator.simplex(seed, 64).fbm(3); }
	@Override public Noise surfaceNoise(Seed seed, float edge, float value) { return NoiseGenerator.constant(0f); }
}
