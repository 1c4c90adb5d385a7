/*
 * Builds a coniferous ecosystem around pineForest with seventeen entries: four normal, five dry
 * and five wet, drawn from spruce, larch, heather, grass and flower biomes. It also adds the
 * shared swamp, temperateLake and temperateRiver biomes.
 */
package com.zennolor.registeries.ecosystem.forest.coniferious;

import com.zennolor.api.categorization.Climate;
import com.zennolor.api.categorization.Placement;
import com.zennolor.api.terrain.Ecosystem;
import com.zennolor.registeries.Biomes;

public class PineForest extends Ecosystem{

	public PineForest(int id) {
		// Neither the constructor nor any register call here passes an extra integer, unlike
		// LarchForest in the same climate.
		super(id, Climate.coniferousForest, Biomes.pineForest);
		
		register(Placement.Biome.normal, Biomes.spruceForest);
		// larchForest, the constructor biome of LarchForest, appears here only as a plain normal
		// entry.
		register(Placement.Biome.normal, Biomes.larchForest);
		register(Placement.Biome.normal, Biomes.larchForest_flowers);
		register(Placement.Biome.normal, Biomes.heather_meadow);
		register(Placement.Biome.dry, Biomes.dry_heather_meadow);
		register(Placement.Biome.dry, Biomes.sparse_grassfield);
		register(Placement.Biome.dry, Biomes.sparse_larchForest);
		register(Placement.Biome.dry, Biomes.dry_larchForest);
		register(Placement.Biome.dry, Biomes.dry_spruceForest);
		register(Placement.Biome.wet, Biomes.campanula_meadow);
		register(Placement.Biome.wet, Biomes.foxglove_meadow);
		register(Placement.Biome.wet, Biomes.dense_larchForest);
		register(Placement.Biome.wet, Biomes.wet_larchForest);
		register(Placement.Biome.wet, Biomes.wet_spruceForest);
		register(Placement.Biome.swamp, Biomes.swamp);
		register(Placement.Biome.lake, Biomes.temperateLake);
		register(Placement.Biome.river, Biomes.temperateRiver);
	}
}
