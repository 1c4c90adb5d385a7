/*
 * Splits a placed structure into 16-block pieces and hands each piece to the map chunk it lands
 * in. collectPieces lays out a grid of pieces over the bounding box, and run rotates them by the
 * spawn's rotation. run then moves them to world coordinates and adds each one to the chunk's
 * structure list when it falls inside this map. Pieces outside the map are dropped here, and the
 * latch is released in finally.
 */
package com.zennolor.generator.heightmap.task;

import com.zennolor.api.features.structures.BoundingBox;
import com.zennolor.api.features.structures.StructurePiece;
import com.zennolor.api.features.structures.StructureSpawn;
import com.zennolor.api.heightmap.HeightMap;
import com.zennolor.api.heightmap.HeightMapAccessor;
import com.zennolor.api.heightmap.IHeightMap;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class StructureSpawner implements Runnable, IHeightMap, HeightMapAccessor {

    private final HeightMap map;
    private final StructureSpawn spawn;
    private final int startX;
    private final int startZ;
    private final CountDownLatch latch;

    public StructureSpawner(HeightMap map, StructureSpawn spawn, int startX, int startZ, CountDownLatch latch) {
        this.map = map;
        this.spawn = spawn;
        this.startX = startX;
        this.startZ = startZ;
        this.latch = latch;
    }

    @Override
    public void run() {
        try {
            BoundingBox box = spawn.getStructure().getBoundingBox();
            // One piece per started 16 blocks, plus one. Sizes 32 and 40 both give 3 columns.
            int columns = (box.getSizeX() / 16) + 1;
            int rows = (box.getSizeZ() / 16) + 1;

            List<StructurePiece> pieces = collectPieces(spawn, box, columns, rows);

            for (StructurePiece piece : pieces) {
                // Only SOUTH, WEST and NORTH rotate. Any other rotation leaves the pieces as laid
                // out.
                switch (BoundingBox.getRotation(spawn.getRotation())) {
                    case SOUTH -> StructurePiece.rotatePoint(piece, BoundingBox.matrix90);
                    case WEST -> StructurePiece.rotatePoint(piece, BoundingBox.matrix180);
                    case NORTH -> StructurePiece.rotatePoint(piece, BoundingBox.matrix270);
                }
            }

            for (StructurePiece piece : pieces) {
                int dx = spawn.getX() + piece.getX();
                // Every piece gets the same y, which replaces the y given in collectPieces and
                // adds the structure's terrain offset.
                int dy = spawn.getY() + spawn.getStructure().terrainOffset + box.getY0();
                int dz = spawn.getZ() + piece.getZ();

                // World coordinates are stored on the piece before dx and dz are made relative to
                // the map origin.
                piece.setX(dx);
                piece.setY(dy);
                piece.setZ(dz);

                dx -= startX;
                dz -= startZ;

                // The check and chunk lookup use map-local coordinates. A piece outside this map
                // is not added anywhere by this task.
                if (inBounds(dx, dz))
                    map.getChunk(idx(dx, dz)).getStructures().add(piece);
            }
        } finally {
            latch.countDown();
        }
    }

    private List<StructurePiece> collectPieces(StructureSpawn spawn, BoundingBox box, int columns, int rows) {
        List<StructurePiece> matrix = new ArrayList<>();
        int k = 0;
        for (int i = 0; i < columns; i++) {
            for (int j = 0; j < rows; j++) {
                // The loops run with x in the outer loop, so the suffix k equals i * rows + j.
                // With 3 rows, column 1 and row 2 is piece 5.
                matrix.add(StructurePiece.of(spawn.getKey(), spawn.getIdentifier() + "_" + k, spawn.getRotation(),
                        (i * 16) + box.getX0(), spawn.getY() + box.getY0(), (j * 16) + box.getZ0()));
                k++;
            }
        }
        return matrix;
    }
}
