package com.zennolor.registeries.ecosystem.forest.coniferious;

import com.zennolor.api.categorization.Climate;
import com.zennolor.api.terrain.Ecosystem;
import com.zennolor.registeries.Biomes;

public class LarchForest extends Ecosystem{

	public LarchForest(int id) {
		super(id, Climate.coniferousForest, Biomes.larchForest, 13);
		
		// Indexes 0 to 2 hold only larch variants and meadows, with dry_ under 1 and wet_ under 2.
		register(0, Biomes.larchForest_flowers);
		register(0, Biomes.larchForest_artiplex, 3);
		register(0, Biomes.dense_larchForest, 2);
		register(1, Biomes.dry_larchForest, 8);
		register(1, Biomes.sparse_larchForest, 5);
		register(1, Biomes.daisy_meadow);
		register(2, Biomes.lily_meadow);
		register(2, Biomes.dense_grassfield);
		register(2, Biomes.wet_larchForest, 13);
		// From 3 up, each index pairs the shared biome with a larch-specific one.
		register(3, Biomes.swamp);
		register(3, Biomes.swamp_larchForest, 8);
		register(4, Biomes.temperateRiver);
		register(4, Biomes.river_larchForest, 3);
		register(5, Biomes.lake_larchForest, 3);
		register(5, Biomes.temperateLake);
	}
}
