package com.zennolor.registeries.ecosystem.forest.coniferious;

import com.zennolor.api.categorization.Climate;
import com.zennolor.api.terrain.Ecosystem;
import com.zennolor.registeries.Biomes;

public class PineForest extends Ecosystem{

	public PineForest(int id) {
		super(id, Climate.coniferousForest, Biomes.pineForest);
		
		// dry_ variants sit only under 1 and wet_ ones only under 2, as in the other forest
		// ecosystems.
		register(0, Biomes.spruceForest);
		register(0, Biomes.larchForest);
		register(0, Biomes.larchForest_flowers);
		register(0, Biomes.heather_meadow);
		register(1, Biomes.dry_heather_meadow);
		register(1, Biomes.sparse_grassfield);
		register(1, Biomes.sparse_larchForest);
		register(1, Biomes.dry_larchForest);
		register(1, Biomes.dry_spruceForest);
		register(2, Biomes.campanula_meadow);
		register(2, Biomes.foxglove_meadow);
		register(2, Biomes.dense_larchForest);
		register(2, Biomes.wet_larchForest);
		register(2, Biomes.wet_spruceForest);
		// Swamp under 3, river under 4 and lake under 5, matching the other forest ecosystems.
		register(3, Biomes.swamp);
		register(5, Biomes.temperateLake);
		register(4, Biomes.temperateRiver);
	}
}
