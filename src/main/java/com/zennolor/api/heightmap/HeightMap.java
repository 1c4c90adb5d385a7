/*
 * Keeps a square grid of rows × rows chunks (32 × 32 = 1024) in one flat array, all created by the
 * constructor. A chunk is found either by global coordinates or by a flat index laid out as chunkX
 * * rows + chunkZ.
 */
package com.zennolor.api.heightmap;

import com.zennolor.api.PosTranslator;
import com.zennolor.api.chunk.Chunk;
import com.zennolor.math.MathUtil;

import static com.zennolor.WorldConstants.chunkSize;

public class HeightMap implements IHeightMap {
    private final String key;
    public final Chunk[] chunks;
    public HeightMap(String key) {
        this.key = key;
        chunks = new Chunk[rows * rows];
        init();
    }
    private void init() {
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < rows; j++) {
                chunks[i * rows + j] = new Chunk();
            }
        }
    }
    /**
     * Measures the distance from the start of the areaSize-wide area holding the coordinate and
     * turns it into whole chunk steps. It then shifts both axes by offset / chunkSize chunks
     * before indexing row-major.
     */
    public Chunk getChunk(int globalX, int globalZ) {
        int mapStartX = PosTranslator.coordToChunkIdx(globalX, areaSize) * areaSize;
        int mapStartZ = PosTranslator.coordToChunkIdx(globalZ, areaSize) * areaSize;
        int deltaX = MathUtil.abs(mapStartX - globalX);
        int deltaZ = MathUtil.abs(mapStartZ - globalZ);
        int chunkX = deltaX / chunkSize;
        int chunkZ = deltaZ / chunkSize;
        int idxOffset = offset / chunkSize;
        chunkX += idxOffset;
        chunkZ += idxOffset;
        return chunks[chunkX * rows + chunkZ];
    }
    public Chunk getChunk(int idx) {
        return chunks[idx];
    }
}
