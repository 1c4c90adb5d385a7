/*
 * Uses the same trees, tree density of 12, simplex argument and ruined castle as the dense grass
 * field. Here tall grass is the full-coverage flora, curly grass is grouped, tall curly grass is
 * occasional and pink chives is rare, and the last two start at 0.5. surfaceNoise ignores its
 * arguments and returns constant zero.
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

public class DenseTallGrassField extends Biome {

	public DenseTallGrassField(int id) {
		super(id);
		setTreeDensity(12);

		register(Trees.silver_birch, 0, 1);
		register(Trees.dwarf_birch, 0, 1);

		register(Floras.tall_grass, FloraSpawnRule.full_coverage, 0, 1, false);

		register(Floras.curly_grass, FloraSpawnRule.grouped, 0, 1, false);
		register(Floras.tall_curly_grass, FloraSpawnRule.occasional, 0.5f, 1, false);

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
