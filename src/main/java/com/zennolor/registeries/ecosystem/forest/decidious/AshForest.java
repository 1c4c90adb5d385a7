package com.zennolor.registeries.ecosystem.forest.decidious;

import com.zennolor.api.categorization.Climate;
import com.zennolor.api.terrain.Ecosystem;
import com.zennolor.registeries.Biomes;

public class AshForest extends Ecosystem{

	public AshForest(int id) {
		// The dry and wet ash variants carry 3, and sparse ash under 0 carries 2.
		super(id, Climate.deciduousForest, Biomes.ashForest, 5);
		
		register(0, Biomes.sparse_ashForest, 2);
		register(1, Biomes.mixed_flower_grassfield);
		register(1, Biomes.dry_ashForest, 3);
		register(2, Biomes.lily_meadow);
		register(2, Biomes.mixed_flower_meadow);
		register(2, Biomes.wet_ashForest, 3);
		register(3, Biomes.swamp);
		register(5, Biomes.temperateLake);
		register(4, Biomes.temperateRiver);
	}
}
