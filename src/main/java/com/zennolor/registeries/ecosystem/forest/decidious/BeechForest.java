package com.zennolor.registeries.ecosystem.forest.decidious;

import com.zennolor.api.categorization.Climate;
import com.zennolor.api.terrain.Ecosystem;
import com.zennolor.registeries.Biomes;

public class BeechForest extends Ecosystem{

	public BeechForest(int id) {
		// Sparse beech under 0 carries 5, and the dry and wet beech variants carry 3 each.
		super(id, Climate.deciduousForest, Biomes.beechForest, 5);
		
		register(0, Biomes.sparse_beechForest, 5);
		register(0, Biomes.daisy_meadow);
		register(0, Biomes.clover_meadow);
		register(1, Biomes.dry_clover_meadow);
		register(1, Biomes.dry_beechForest, 3);
		register(2, Biomes.birch_meadow);
		register(2, Biomes.wet_clover_meadow);
		register(2, Biomes.wet_beechForest, 3);
		// These are the shared swamp, river and lake entries.
		register(3, Biomes.swamp);
		register(5, Biomes.temperateLake);
		register(4, Biomes.temperateRiver);
	}
}
