package com.zennolor.registeries.ecosystem.steppe;

import com.zennolor.api.categorization.Climate;
import com.zennolor.api.terrain.Ecosystem;
import com.zennolor.registeries.Biomes;

public class Plains extends Ecosystem{

	/**
	 * Steppe grassfield with the shared swamp 3, river 4 and lake 5 entries. It is also the
	 * fallback for every climate without an ecosystem.
	 */
	public Plains(int id) {
		super(id, Climate.steppe, Biomes.grassfield);
		
		register(1, Biomes.dry_grassfield);
		register(2, Biomes.wet_grassfield);
		register(3, Biomes.swamp);
		register(5, Biomes.temperateLake);
		register(4, Biomes.temperateRiver);
	}
}
