/*
 * Sets up a lake biome with two plants, thin grass as dotted and nettle as occasional; with no
 * overrides, its tree density and surface noise are whatever Biome supplies.
 */
package com.zennolor.registeries.biomes.lake;

import com.zennolor.api.features.flora.FloraSpawnRule;
import com.zennolor.api.terrain.Biome;
import com.zennolor.registeries.Floras;

public class TemperateLake extends Biome {
	
	public TemperateLake(int id) {
		super(id);
		
		register(Floras.thin_grass, FloraSpawnRule.dotted, 0.5f, 1.0f, false);
		register(Floras.nettle, FloraSpawnRule.occasional, 0.5f, 1.0f, false);
	}

}
