/*
 * Registers oak, four floras and the ruined castle with a tree density of 8. Every flora uses 0.5
 * to 1.0 and passes true as its final flag. Grass gives full coverage, while cornflower, dandelion
 * and daisy step from dotted to occasional to rare. Tree density noise is plain simplex with
 * argument 16, and surface noise is constant zero.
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

public class MixedFlowerGrassfield extends Biome {

	public MixedFlowerGrassfield(int id) {
		super(id);
		setTreeDensity(8);

		register(Trees.oak, 0.5f, 1.0f);
		register(Floras.grass, FloraSpawnRule.full_coverage, 0.5f, 1.0f, true);
		register(Floras.cornflower, FloraSpawnRule.dotted, 0.5f, 1.0f, true);
		register(Floras.dandelion, FloraSpawnRule.occasional, 0.5f, 1.0f, true);
		register(Floras.daisy, FloraSpawnRule.rare, 0.5f, 1.0f, true);

		register(Structures.ruinedCastle);
	}

	protected Noise treeDensityNoise(int seed) {
		return NoiseGenerator.simplex(seed, 16);
	}

	public Noise surfaceNoise(Seed seed, float edge, float value) {
		return NoiseGenerator.constant(0.0f);
	}
}
