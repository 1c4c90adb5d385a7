/*
 * Builds a hot-desert ecosystem from the hotDesert biome alone and registers no placement entries.
 */
package com.zennolor.registeries.ecosystem.desert;

import com.zennolor.api.categorization.Climate;
import com.zennolor.api.terrain.Ecosystem;
import com.zennolor.registeries.Biomes;

public class HotDesert extends Ecosystem{

	public HotDesert(int id) {
		super(id, Climate.hotDesert, Biomes.hotDesert);
	}
}
