/*
 * Sets up a savanna grassland with a tree density of 8, oak trees and the savanna temple. Grouped
 * curly grass is registered before the oak, and three more floras follow it. Pink chives is the
 * only flora here that passes false as its final flag. Tree density noise is simplex layered with
 * fbm(3), and surface noise is constant zero.
 */
package com.zennolor.registeries.biomes.grassfield;

import com.zennolor.NoiseGenerator;
import com.zennolor.api.features.flora.FloraSpawnRule;
import com.zennolor.api.terrain.Biome;
import com.zennolor.core.Seed;
import com.zennolor.noise2d.Noise;
import com.zennolor.registeries.Floras;
import com.zennolor.registeries.Structures;
import com.zennolor.registeries.Trees;

public class SavannaGrassfield extends Biome {

	public SavannaGrassfield(int id) {
		super(id);
		setTreeDensity(8);

		register(Floras.curly_grass, FloraSpawnRule.grouped, 0.5f, 1.0f, true);
		register(Trees.oak, 0.5f, 1.0f);
		register(Floras.thin_grass, FloraSpawnRule.dotted, 0.5f, 1.0f, true);
		register(Floras.dandelion, FloraSpawnRule.occasional, 0.5f, 1.0f, true);
		register(Floras.chives_pink, FloraSpawnRule.rare, 0.5f, 1.0f, false);

		register(Structures.savannaTemple);
	}

	protected Noise treeDensityNoise(int seed) {
		return NoiseGenerator.simplex(seed, 128).fbm(3);
	}

	public Noise surfaceNoise(Seed seed, float edge, float value) {
		return NoiseGenerator.constant(0.0f);
	}
}
