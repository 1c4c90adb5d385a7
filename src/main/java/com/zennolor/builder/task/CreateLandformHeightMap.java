/*
 * Fills one 32×32 block of the grid with landform data. For each cell a fresh Tile goes through
 * the generator's landform pass. Its height is stored scaled down, and the cell's stored elevation
 * is moved toward the landform elevation. The latch is counted down once per block.
 */
package com.zennolor.builder.task;

import com.zennolor.WorldConstants;
import com.zennolor.builder.GridCtx;
import com.zennolor.builder.ICtxAccessor;
import com.zennolor.builder.tile.Tile;
import com.zennolor.builder.tile.TileGenerator;
import com.zennolor.math.MathUtil;

import java.util.concurrent.CountDownLatch;

public class CreateLandformHeightMap implements Runnable, ICtxAccessor {
    private final TileGenerator generator;
    private final GridCtx ctx;
    private final CountDownLatch latch;
    private final int chunkX;
    private final int chunkZ;

    public CreateLandformHeightMap(TileGenerator generator, GridCtx ctx, CountDownLatch latch, int chunkIndexX, int chunkIndexZ) {
        this.generator = generator;
        this.ctx = ctx;
        this.latch = latch;
        this.chunkX = chunkIndexX * 32;
        this.chunkZ = chunkIndexZ * 32;
    }

    @Override
    public void run() {
        try {
            for (int i = 0; i < 32; ++i) {
                for (int j = 0; j < 32; ++j) {
                    int x = chunkX + i;
                    int z = chunkZ + j;

                    Tile tile = new Tile();
                    generator.applyLandform(tile, x, z);

                    // The height is stored divided by landformFactor; the lake carving in
                    // UpdateHeightMap multiplies it back before working in world height.
                    setLandformHeight(ctx, x, z, tile.landformHeight / WorldConstants.landformFactor);
                    // The current elevation is read first, so this blends into what earlier passes
                    // wrote, giving the landform elevation a weight of 0.22 instead of replacing
                    // it.
                    setPos(ctx, x, z, MathUtil.lerp(getPos(ctx, x, z), tile.landformElevation, 0.22f));
                }
            }
        } finally {
            latch.countDown();
        }
    }
}
