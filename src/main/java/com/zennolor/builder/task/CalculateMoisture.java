/*
 * Computes a moisture value for each cell of one 32×32 block of the shared grid and writes it back
 * through the context accessors. Each cell combines a noise sample with the temperature, rainfall,
 * flow and elevation already stored for it, so those must be in the grid first. The latch is
 * counted down once the block is done.
 */
package com.zennolor.builder.task;

import com.zennolor.NoiseGenerator;
import com.zennolor.api.categorization.Placement;
import com.zennolor.builder.GridCtx;
import com.zennolor.builder.ICtxAccessor;
import com.zennolor.core.pos.INeighbours;
import com.zennolor.math.MapType;
import com.zennolor.noise2d.Noise;

import java.util.concurrent.CountDownLatch;

public class CalculateMoisture implements Runnable, INeighbours, ICtxAccessor {
    private final GridCtx ctx;
    private final CountDownLatch latch;
    private final int chunkX;
    private final int chunkZ;
    private final Noise noise;

    public CalculateMoisture(GridCtx ctx, CountDownLatch latch, int chunkIndexX, int chunkIndexZ) {
        this.ctx = ctx;
        this.latch = latch;
        this.chunkX = chunkIndexX * 32;
        this.chunkZ = chunkIndexZ * 32;
        this.noise = NoiseGenerator.simplex(ctx.seed, ctx.size / 12).fbm(3).map(MapType.quintic, .25f, .72f);
    }

    @Override
    public void run() {
        try {
            for (int i = 0; i < 32; ++i) {
                for (int j = 0; j < 32; ++j) {
                    int x = i + chunkX;
                    int z = j + chunkZ;

                    float n = (noise.getNoise(x, z)) * .5f;
                    float temperature = (.125f * (1 - getTemperature(ctx, x, z)));
                    float rainfall = getRainfall(ctx, x, z);
                    float flow = getFlowPos(ctx, x, z);
                    // Example: temperature .6, half-noise .25, rainfall .4 and flow .5 give .05 +
                    // .25 + .2 + .1 = .6.
                    float output = temperature + n + rainfall * flow + .25f * rainfall;
                    boolean nearCoast = getPos(ctx, x, z) > Placement.Elevation.coast.elevation - .05f;
                    // Cells at or below the coast elevation minus .05 are set to full moisture 1;
                    // only higher cells keep the hermite-remapped sum.
                    output = nearCoast ? MapType.hermite.apply(output, .05f, .95f) : 1f;
                    setMoisture(ctx, x, z, output);
                }
            }
        } finally {
            latch.countDown();
        }
    }
}
