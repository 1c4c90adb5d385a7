/*
 * Builds a coniferous ecosystem around larchForest and passes 13 to the constructor. It has
 * fifteen entries: three each for normal, dry and wet, and two each for swamp, river and lake.
 */
package com.zennolor.registeries.ecosystem.forest.coniferious;

import com.zennolor.api.categorization.Climate;
import com.zennolor.api.categorization.Placement;
import com.zennolor.api.terrain.Ecosystem;
import com.zennolor.registeries.Biomes;

public class LarchForest extends Ecosystem{

	public LarchForest(int id) {
		super(id, Climate.coniferousForest, Biomes.larchForest, 13);
		
		register(Placement.Biome.normal, Biomes.larchForest_flowers);
		register(Placement.Biome.normal, Biomes.larchForest_artiplex, 3);
		register(Placement.Biome.normal, Biomes.dense_larchForest, 2);
		// Larch variants carry an extra integer, from 2 for dense_larchForest up to 13 for
		// wet_larchForest. The meadows, dense_grassfield and the shared water biomes use the
		// two-argument form.
		register(Placement.Biome.dry, Biomes.dry_larchForest, 8);
		register(Placement.Biome.dry, Biomes.sparse_larchForest, 5);
		register(Placement.Biome.dry, Biomes.daisy_meadow);
		register(Placement.Biome.wet, Biomes.lily_meadow);
		register(Placement.Biome.wet, Biomes.dense_grassfield);
		register(Placement.Biome.wet, Biomes.wet_larchForest, 13);
		register(Placement.Biome.swamp, Biomes.swamp);
		// The swamp placement holds two entries: the shared swamp biome and swamp_larchForest with
		// 8.
		register(Placement.Biome.swamp, Biomes.swamp_larchForest, 8);
		register(Placement.Biome.river, Biomes.temperateRiver);
		register(Placement.Biome.river, Biomes.river_larchForest, 3);
		register(Placement.Biome.lake, Biomes.lake_larchForest, 3);
		register(Placement.Biome.lake, Biomes.temperateLake);
	}
}
