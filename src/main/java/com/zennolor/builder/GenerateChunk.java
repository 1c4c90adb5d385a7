/*
 * Fills one 32 by 32 chunk of the continent grid with its starting maps, as a Runnable task. run
 * builds height, temperature and rainfall from the world type's noise, sampled at positions offset
 * by startX and startZ. It then zeroes the flow map. All results go into the chunk and builder
 * chunk objects passed in by the caller. The latch is counted down even if a step throws.
 */
package com.zennolor.builder;

import com.zennolor.api.chunk.BuilderChunk;
import com.zennolor.api.chunk.ContinentChunk;
import com.zennolor.core.Seed;
import com.zennolor.math.MathUtil;
import com.zennolor.noise2d.Noise;
import com.zennolor.registeries.worldtypes.WorldType;

import java.util.concurrent.CountDownLatch;

public class GenerateChunk implements Runnable {
    /**
     * Shared with the caller, which can wait on it until every chunk task has counted down.
     */
    private final CountDownLatch latch;
    private final WorldType type;
    private final Seed seed;
    private final int size;

    // REF
    private final ContinentChunk chunk;
    private final BuilderChunk bChunk;

    private final int startX, startZ;

    public GenerateChunk(GridCtx ctx, CountDownLatch latch, ContinentChunk chunk, BuilderChunk builderChunk, int startX, int startZ) {
        this.type = ctx.type;
        this.latch = latch;
        // Each task makes its own Seed from the int seed in the context, so tasks hold no shared
        // Seed object.
        this.seed = new Seed(ctx.seed);
        this.size = ctx.size;

        this.chunk = chunk;
        this.bChunk = builderChunk;

        this.startX = startX;
        this.startZ = startZ;
    }

    @Override
    public void run() {
        try {
            generateHeightMap();
            generateTemperature();
            generateRainfall();
            initFlows();
        } finally {
            latch.countDown();
        }
    }

    public void generateHeightMap() {
        // Noise is fetched from the world type once per call, then sampled at each of the 1024
        // cells.
        Noise noise = type.continent(seed, size);

        for (int i = 0; i < 32; i++)
            for (int j = 0; j < 32; j++) {
                // Index i * 32 + j matches ICtxAccessor's dx * 32 + dz, so i runs along x and j
                // along z. For example, i = 2, j = 5 is slot 69.
                int idx = i * 32 + j;
                int x = i + startX;
                int z = j + startZ;

                // Noise goes through float01 before storage, the same step the ICtxAccessor add
                // methods use.
                chunk.getHeightmap()[idx] = MathUtil.float01(noise.getNoise(x, z));
            }
    }

    public void generateTemperature() {
        Noise noise = type.temparature(seed, size);

        for (int i = 0; i < 32; i++)
            for (int j = 0; j < 32; j++) {
                int idx = i * 32 + j;
                int x = i + startX;
                int z = j + startZ;

                chunk.getTemperature()[idx] = MathUtil.float01(noise.getNoise(x, z));
            }
    }

    public void generateRainfall() {
        Noise noise = type.rainfall(seed, size);

        for (int i = 0; i < 32; i++)
            for (int j = 0; j < 32; j++) {
                int idx = i * 32 + j;
                int x = i + startX;
                int z = j + startZ;

                // Rainfall goes to the builder chunk, while height and temperature go to the
                // continent chunk.
                bChunk.getRainfall()[idx] = MathUtil.float01(noise.getNoise(x, z));
            }
    }

    /**
     * Sets every flow slot to 0 so later addFlowPos sums start from zero.
     */
    private void initFlows() {
        for (int i = 0; i < 32; i++)
            for (int j = 0; j < 32; j++) {
                int idx = i * 32 + j;
                bChunk.getFlows()[idx] = 0;
            }
    }
}
