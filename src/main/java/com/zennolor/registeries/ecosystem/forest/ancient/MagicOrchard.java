/*
 * Builds an ecosystem in the ancient-forest climate around apple_orchard. It has one dry entry,
 * three orchard entries under normal, and three wet entries, and it uses magic_swamp in place of
 * the shared swamp biome.
 */
package com.zennolor.registeries.ecosystem.forest.ancient;

import com.zennolor.api.categorization.Climate;
import com.zennolor.api.categorization.Placement;
import com.zennolor.api.terrain.Ecosystem;
import com.zennolor.registeries.Biomes;

public class MagicOrchard extends Ecosystem{

	public MagicOrchard(int id) {
		super(id, Climate.ancientForest, Biomes.apple_orchard);
		
		register(Placement.Biome.dry, Biomes.heather_field);
		// apple_orchard is registered here as a normal entry as well as being the constructor
		// biome.
		register(Placement.Biome.normal, Biomes.apple_orchard);
		register(Placement.Biome.normal, Biomes.pear_orchard);
		register(Placement.Biome.normal, Biomes.plum_orchard);
		register(Placement.Biome.wet, Biomes.birch_meadow);
		register(Placement.Biome.wet, Biomes.dense_tall_grassfield);
		register(Placement.Biome.wet, Biomes.abandonedFarmland);
		register(Placement.Biome.swamp, Biomes.magic_swamp);
		register(Placement.Biome.lake, Biomes.temperateLake);
		register(Placement.Biome.river, Biomes.temperateRiver);
	}
}
