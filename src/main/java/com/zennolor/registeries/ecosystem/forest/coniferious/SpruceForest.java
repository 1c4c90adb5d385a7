/*
 * Builds a coniferous ecosystem around spruceForest. It adds one dry and one wet spruce variant,
 * each with an extra 5, one grassfield entry each for dry and wet, and the shared swamp, lake and
 * river biomes.
 */
package com.zennolor.registeries.ecosystem.forest.coniferious;

import com.zennolor.api.categorization.Climate;
import com.zennolor.api.categorization.Placement;
import com.zennolor.api.terrain.Ecosystem;
import com.zennolor.registeries.Biomes;

public class SpruceForest extends Ecosystem{

	public SpruceForest(int id) {
		super(id, Climate.coniferousForest, Biomes.spruceForest);
		
		register(Placement.Biome.dry, Biomes.dry_spruceForest, 5);
		register(Placement.Biome.dry, Biomes.sparse_grassfield);
		register(Placement.Biome.wet, Biomes.wet_spruceForest, 5);
		register(Placement.Biome.wet, Biomes.mixed_flower_grassfield);
		register(Placement.Biome.swamp, Biomes.swamp);
		register(Placement.Biome.lake, Biomes.temperateLake);
		register(Placement.Biome.river, Biomes.temperateRiver);
	}
}
