/*
 * Configures a mixed pine biome. The constructor passes the id up to Biome, sets a tree density of
 * 1.4, and registers two tree kinds, three floras with spawn rules and five structures through the
 * overloaded register calls. Tree density noise is simplex layered by fbm(3). surfaceNoise ignores
 * its arguments and returns constant zero.
 */
package com.zennolor.registeries.biomes.forest.pine;

import com.zennolor.NoiseGenerator;
import com.zennolor.api.features.flora.FloraSpawnRule;
import com.zennolor.api.terrain.Biome;
import com.zennolor.core.Seed;
import com.zennolor.noise2d.Noise;
import com.zennolor.registeries.Floras;
import com.zennolor.registeries.Structures;
import com.zennolor.registeries.Trees;

/**
 * Mixed pine forest.
 */
public class PineForest extends Biome {

	public PineForest(int id) {
		super(id);
		setTreeDensity(1.4f);

		// Trees
		register(Trees.spruce, 0.25f, 1.0f);
		register(Trees.larch, 0.25f, 1.0f);

		// Flowers
		register(Floras.curly_grass, FloraSpawnRule.dotted, 0.25f, 1.0f, false);
		register(Floras.grass, FloraSpawnRule.full_coverage, 0.25f, 1.0f, false);

		// chives_lilac starts its range at 0.5, not the 0.25 used by both grasses above.
		register(Floras.chives_lilac, FloraSpawnRule.rare, 0.5f, 1.0f, false);

		register(Structures.spruceCabin);
		register(Structures.smallSpruceCabin);
		register(Structures.spruceHut);
		register(Structures.larchHouse);
		register(Structures.larchHut);
	}

	protected Noise treeDensityNoise(int seed) {
		return NoiseGenerator.simplex(seed, 121).fbm(3);
	}

	public Noise surfaceNoise(Seed seed, float edge, float value) {
		return NoiseGenerator.constant(0.0f);
	}
}
