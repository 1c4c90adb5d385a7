/*
 * Stacks a configured list of named layers under each cell of a structure's rotated footprint.
 * generate turns the spawn into local coordinates, returns early for spawns outside the map, then
 * visits each in-bounds cell of the box. visit writes the layers downward, starting one below the
 * base height.
 */
package com.zennolor.features.structures;

import com.zennolor.api.features.Feature;
import com.zennolor.api.features.structures.BoundingBox;
import com.zennolor.api.features.structures.Structure;
import com.zennolor.api.features.structures.StructureFeature;
import com.zennolor.api.features.structures.StructureSpawn;
import com.zennolor.api.heightmap.HeightMap;
import com.zennolor.core.list.Pair;

public class Fundament extends StructureFeature {

    /**
     * Pairs of layer key and thickness, laid from top to bottom in array order.
     */
    private final Pair<String, Integer>[] layers;

    @SafeVarargs
    public Fundament(Pair<String, Integer> ... layers) {
        this.layers = layers;
    }

    @Override
    public void generate(HeightMap heightMap, StructureSpawn spawn, int startX, int startZ) {
        Structure structure = spawn.getStructure();
        int xPos = spawn.getX() - startX;
        int zPos = spawn.getZ() - startZ;
        if(!inBounds(xPos, zPos)) {
            return;
        }
        BoundingBox.Rotation rotation = BoundingBox.getRotation(spawn.getRotation());
        BoundingBox boundingBox = structure.getBoundingBox().transform(xPos, zPos, rotation, false);
        // The base height is the spawn height plus the box's lowest offset and the structure's
        // terrain offset.
        int yPos = spawn.getY() + boundingBox.getY0() + structure.terrainOffset;
        boundingBox.fill((x, z) -> {
            if (inBounds(x, z)) {
                visit(heightMap, x, yPos, z, 0);
            }
        });
    }

    @Override
    public void visit(HeightMap heightMap, int x, float yPos, int z, float blendFactor) {
        int y = ((int) yPos) - 1;
        for (Pair<String, Integer> layer: layers) {
            // Each layer spans from y minus its thickness up to y. For example, base 64 with
            // layers (a,2) then (b,3) puts a at 61..63 and b at 58..61.
            getColumn(heightMap, x, z).addFeature(new Feature(layer.v1, y - layer.v2, y));
            y -= layer.v2;
        }
    }
}
