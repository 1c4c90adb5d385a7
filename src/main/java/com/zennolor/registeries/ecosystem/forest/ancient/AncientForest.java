/*
 * Builds an ancient-forest ecosystem around the ancientForest biome. It adds birch_meadow as the
 * dry entry, jacarandaForest as the wet entry, and the shared swamp, temperateLake and
 * temperateRiver biomes, and no call passes an extra integer.
 */
package com.zennolor.registeries.ecosystem.forest.ancient;

import com.zennolor.api.categorization.Climate;
import com.zennolor.api.categorization.Placement;
import com.zennolor.api.terrain.Ecosystem;
import com.zennolor.registeries.Biomes;

public class AncientForest extends Ecosystem{

	public AncientForest(int id) {
		super(id, Climate.ancientForest, Biomes.ancientForest);
		
		register(Placement.Biome.dry, Biomes.birch_meadow);
		register(Placement.Biome.wet, Biomes.jacarandaForest);
		register(Placement.Biome.swamp, Biomes.swamp);
		register(Placement.Biome.lake, Biomes.temperateLake);
		register(Placement.Biome.river, Biomes.temperateRiver);
	}
}
