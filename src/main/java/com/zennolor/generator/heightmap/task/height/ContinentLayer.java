/*
 * Fills one 16 by 16 chunk with base height, temperature and moisture taken from the coarse
 * continent grid, as a Runnable chunk task. run converts the chunk's global origin to a grid cell
 * and calls renderChunk. renderChunk bilinearly interpolates the four surrounding grid cells
 * across the chunk's tiles. The shared latch is counted down in a finally block, so a waiting
 * caller is released even when rendering throws.
 */
package com.zennolor.generator.heightmap.task.height;

import com.zennolor.WorldConstants;
import com.zennolor.api.PosTranslator;
import com.zennolor.api.chunk.Chunk;
import com.zennolor.api.grid.ContinentPos;
import com.zennolor.api.grid.WorldGrid;
import com.zennolor.api.heightmap.HeightMap;
import com.zennolor.api.heightmap.IHeightMap;
import com.zennolor.math.MathUtil;

import java.util.concurrent.CountDownLatch;

public class ContinentLayer implements IHeightMap, Runnable {

    private final WorldGrid grid;
    private final HeightMap map;
    private final int i;
    private final int j;
    private final int startX;
    private final int startZ;
    /**
     * Counted down once per run, whether or not rendering succeeds.
     */
    private final CountDownLatch latch;

    public ContinentLayer(WorldGrid grid, HeightMap map, int i, int j, int x, int z, CountDownLatch latch){
        this.grid = grid;
        this.map = map;
        this.i = i;
        this.j = j;
        this.startX = x;
        this.startZ = z;
        this.latch = latch;
    }

    @Override
    public void run() {
        try {
            // i and j are chunk indices inside the map, so the chunk's global origin is startX + i
            // * 16 and startZ + j * 16.
            int chunkX = i * 16;
            int chunkZ = j * 16;
            int gridX = (int) PosTranslator.globalToGrid(startX + chunkX, grid.getSize());
            int gridZ = (int) PosTranslator.globalToGrid(startZ + chunkZ, grid.getSize());

            // Chunks are stored by i * rows + j.
            Chunk chunk = map.getChunk(i * rows + j);
            renderChunk(chunk, gridX, gridZ);
        } finally {
            latch.countDown();
        }

    }

    public void renderChunk(Chunk chunk, int gridX, int gridZ){

        // Chunks whose grid cell fails the bounds check get fixed values: height 256, temperature
        // 0, moisture 1 and zero flow; flow is written only in this branch.
        if (!MathUtil.inBounds(gridX, gridZ, 0, grid.getSize())) {
            for (int tileX = 0; tileX < 16; tileX++) {
                for (int tileZ = 0; tileZ < 16; tileZ++) {
                    int idx = tileX * 16 + tileZ;
                    chunk.getTile(idx).height = 16 * 16;
                    chunk.getTile(idx).temperature = 0.0f;
                    chunk.getTile(idx).moisture = 1.0f;
                    chunk.getTile(idx).flow = 0.0f;

                }
            }
            return;
        }

        // Get neighboring tiles; on the grid's last column and row the +1 neighbour is the cell
        // itself.
        int nextX = MathUtil.min(gridX + 1, grid.getSize() - 1);
        int nextZ = MathUtil.min(gridZ + 1, grid.getSize() - 1);
        ContinentPos topLeft     = grid.getPos(gridX, gridZ);
        ContinentPos topRight    = grid.getPos(nextX, gridZ);
        ContinentPos bottomLeft  = grid.getPos(gridX, nextZ);
        ContinentPos bottomRight = grid.getPos(nextX, nextZ);

        // Each tile advances 1/16 of a cell, so tx and tz run from 0 to 15/16 and the far-corner
        // weights never reach 1 inside one chunk.
        float t = 1f / 16;

        for (int tileX = 0; tileX < 16; tileX++) {
            for (int tileZ = 0; tileZ < 16; tileZ++) {
                float tx = tileX * t;
                float tz = tileZ * t;
                // Tiles are indexed x-major: tile (3, 5) is slot 3 * 16 + 5 = 53.
                int idx = tileX * 16 + tileZ;

                chunk.getTile(idx).height = MathUtil.biLerp(
                        topLeft.getHeight(), topRight.getHeight(), bottomLeft.getHeight(), bottomRight.getHeight(),
                        tx, tz) * WorldConstants.continentFactor;

                chunk.getTile(idx).temperature = MathUtil.biLerp(
                        topLeft.getTemperature(), topRight.getTemperature(), bottomLeft.getTemperature(), bottomRight.getTemperature(),
                        tx, tz);

                // Moisture is squeezed into a narrower band: an interpolated 0 becomes 0.2, 0.5
                // stays 0.5, and 1 becomes 0.8.
                chunk.getTile(idx).moisture = 0.2f + 0.6f * MathUtil.biLerp(
                        topLeft.getMoisture(), topRight.getMoisture(), bottomLeft.getMoisture(), bottomRight.getMoisture(),
                        tx, tz);

            }
        }

    }

}
