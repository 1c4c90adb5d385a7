/*
 * Abstract heightmap modifier attached to a structure: generate reshapes the heightmap for a spawn
 * at an origin, and visit receives weighted spawn heights per point.
 */
package com.zennolor.api.features.structures;

import com.zennolor.api.heightmap.HeightMap;
import com.zennolor.api.heightmap.HeightMapAccessor;

public abstract class StructureFeature implements HeightMapAccessor {

    //warps heightmap
    public abstract void generate(HeightMap heightMap, StructureSpawn spawn, int x0, int z0);

    //visitor for spawn heights
    public abstract void visit(HeightMap heightMap, int x, float y, int z, float weight);

    @Override
    public String toString() {
        return this.getClass().getSimpleName();
    }
}
