/*
 * Builds a deciduous ecosystem around ashForest and passes an extra 5 to the constructor. The ash
 * variants carry extra integers: 2 for sparse, and 3 each for dry and wet. The meadows, grassfield
 * and shared water biomes use the two-argument form.
 */
package com.zennolor.registeries.ecosystem.forest.decidious;

import com.zennolor.api.categorization.Climate;
import com.zennolor.api.categorization.Placement;
import com.zennolor.api.terrain.Ecosystem;
import com.zennolor.registeries.Biomes;

public class AshForest extends Ecosystem{

	public AshForest(int id) {
		super(id, Climate.deciduousForest, Biomes.ashForest, 5);
		
		register(Placement.Biome.normal, Biomes.sparse_ashForest, 2);
		register(Placement.Biome.dry, Biomes.mixed_flower_grassfield);
		register(Placement.Biome.dry, Biomes.dry_ashForest, 3);
		register(Placement.Biome.wet, Biomes.lily_meadow);
		register(Placement.Biome.wet, Biomes.mixed_flower_meadow);
		register(Placement.Biome.wet, Biomes.wet_ashForest, 3);
		register(Placement.Biome.swamp, Biomes.swamp);
		register(Placement.Biome.lake, Biomes.temperateLake);
		register(Placement.Biome.river, Biomes.temperateRiver);
	}
}
