/*
 * Registers three flora kinds for a river biome, each over .5 to 1. Tree density and surface noise
 * are left to Biome's own methods, since neither is overridden.
 */
package com.zennolor.registeries.biomes.river;

import com.zennolor.api.features.flora.FloraSpawnRule;
import com.zennolor.api.terrain.Biome;
import com.zennolor.registeries.Floras;

public class TemperateRiver extends Biome {
    public TemperateRiver(int id) {
        super(id);

        register(Floras.thin_grass, FloraSpawnRule.full_coverage, .5f, 1f, false);
        register(Floras.nettle, FloraSpawnRule.occasional, .5f, 1f, false);
        register(Floras.chives_lilac, FloraSpawnRule.rare, .5f, 1f, false);
    }
}
