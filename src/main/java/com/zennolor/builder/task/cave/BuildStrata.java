/*
 * Builds the rock strata column for each cell of one 32×32 block and stores it in the shared grid.
 * Each cell's tile supplies the landform and surface height. The column is built for the centre of
 * the cell in global coordinates. The latch is counted down once at the end.
 */
package com.zennolor.builder.task.cave;

import com.zennolor.api.PosTranslator;
import com.zennolor.api.geology.Stratum;
import com.zennolor.api.terrain.Landform;
import com.zennolor.builder.GridCtx;
import com.zennolor.builder.ICtxAccessor;
import com.zennolor.builder.tile.Tile;
import com.zennolor.builder.tile.TileGenerator;
import com.zennolor.generator.column.task.StrataLayer;
import com.zennolor.registeries.Landforms;

import java.util.LinkedList;
import java.util.concurrent.CountDownLatch;

public class BuildStrata implements Runnable, ICtxAccessor {
    private final GridCtx ctx;
    private final TileGenerator generator;
    private final CountDownLatch latch;
    private final int chunkX;
    private final int chunkZ;

    public BuildStrata(GridCtx ctx, CountDownLatch latch, int chunkIndexX, int chunkIndexZ) {
        this.ctx = ctx;
        // Each task creates its own TileGenerator from the context.
        this.generator = new TileGenerator(ctx);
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
                    Tile tile = generator.apply(x, z);

                    Landform landform = Landforms.get(tile.landform);
                    // The column top is set 3 above the tile height. The +.5 offsets sample the
                    // centre of grid cell (x, z) when converting to global coordinates.
                    LinkedList<Stratum> strata = StrataLayer.buildStrataColumn(ctx.seed, landform, tile.getHeight() + 3, PosTranslator.gridToGlobal(x + .5f, ctx.size), PosTranslator.gridToGlobal(z + .5f, ctx.size));

                    setStrata(ctx, x, z, strata);
                }
            }
        } finally {
            latch.countDown();
        }
    }
}
