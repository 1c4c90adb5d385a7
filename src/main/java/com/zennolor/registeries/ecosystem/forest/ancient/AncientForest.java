package com.zennolor.registeries.ecosystem.forest.ancient;

import com.zennolor.api.categorization.Climate;
import com.zennolor.api.terrain.Ecosystem;
import com.zennolor.registeries.Biomes;

public class AncientForest extends Ecosystem{

	/**
	 * Only one entry each under 1 and 2, plus the shared swamp, river and lake entries.
	 */
	public AncientForest(int id) {
		super(id, Climate.ancientForest, Biomes.ancientForest);
		
		register(1, Biomes.birch_meadow);
		register(2, Biomes.jacarandaForest);
		register(3, Biomes.swamp);
		register(5, Biomes.temperateLake);
		register(4, Biomes.temperateRiver);
	}
}
