package com.zennolor.registeries.ecosystem.forest.ancient;

import com.zennolor.api.categorization.Climate;
import com.zennolor.api.terrain.Ecosystem;
import com.zennolor.registeries.Biomes;

public class MagicOrchard extends Ecosystem{

	public MagicOrchard(int id) {
		// apple_orchard is passed here and also registered under 0.
		super(id, Climate.ancientForest, Biomes.apple_orchard);
		
		register(1, Biomes.heather_field);
		register(0, Biomes.apple_orchard);
		register(0, Biomes.pear_orchard);
		register(0, Biomes.plum_orchard);
		register(2, Biomes.birch_meadow);
		register(2, Biomes.dense_tall_grassfield);
		register(2, Biomes.abandonedFarmland);
		// magic_swamp takes the place that swamp holds under 3 in the other ecosystems.
		register(3, Biomes.magic_swamp);
		register(5, Biomes.temperateLake);
		register(4, Biomes.temperateRiver);
	}
}
