/*
 * Builds a chaparral ecosystem around the grassfield biome. It adds one entry each for the swamp,
 * lake and river placements, using the shared swamp, temperateLake and temperateRiver biomes.
 */
package com.zennolor.registeries.ecosystem.chaparral;

import com.zennolor.api.categorization.Climate;
import com.zennolor.api.categorization.Placement;
import com.zennolor.api.terrain.Ecosystem;
import com.zennolor.registeries.Biomes;

public class Grasslands extends Ecosystem{

	public Grasslands(int id) {
		super(id, Climate.chaparral, Biomes.grassfield);
		
		register(Placement.Biome.swamp, Biomes.swamp);
		register(Placement.Biome.lake, Biomes.temperateLake);
		register(Placement.Biome.river, Biomes.temperateRiver);
	}
}
