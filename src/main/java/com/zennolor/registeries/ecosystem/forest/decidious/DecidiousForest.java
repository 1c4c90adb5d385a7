package com.zennolor.registeries.ecosystem.forest.decidious;

import com.zennolor.api.categorization.Climate;
import com.zennolor.api.terrain.Ecosystem;
import com.zennolor.registeries.Biomes;

public class DecidiousForest extends Ecosystem{

	public DecidiousForest(int id) {
		// oakForest is passed here; beechForest and grassfield join it under 0, and no entry
		// carries an extra number.
		super(id, Climate.deciduousForest, Biomes.oakForest);
		
		register(0, Biomes.beechForest);
		register(0 , Biomes.grassfield);
		register(1 , Biomes.dry_oakForest);
		register(1 , Biomes.dry_beechForest);
		register(1 , Biomes.heather_meadow);
		register(1, Biomes.sparse_grassfield);
		register(2 , Biomes.birch_meadow);
		register(2 , Biomes.wet_clover_meadow);
		register(2 , Biomes.mixed_flower_grassfield);
		register(2 , Biomes.wet_oakForest);
		register(3 , Biomes.swamp);
		register(5, Biomes.temperateLake);
		register(4, Biomes.temperateRiver);
	}
}
