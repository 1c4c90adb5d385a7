/*
 * Builds a deciduous ecosystem around oakForest and passes an extra 5 to the constructor. The oak
 * variants carry extra integers: 3 for sparse, and 5 each for dry and wet. The meadows, grassfield
 * and water biomes use the two-argument form.
 */
package com.zennolor.registeries.ecosystem.forest.decidious;

import com.zennolor.api.categorization.Climate;
import com.zennolor.api.categorization.Placement;
import com.zennolor.api.terrain.Ecosystem;
import com.zennolor.registeries.Biomes;

public class OakForest extends Ecosystem{

	public OakForest(int id) {
		super(id, Climate.deciduousForest, Biomes.oakForest, 5);
		
		register(Placement.Biome.normal, Biomes.sparse_oakForest, 3);
		register(Placement.Biome.normal, Biomes.grassfield);
		register(Placement.Biome.dry, Biomes.daisy_meadow);
		register(Placement.Biome.dry, Biomes.dry_oakForest, 5);
		register(Placement.Biome.wet, Biomes.birch_meadow);
		register(Placement.Biome.wet, Biomes.lily_meadow);
		register(Placement.Biome.wet, Biomes.wet_oakForest, 5);
		register(Placement.Biome.swamp, Biomes.swamp);
		// The swamp placement holds two entries: the shared swamp biome and wet_clover_meadow.
		register(Placement.Biome.swamp, Biomes.wet_clover_meadow);
		register(Placement.Biome.lake, Biomes.temperateLake);
		register(Placement.Biome.river, Biomes.temperateRiver);
	}
}
