/*
 * Immutable, serializable record of a structure placement: the registry key, a rotation from 0 to
 * 3 and a block position. Only the key is stored, so getStructure and getIdentifier look the
 * structure up in Structures on every call and need the registry to hold that key.
 */
package com.zennolor.api.features.structures;

import com.zennolor.core.pos.Pos2;
import com.zennolor.registeries.Structures;

import java.io.Serializable;

public class StructureSpawn implements Serializable{

    private final int key;
    private final int rotation; //0 to 3
    private final int x, y, z;

    public static StructureSpawn of(int key, int rotation, int x, int y, int z){
        return new StructureSpawn(key, rotation, x, y, z);
    }

    private StructureSpawn(int key, int rotation, int x, int y, int z){
        this.key = key;
        this.rotation = rotation;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int getKey(){
        return key;
    }

    public Structure getStructure(){
        return Structures.get(key);
    }

    public String getIdentifier() {
        return getStructure().getIdentifier();
    }

    public int getRotation() {
        return rotation;
    }

    /**
     * Leaves out y; only x and z form the Pos2.
     */
    public Pos2 getPos(){
        return Pos2.of(x, z);
    }

    public int getX(){
        return x;
    }
    public int getY(){
        return y;
    }
    public int getZ(){
        return z;
    }
}
