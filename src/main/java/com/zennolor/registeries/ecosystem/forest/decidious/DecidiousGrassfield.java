package com.zennolor.registeries.ecosystem.forest.decidious;

import com.zennolor.api.categorization.Climate;
import com.zennolor.api.terrain.Ecosystem;
import com.zennolor.registeries.Biomes;

public class DecidiousGrassfield extends Ecosystem{

	public DecidiousGrassfield(int id) {
		// Index 0 holds forest biomes even though grassfield is passed here; index 2 mixes wet
		// forests, meadows and farmland.
		super(id, Climate.deciduousForest, Biomes.grassfield);
		
		register(0, Biomes.sparse_oakForest);
		register(0, Biomes.sparse_beechForest);
		register(0, Biomes.sparse_larchForest);
		register(0, Biomes.oakForest);
		register(0, Biomes.larchForest_flowers);
		register(1 ,Biomes.dry_clover_meadow);
		register(1 , Biomes.dry_grassfield);
		register(1, Biomes.sparse_grassfield);
		register(2 , Biomes.wet_oakForest);
		register(2 , Biomes.wet_beechForest);
		register(2 , Biomes.hydrangea_meadow);
		register(2 , Biomes.poppy_meadow);
		register(2, Biomes.mixed_flower_grassfield);
		register(2, Biomes.wet_grassfield);
		register(2, Biomes.abandonedFarmland);
		register(3 , Biomes.swamp);
		register(5, Biomes.temperateLake);
		register(4, Biomes.temperateRiver);
	}
}
