/*
 * Holds one biome sample at a float position with its noise value, an integer key resolved to a
 * Biome through the Biomes registry, and a growing list of structure spawns placed in it.
 */
package com.zennolor.api.cell;

import com.zennolor.api.features.structures.StructureSpawn;
import com.zennolor.api.terrain.Biome;
import com.zennolor.registeries.Biomes;

import java.io.Serializable;
import java.util.ArrayList;

public class BiomeCell implements Serializable {
    /**
     * Stays 0 until setConfig runs, and getBiome reads it again on each call.
     */
    private int key;
    private final float x, z;
    private final float value;
    private final ArrayList<StructureSpawn> structures;
    public BiomeCell(float value, float x, float z){
        this.x = x; this.z = z;
        this.value = value;

        structures = new ArrayList<>();
    }

    public void setConfig(int config){key = config;}
    public float getX() {return x;}
    public float getZ() {return z;}

    public boolean hasStructure() {return !structures.isEmpty();}
    public void add(StructureSpawn spawn){structures.add(spawn);}
    public ArrayList<StructureSpawn> getStructures() {return structures;}

    public int getKey() {return key;}
    public float getValue() {return value;}

    public Biome getBiome() {return Biomes.get(key);}
}
