/*
 * Builds a chaparral ecosystem around heather_field and passes an extra 5 to the constructor. It
 * adds entries for the normal, dry, wet, swamp, lake and river placements.
 */
package com.zennolor.registeries.ecosystem.chaparral;

import com.zennolor.api.categorization.Climate;
import com.zennolor.api.categorization.Placement;
import com.zennolor.api.terrain.Ecosystem;
import com.zennolor.registeries.Biomes;

public class Veluwe extends Ecosystem{

	public Veluwe(int id) {
		super(id, Climate.chaparral, Biomes.heather_field, 5);
		
		register(Placement.Biome.normal, Biomes.heather_meadow);
		register(Placement.Biome.dry, Biomes.dry_heather_meadow, 3);
		register(Placement.Biome.dry, Biomes.grassfield);
		// heather_field is both the constructor biome and a wet entry, here with an extra 2.
		// dry_heather_meadow carries 3, and the other entries use the two-argument form.
		register(Placement.Biome.wet, Biomes.heather_field, 2);
		register(Placement.Biome.wet, Biomes.wet_larchForest);
		register(Placement.Biome.wet, Biomes.beechForest);
		register(Placement.Biome.wet, Biomes.wet_oakForest);
		register(Placement.Biome.swamp, Biomes.swamp);
		register(Placement.Biome.lake, Biomes.temperateLake);
		register(Placement.Biome.river, Biomes.temperateRiver);
	}
}
