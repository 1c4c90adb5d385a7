package com.zennolor.registeries.ecosystem.forest.decidious;

import com.zennolor.api.categorization.Climate;
import com.zennolor.api.terrain.Ecosystem;
import com.zennolor.registeries.Biomes;

public class OakForest extends Ecosystem{

	public OakForest(int id) {
		// Unlike the other forests, index 3 holds wet_clover_meadow besides swamp.
		super(id, Climate.deciduousForest, Biomes.oakForest, 5);
		
		// Sparse oak carries 3, and the dry and wet oak variants carry 5.
		register(0, Biomes.sparse_oakForest, 3);
		register(0 , Biomes.grassfield);
		register(1 , Biomes.daisy_meadow);
		register(1 , Biomes.dry_oakForest, 5);
		register(2 , Biomes.birch_meadow);
		register(2 , Biomes.lily_meadow);
		register(2 , Biomes.wet_oakForest, 5);
		register(3 , Biomes.swamp);
		register(3, Biomes.wet_clover_meadow);
		register(5, Biomes.temperateLake);
		register(4, Biomes.temperateRiver);
	}
}
