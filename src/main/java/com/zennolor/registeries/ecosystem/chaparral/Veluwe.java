package com.zennolor.registeries.ecosystem.chaparral;

import com.zennolor.api.categorization.Climate;
import com.zennolor.api.terrain.Ecosystem;
import com.zennolor.registeries.Biomes;

public class Veluwe extends Ecosystem{

	public Veluwe(int id) {
		// heather_field is passed here and registered again under 2.
		super(id, Climate.chaparral, Biomes.heather_field, 5);
		
		register(0, Biomes.heather_meadow);
		register(1, Biomes.dry_heather_meadow, 3);
		register(1, Biomes.grassfield);
		register(2, Biomes.heather_field, 2);
		register(2, Biomes.wet_larchForest);
		register(2, Biomes.beechForest);
		register(2, Biomes.wet_oakForest);
		// Swamp under 3, river under 4 and lake under 5, as in the other ecosystems.
		register(3, Biomes.swamp);
		register(5, Biomes.temperateLake);
		register(4, Biomes.temperateRiver);
	}
}
