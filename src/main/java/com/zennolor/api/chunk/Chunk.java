/*
 * Chunk output holding a tile of surface values and a column of strata and features per cell, plus
 * chunk-wide lists of tree positions and structure pieces; getters return the live arrays and
 * lists.
 */
package com.zennolor.api.chunk;

import com.zennolor.api.features.structures.StructurePiece;
import com.zennolor.api.features.trees.spawn.TreePos;

import java.util.ArrayList;

import static com.zennolor.WorldConstants.chunkSize;

public class Chunk {
    private final ChunkTile[] tile = new ChunkTile[256];
    private final Column[] column = new Column[256];

    private final ArrayList<TreePos> trees;
    private final ArrayList<StructurePiece> structures;
    public Chunk() {
        // Fills slot i * chunkSize + j, so with chunkSize 16 row 2, column 3 goes to 35; chunkSize
        // squared must not exceed 256.
        for(int i = 0; i < chunkSize; i++) {
            for (int j = 0; j < chunkSize; j++) {
                tile[i * chunkSize + j] = new ChunkTile();
                column[i * chunkSize + j] = new Column();
            }
        }

        trees = new ArrayList<>();
        structures = new ArrayList<>();
    }

    public ChunkTile[] getTiles() {return tile;}
    public ChunkTile getTile(int idx) {return tile[idx];}

    public Column[] getColumns() {return column;}
    public Column getColumn(int idx) {return column[idx];}

    public ArrayList<TreePos> getTrees() {return trees;}

    public boolean hasStructure(){return !structures.isEmpty();}
    public ArrayList<StructurePiece> getStructures() {return structures;}
}
