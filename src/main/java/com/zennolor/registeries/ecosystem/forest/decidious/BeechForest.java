/*
 * Builds a deciduous ecosystem around beechForest and passes 5 to the constructor. It has three
 * normal, two dry and three wet entries, plus the shared swamp, temperateLake and temperateRiver
 * biomes.
 */
package com.zennolor.registeries.ecosystem.forest.decidious;

import com.zennolor.api.categorization.Climate;
import com.zennolor.api.categorization.Placement;
import com.zennolor.api.terrain.Ecosystem;
import com.zennolor.registeries.Biomes;

public class BeechForest extends Ecosystem{

	public BeechForest(int id) {
		super(id, Climate.deciduousForest, Biomes.beechForest, 5);
		
		// Only the beech variants carry an extra integer: 5 for sparse_beechForest, and 3 each for
		// the dry and wet ones. The daisy, clover and birch meadows use the two-argument form.
		register(Placement.Biome.normal, Biomes.sparse_beechForest, 5);
		register(Placement.Biome.normal, Biomes.daisy_meadow);
		register(Placement.Biome.normal, Biomes.clover_meadow);
		register(Placement.Biome.dry, Biomes.dry_clover_meadow);
		register(Placement.Biome.dry, Biomes.dry_beechForest, 3);
		register(Placement.Biome.wet, Biomes.birch_meadow);
		register(Placement.Biome.wet, Biomes.wet_clover_meadow);
		register(Placement.Biome.wet, Biomes.wet_beechForest, 3);
		register(Placement.Biome.swamp, Biomes.swamp);
		register(Placement.Biome.lake, Biomes.temperateLake);
		register(Placement.Biome.river, Biomes.temperateRiver);
	}
}
