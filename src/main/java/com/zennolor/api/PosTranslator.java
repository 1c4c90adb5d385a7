/*
 * Converts between global block coordinates, grid cells and chunk or area indices, using the
 * world-wide chunk size.
 */
package com.zennolor.api;

import com.zennolor.math.MathUtil;

import static com.zennolor.WorldConstants.chunkSize;

public class PosTranslator {

    // Offset so the division rounds down for negative coordinates
    private static final int p = 200_000;

    /**
     * The grid is centred on the origin. With a gridSize of 64, globalSize is 32 * 16 = 512, and
     * -512..512 is passed to range as the source span for grid cells 0..gridSize.
     */
    public static float globalToGrid(int coord, int gridSize) {
        float globalSize = ((gridSize / 2f) * chunkSize);
        return MathUtil.range(coord, -globalSize, globalSize, 0, gridSize);
    }

    public static int gridToGlobal(float coord, int gridSize) {
        float globalSize = ((gridSize * chunkSize) / 2);
        return MathUtil.round(MathUtil.range(coord, 0, gridSize, -globalSize, globalSize));
    }

    public static int coordToChunkIdx(int coord, int area) {
        // Java integer division truncates toward zero, so coordinates are shifted positive first
        // to get floor division. For coord -1 and area 16: (-1 + 3,200,000) / 16 = 199,999, then
        // minus 200,000 gives -1. This holds only while coord >= -200,000 * area and p * area fits
        // in an int.
        return ((coord + p * area) / area) - p;
    }

    public static int globalCoordtoLocalArea(int coord, int area) {
        // Java's % keeps the sign of the dividend, so -1 % 16 is -1, and adding area maps it to
        // 15.
        int local = coord % area;
        if (local < 0)
            local += area;
        return local;
    }

    /**
     * This is plain truncating division, so unlike coordToChunkIdx it rounds negative values
     * toward zero. The parameter hides the imported chunkSize constant.
     */
    public static int getChunkIdx(int gridX, int chunkSize) {
        return (gridX / chunkSize);
    }


}
