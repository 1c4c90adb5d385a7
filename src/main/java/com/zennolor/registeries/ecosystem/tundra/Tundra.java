/*
 * Registers an ecosystem that pairs the tundra climate with the sparse grassfield biome under an
 * id the caller supplies.
 */
package com.zennolor.registeries.ecosystem.tundra;

import com.zennolor.api.categorization.Climate;
import com.zennolor.api.terrain.Ecosystem;
import com.zennolor.registeries.Biomes;

public class Tundra extends Ecosystem {
    public Tundra(int id) {
        super(id,Climate.tundra, Biomes.sparse_grassfield);
    }
}
