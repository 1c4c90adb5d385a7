/*
 * Registers larch and dwarf birch over the same 0.25 to 0.75 pair with a tree density of 1.57,
 * plus the larch hut and no floras. Tree density noise is plain simplex, and surfaceNoise is
 * constant zero.
 */
package com.zennolor.registeries.biomes.forest.pine.larch;

import com.zennolor.NoiseGenerator;
import com.zennolor.api.terrain.Biome;
import com.zennolor.core.Seed;
import com.zennolor.noise2d.Noise;
import com.zennolor.registeries.Structures;
import com.zennolor.registeries.Trees;

public class SparseLarchForest extends Biome {

	public SparseLarchForest(int id) {
		super(id);

		setTreeDensity(1.57f);

		register(Trees.larch, 0.25f, 0.75f);
		register(Trees.dwarf_birch, 0.25f, 0.75f);

		register(Structures.larchHut);
	}

	protected Noise treeDensityNoise(int seed) {
		return NoiseGenerator.simplex(seed, 32);
	}

	public Noise surfaceNoise(Seed seed, float edge, float value) {
		return NoiseGenerator.constant(0.0f);
	}
}
