/*
 * Cell whose config selects an Ecosystem from the Ecosystems registry and which carries the biome
 * cells built for it as an array.
 */
package com.zennolor.api.cell;

import com.zennolor.api.terrain.Ecosystem;
import com.zennolor.registeries.Ecosystems;

import java.io.Serializable;
import java.util.List;

public class EcoSystemCell extends Cell implements Serializable {
    private BiomeCell[] biomes;
    public EcoSystemCell(float x, float z) {
        super(x, z);
    }

    public Ecosystem getEcosystem(){return Ecosystems.get(getConfig());}

    public BiomeCell[] getBiomes(){return biomes;}

    /**
     * Copies into a new array of the list's size; before this call getBiomes returns null.
     */
    public void setBiomes(List<BiomeCell> build) {
        BiomeCell[] array = new BiomeCell[build.size()];
        for(int i = 0; i < build.size(); i++){
            array[i] = build.get(i);
        }
        biomes = array;
    }


}
