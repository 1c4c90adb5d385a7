/*
 * Builds a cool-desert ecosystem around the coolDesert biome with one added entry: the shared
 * swamp biome under the swamp placement.
 */
package com.zennolor.registeries.ecosystem.desert;

import com.zennolor.api.categorization.Climate;
import com.zennolor.api.categorization.Placement;
import com.zennolor.api.terrain.Ecosystem;
import com.zennolor.registeries.Biomes;

public class CoolDesert extends Ecosystem{

	public CoolDesert(int id) {
		super(id, Climate.coolDesert, Biomes.coolDesert);
		register(Placement.Biome.swamp, Biomes.swamp);
	}
}
