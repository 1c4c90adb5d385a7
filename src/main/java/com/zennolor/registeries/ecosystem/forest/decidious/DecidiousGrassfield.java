/*
 * Builds a deciduous ecosystem around grassfield with eighteen entries. There are five normal
 * entries, mostly sparse or full forests; three dry grassfield or meadow entries; and seven wet
 * entries mixing forests, meadows, grassfields and abandonedFarmland. The shared swamp,
 * temperateLake and temperateRiver biomes are also added.
 */
package com.zennolor.registeries.ecosystem.forest.decidious;

import com.zennolor.api.categorization.Climate;
import com.zennolor.api.categorization.Placement;
import com.zennolor.api.terrain.Ecosystem;
import com.zennolor.registeries.Biomes;

public class DecidiousGrassfield extends Ecosystem{

	public DecidiousGrassfield(int id) {
		super(id, Climate.deciduousForest, Biomes.grassfield);
		
		register(Placement.Biome.normal, Biomes.sparse_oakForest);
		register(Placement.Biome.normal, Biomes.sparse_beechForest);
		// sparse_larchForest and larchForest_flowers add larch biomes to this deciduous ecosystem.
		// No call here passes an extra integer.
		register(Placement.Biome.normal, Biomes.sparse_larchForest);
		register(Placement.Biome.normal, Biomes.oakForest);
		register(Placement.Biome.normal, Biomes.larchForest_flowers);
		register(Placement.Biome.dry, Biomes.dry_clover_meadow);
		register(Placement.Biome.dry, Biomes.dry_grassfield);
		register(Placement.Biome.dry, Biomes.sparse_grassfield);
		register(Placement.Biome.wet, Biomes.wet_oakForest);
		register(Placement.Biome.wet, Biomes.wet_beechForest);
		register(Placement.Biome.wet, Biomes.hydrangea_meadow);
		register(Placement.Biome.wet, Biomes.poppy_meadow);
		register(Placement.Biome.wet, Biomes.mixed_flower_grassfield);
		register(Placement.Biome.wet, Biomes.wet_grassfield);
		register(Placement.Biome.wet, Biomes.abandonedFarmland);
		register(Placement.Biome.swamp, Biomes.swamp);
		register(Placement.Biome.lake, Biomes.temperateLake);
		register(Placement.Biome.river, Biomes.temperateRiver);
	}
}
