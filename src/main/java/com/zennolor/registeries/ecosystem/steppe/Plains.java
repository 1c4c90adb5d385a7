package com.zennolor.registeries.ecosystem.steppe;

import com.zennolor.api.categorization.Climate;
import com.zennolor.api.categorization.Placement;
import com.zennolor.api.terrain.Ecosystem;
import com.zennolor.registeries.Biomes;

public class Plains extends Ecosystem{

	/**
	 * Steppe grassfield with the shared swamp 3, river 4 and lake 5 entries. It is also the
	 * fallback for every climate without an ecosystem.
	 */
	public Plains(int id) {
		super(id, Climate.steppe, Biomes.grassfield);
		
		register(Placement.Biome.dry, Biomes.dry_grassfield);
		register(Placement.Biome.wet, Biomes.wet_grassfield);
		register(Placement.Biome.swamp, Biomes.swamp);
		register(Placement.Biome.lake, Biomes.temperateLake);
		register(Placement.Biome.river, Biomes.temperateRiver);
	}
}
