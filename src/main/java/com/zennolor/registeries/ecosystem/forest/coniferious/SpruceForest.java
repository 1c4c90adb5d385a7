package com.zennolor.registeries.ecosystem.forest.coniferious;

import com.zennolor.api.categorization.Climate;
import com.zennolor.api.terrain.Ecosystem;
import com.zennolor.registeries.Biomes;

public class SpruceForest extends Ecosystem{

	public SpruceForest(int id) {
		// The dry and wet spruce variants carry 5 under 1 and 2; every other entry uses the
		// shorter call.
		super(id, Climate.coniferousForest, Biomes.spruceForest);
		
		register(1, Biomes.dry_spruceForest, 5);
		register(1, Biomes.sparse_grassfield);
		register(2, Biomes.wet_spruceForest, 5);
		register(2,Biomes.mixed_flower_grassfield);
		register(3, Biomes.swamp);
		register(5, Biomes.temperateLake);
		register(4, Biomes.temperateRiver);
	}
}
