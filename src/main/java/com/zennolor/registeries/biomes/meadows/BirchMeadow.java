/*
 * Sets up a meadow biome with dwarf birch as its only tree and four flowers: daisy as full cover,
 * dandelion grouped, cornflower dotted and dark bluebottle rare. It registers no grass.
 */
package com.zennolor.registeries.biomes.meadows;

import com.zennolor.Constant;
import com.zennolor.NoiseGenerator;
import com.zennolor.api.features.flora.FloraSpawnRule;
import com.zennolor.api.terrain.Biome;
import com.zennolor.core.Seed;
import com.zennolor.noise2d.Noise;
import com.zennolor.registeries.Floras;
import com.zennolor.registeries.Trees;

public class BirchMeadow extends Biome {

	public BirchMeadow(int id) {
		super(id);
		// Passes 8.0f here, whereas the oak and mixed flower meadows pass 1.3f and 1.57f.
		setTreeDensity(8.0f);
		
		// The tree overload takes two floats and no spawn rule; dwarf birch passes 0.5f, whereas
		// oak and silver birch pass 0.0f.
		register(Trees.dwarf_birch, 0.5f, 1.0f);
		
		register(Floras.daisy, FloraSpawnRule.full_coverage, 1.0f, 1.0f, true);
		register(Floras.dandelion, FloraSpawnRule.grouped, 1.0f, 1.0f, true);
		register(Floras.cornflower, FloraSpawnRule.dotted, 1.0f, 1.0f, true);
		register(Floras.bluebottle_dark, FloraSpawnRule.rare, 1.0f, 1.0f, true);
		
	}

	@Override
	protected Noise treeDensityNoise(int seed) {
		// A constant zero, even though setTreeDensity is called in the constructor.
		return Constant.of(0.0f);
	}

	@Override
	public Noise surfaceNoise(Seed seed, float edge, float value) {
		return NoiseGenerator.constant(0.0f);
	}

}
