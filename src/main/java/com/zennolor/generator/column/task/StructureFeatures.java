/*
 * Runs every feature of every structure spawn found in the area context against the height map,
 * with each feature receiving the map, its spawn and the area's start offsets. Spawns and their
 * features run in list order, and the class keeps no state of its own.
 */
package com.zennolor.generator.column.task;

import com.zennolor.api.features.structures.StructureFeature;
import com.zennolor.api.features.structures.StructureSpawn;
import com.zennolor.api.heightmap.HeightMap;
import com.zennolor.api.heightmap.HeightMapAccessor;
import com.zennolor.api.heightmap.IHeightMap;
import com.zennolor.generator.context.LocalAreaContext;

import java.util.ArrayList;

public class StructureFeatures implements IHeightMap, HeightMapAccessor {

    public void apply(HeightMap map, LocalAreaContext context, int startX, int startZ) {
        forSingleInstances(map, context.getStructures(), startX, startZ);
    }

    private void forSingleInstances(HeightMap map, ArrayList<StructureSpawn> structures, int startX, int startZ) {
        for (StructureSpawn spawn : structures) {
            for (StructureFeature feature : spawn.getStructure().getFeatures()) {
                feature.generate(map, spawn, startX, startZ);
            }
        }
    }

}
