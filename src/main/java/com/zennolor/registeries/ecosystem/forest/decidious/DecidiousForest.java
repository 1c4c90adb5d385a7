/*
 * Builds a deciduous ecosystem around oakForest with two normal, four dry and four wet entries.
 * These mix oak and beech variants with meadows and grassfields, and the shared swamp,
 * temperateLake and temperateRiver biomes are added.
 */
package com.zennolor.registeries.ecosystem.forest.decidious;

import com.zennolor.api.categorization.Climate;
import com.zennolor.api.categorization.Placement;
import com.zennolor.api.terrain.Ecosystem;
import com.zennolor.registeries.Biomes;

public class DecidiousForest extends Ecosystem{

	public DecidiousForest(int id) {
		// No call here passes an extra integer. OakForest, built on the same oakForest biome,
		// passes 5 to its constructor and extra integers to its oak variants.
		super(id, Climate.deciduousForest, Biomes.oakForest);
		
		register(Placement.Biome.normal, Biomes.beechForest);
		register(Placement.Biome.normal, Biomes.grassfield);
		register(Placement.Biome.dry, Biomes.dry_oakForest);
		register(Placement.Biome.dry, Biomes.dry_beechForest);
		register(Placement.Biome.dry, Biomes.heather_meadow);
		register(Placement.Biome.dry, Biomes.sparse_grassfield);
		register(Placement.Biome.wet, Biomes.birch_meadow);
		register(Placement.Biome.wet, Biomes.wet_clover_meadow);
		register(Placement.Biome.wet, Biomes.mixed_flower_grassfield);
		register(Placement.Biome.wet, Biomes.wet_oakForest);
		register(Placement.Biome.swamp, Biomes.swamp);
		register(Placement.Biome.lake, Biomes.temperateLake);
		register(Placement.Biome.river, Biomes.temperateRiver);
	}
}
