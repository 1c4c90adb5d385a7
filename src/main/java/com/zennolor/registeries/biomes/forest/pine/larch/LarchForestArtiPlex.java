/*
 * Defines a larch biome whose ground cover is two artiplex floras, one grouped and one dotted,
 * plus rare nettle. All three use the same 0.75 to 1.0 pair given to the larch tree. No
 * setTreeDensity call is made, so Biome's own density applies. Tree density noise is unlayered
 * simplex, and the surface is constant zero.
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

public class LarchForestArtiPlex extends Biome {

	public LarchForestArtiPlex(int id) {
		super(id);

		register(Trees.larch, 0.75f, 1.0f);

		register(Floras.artiplex_shining, FloraSpawnRule.grouped, 0.75f, 1.0f, false);
		register(Floras.artiplex_green, FloraSpawnRule.dotted, 0.75f, 1.0f, false);

		register(Floras.nettle, FloraSpawnRule.rare, 0.75f, 1.0f, false);

		register(Structures.larchHouse);
	}

	protected Noise treeDensityNoise(int seed) {
		return NoiseGenerator.simplex(seed, 32);
	}

	public Noise surfaceNoise(Seed seed, float edge, float value) {
		return NoiseGenerator.constant(0.0f);
	}
}
