/*
 * Configures a grassland biome with a tree density of 12, the highest among these biomes and
 * shared with the dense tall grass field. It registers silver and dwarf birch over 0 to 1, four
 * floras and the ruined castle. Grass covers fully and curly grass is grouped, while tall grass
 * and pink chives start at 0.5. Tree density noise is plain simplex, and surface noise is constant
 * zero.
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

public class DenseGrassField extends Biome {

	public DenseGrassField(int id) {
		super(id);
		setTreeDensity(12);

		register(Trees.silver_birch, 0, 1);
		register(Trees.dwarf_birch, 0, 1);

		register(Floras.grass, FloraSpawnRule.full_coverage, 0, 1, false);
		register(Floras.curly_grass, FloraSpawnRule.grouped, 0, 1, false);
		register(Floras.tall_grass, FloraSpawnRule.occasional, 0.5f, 1, false);
		register(Floras.chives_pink, FloraSpawnRule.rare, 0.5f, 1, false);

		register(Structures.ruinedCastle);
	}

	protected Noise treeDensityNoise(int seed) {
		return NoiseGenerator.simplex(seed, 128);
	}

	public Noise surfaceNoise(Seed seed, float edge, float value) {
		return NoiseGenerator.constant(0.0f);
	}
}
