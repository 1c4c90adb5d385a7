/*
 * Levels a structure's footprint to a set height, then blurs the area around it so the terrain
 * slopes into the levelled cells. generate first sets each in-bounds cell of the rotated box to
 * the spawn height plus the terrain offset. It then runs range/2 blur passes over a second box
 * built with range. Each change updates the height map and the column together: raising adds
 * material of the top layer, and lowering removes height.
 */
package com.zennolor.features.structures;

import com.zennolor.api.features.structures.BoundingBox;
import com.zennolor.api.features.structures.Structure;
import com.zennolor.api.features.structures.StructureFeature;
import com.zennolor.api.features.structures.StructureSpawn;
import com.zennolor.api.heightmap.HeightMap;
import com.zennolor.generator.column.filters.IColumnFilter;
import com.zennolor.math.MathUtil;

public class SmoothArea extends StructureFeature implements IColumnFilter {

    /**
     * The width of the blend area. It also sets the number of blur passes and the margin kept from
     * the map edge.
     */
    private final int range;

    public SmoothArea(int range) {
        this.range = range;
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
        BoundingBox mainBox = structure.getBoundingBox().transform(xPos, zPos, rotation, false);
        // The same bounding box, transformed with range as an extra argument; the blur passes run
        // over its cells.
        BoundingBox rangeBox = structure.getBoundingBox().transform(xPos, zPos, rotation, range, false);
        int yPos = spawn.getY() + structure.terrainOffset;
        mainBox.fill((x, z) -> {
            if (inBounds(x, z)) {
                fill(heightMap, x, yPos, z);
            }
        });

        // range/2 passes, so range 1 gives none and range 5 gives two. A pass reads neighbour
        // heights that earlier cells of the same pass may already have changed.
        for (int loop = 0; loop < (range/2); loop++) {
            rangeBox.fill((x, z) -> {
                if (inBounds(x, z)) {
                    visit(heightMap, x, yPos, z, 0);
                }
            });
        }
    }

    @Override
    public boolean inBounds(int x, int z) {
        // Keeps range + 1 cells away from each edge, which leaves room for the blur's one-cell
        // neighbours. For example, range 4 gives a margin of 5.
        int max = range + 1;
        return MathUtil.inBounds(x, max, heightMapSize-max) && MathUtil.inBounds(z, max, heightMapSize-max);
    }

    @Override
    public void visit(HeightMap heightMap, int x, float y, int z, float blendFactor) {
        float newHeight = getBlurredHeight(heightMap, x, z);
        float oldHeight = getHeightPos(heightMap, x, z);
        // The signed difference moves the cell to the blurred value, and both branches pass it to
        // updateHeightPos.
        float height = newHeight - oldHeight;
        if (height > 0) {
            updateHeightPos(heightMap, x, z, height);
            addHeight(getColumn(heightMap, x, z), height, getTopLayer(heightMap, x, z).geoKey);
        }
        else {
            // A zero difference also takes this branch, with a removal of 0.
            updateHeightPos(heightMap, x, z, height);
            removeHeight(getColumn(heightMap, x, z), MathUtil.abs(height));
        }
    }

    private float getBlurredHeight(HeightMap heightMap, int x, int z) {
        // A 3x3 kernel weighting corners 1/16, edges 1/8 and the centre 1/4, which sum to 1. For
        // example, centre 10 with all neighbours 14 gives 2.5 + 7 + 3.5 = 13.
        float v0 = getHeightPos(heightMap, x - 1, z - 1) / 16;
        float v1 = getHeightPos(heightMap, x, z - 1) / 8;
        float v2 = getHeightPos(heightMap, x + 1, z - 1) / 16;
        float v3 = getHeightPos(heightMap, x - 1, z) / 8;
        float v4 = getHeightPos(heightMap, x, z) / 4;
        float v5 = getHeightPos(heightMap, x + 1, z) / 8;
        float v6 = getHeightPos(heightMap, x - 1, z + 1) / 16;
        float v7 = getHeightPos(heightMap, x, z + 1) / 8;
        float v8 = getHeightPos(heightMap, x + 1, z + 1) / 16;

        return v0 + v1 + v2 + v3 + v4 + v5 + v6 + v7 + v8;
    }

    private void fill(HeightMap heightMap, int x, float y, int z) {
        // Sets the cell to exactly y: raising adds top-layer material, and lowering removes the
        // excess.
        float newHeight = y;
        float oldHeight = getHeightPos(heightMap, x, z);
        float height = newHeight - oldHeight;
        if (height > 0) {
            updateHeightPos(heightMap, x, z, height);
            addHeight(getColumn(heightMap, x, z), height, getTopLayer(heightMap, x, z).geoKey);
        }
        else {
            updateHeightPos(heightMap, x, z, height);
            removeHeight(getColumn(heightMap, x, z), MathUtil.abs(height));
        }
    }
}
