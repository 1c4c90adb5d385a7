/*
 * Configures a white flower grassland with a tree density of 8, oak, the ruined castle, and
 * simplex tree noise with argument 16. Every flora passes true as its final flag. Grass covers
 * fully over 0.5 to 1.0, while dotted dandelion, dotted white clover and rare white lily use 1.0
 * for both float arguments.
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

public class WhiteFlowerGrassfield extends Biome {

	public WhiteFlowerGrassfield(int id) {
		super(id);
		setTreeDensity(8);

		register(Trees.oak, 0.5f, 1.0f);
		register(Floras.grass, FloraSpawnRule.full_coverage, 0.5f, 1.0f, true);

		register(Floras.dandelion, FloraSpawnRule.dotted, 1.0f, 1.0f, true);
		register(Floras.clover_white, FloraSpawnRule.dotted, 1.0f, 1.0f, true);

		// Spirea is the one flora here whose range starts at 0.0, so it spans 0.0 to 1.0 where its
		// neighbours are pinned at 1.0.
		register(Floras.spirea_green_white, FloraSpawnRule.occasional, 0.0f, 1.0f, true);
		register(Floras.lily_white, FloraSpawnRule.rare, 1.0f, 1.0f, true);

		register(Structures.ruinedCastle);
	}

	protected Noise treeDensityNoise(int seed) {
		return NoiseGenerator.simplex(seed, 16);
	}

	public Noise surfaceNoise(Seed seed, float edge, float value) {
		return NoiseGenerator.constant(0.0f);
	}
}
