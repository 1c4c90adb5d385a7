/*
 * A Structure that cannot hold children: registerChild does nothing and hasChildren always returns
 * false. Every instance registers a SmoothArea(5) feature when it is built.
 */
package com.zennolor.api.features.structures;

import com.zennolor.features.structures.SmoothArea;
import com.zennolor.registeries.core.RegistryObject;

public class StructureChild extends Structure{

    public StructureChild(int key, String path, String name, int cornerOffsetLeft, int cornerOffsetForth, int length, int width, int yOffset, float spawnRadius){
        super(key, path, name, cornerOffsetLeft, cornerOffsetForth, length, width, yOffset, 0, spawnRadius, 0, 0);
        this.register(new SmoothArea(5));
    }

    public void registerChild(RegistryObject<Structure> structure, int min, int max){
        //no children allowed
    }

    public boolean hasChildren(){
        return false;
    }
}
