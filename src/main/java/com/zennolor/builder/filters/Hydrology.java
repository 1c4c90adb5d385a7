/*
 * Erodes and deposits terrain by tracing water particles that start at sampled points of one 32 by
 * 32 block, then decays the block's flow values. run seeds each particle, and simulate moves it
 * over getPos heights, trading sediment through transferSediment and brush and adding to the flow
 * map until its volume runs low or it reaches coast, a river or a pond. Afterward evap scales each
 * flow in the block by 0.98. outOfBounds keeps particles ten cells away from every grid edge.
 */
package com.zennolor.builder.filters;

import com.zennolor.api.categorization.Placement;
import com.zennolor.api.chunk.BuilderChunk;
import com.zennolor.builder.GridCtx;
import com.zennolor.builder.ICtxAccessor;
import com.zennolor.core.Seed;
import com.zennolor.core.particles.IParticle;
import com.zennolor.core.particles.Particle;
import com.zennolor.core.pos.INeighbours;
import com.zennolor.core.pos.Pos2;
import com.zennolor.core.sampler.RandomSampler;
import com.zennolor.math.MathUtil;

import java.util.concurrent.CountDownLatch;

public class Hydrology implements Runnable, INeighbours, IParticle, ICtxAccessor {

    private final CountDownLatch latch;
    private final GridCtx ctx;

    private final Seed seed;
    private final int chunkX;
    private final int chunkZ;

    private final float inertia;
    private final float sedimentCapacity;
    private final float rate;
    private final float friction;
    private final float mRate;
    private final int clamp;

    public Hydrology(GridCtx ctx, CountDownLatch latch, Seed seed, int chunkX, int chunkZ) {
        this.ctx = ctx;
        this.latch = latch;
        this.seed = seed;
        this.chunkX = chunkX*32;
        this.chunkZ = chunkZ*32;
        inertia = 0.34f;
        friction = 0.65f;
        sedimentCapacity = 0.44f;
        rate = 0.16f;
        mRate = 0.02f;
        clamp = 6;
    }

    @Override
    public void run() {
        try {
            for (Pos2 pos : new RandomSampler().sample(16, 16, 32, seed.next(), 13)) {
                simulate(new HydrologyParticle(pos, chunkX, chunkZ));
            }
            evap();
        }finally {
            latch.countDown();
        }
    }


    public void simulate(HydrologyParticle p) {
        if (outOfBounds(p)) {
            return;
        }
        float tempMod = 0.25f*(1-getTemperature(ctx, p.getX(), p.getZ()));
        float rainMod = 0.5f*getRainfall(ctx, p.getX(), p.getZ());
        // Starting volume is 0.25 plus a cold term and a rain term: temperature 0.6 and rainfall
        // 0.4 give 0.25 + 0.1 + 0.2 = 0.55.
        p.volume = 0.25f + tempMod + rainMod;

        while (p.volume > mRate) {
            int x = p.getX();
            int z = p.getZ();

            move(p, inertia, 2);

            if (outOfBounds(p)) {
                break;
            }

            // The previous position is kept so that delta is the drop from the old cell to the new
            // one, and erosion and deposition act on the old cell.
            float delta = getPos(ctx, x, z) - getPos(ctx, p.getX(), p.getZ());
            float dist = p.velocity();

            // Capacity is negative when the particle climbs, so it is clamped to zero.
            float capacity = p.volume*sedimentCapacity*dist*delta;
            if (capacity < 0) {
                capacity = 0;
            }

            // Reaching ground below coast elevation ends the trace after one last transfer, with
            // capacity set to half the carried sediment.
            if (getPos(ctx, p.getX(), p.getZ()) < Placement.Elevation.coast.elevation) {
                transferSediment(x, z, p, delta, p.sediment*0.5f, rate);
                break;
            }

            transferSediment(x, z, p, delta, capacity, rate);

            //stream capacity grows
            float sFlow = dist*mRate;
            addFlowPos(ctx, x, z,sFlow);


            float stream = getFlowPos(ctx, x, z);

            //apply friction
            friction(p, friction*(1f-0.5f*stream));
            // Each step keeps 98% of volume, less where the stream is strong: a stream of 0.5
            // keeps 0.98 × 0.9 = 0.882.
            p.volume *= (1f-mRate)*(1f-0.2f*stream);

            //river: strong flow and the particle has stalled
            if (getFlowPos(ctx, p.getX(), p.getZ()) > 0.5f && dist < 0.01f) {
                break;
            }//ponds
            else if (getMoisture(ctx, x, z) > 0) {
                break;
            }

        }


        // Whatever sediment remains is dropped at the final cell.
        if (!outOfBounds(p)) {
            int x = p.getX();
            int z = p.getZ();

            addPos(ctx, x, z, p.sediment);
        }
    }

    /**
     * Climbing (delta < 0) fills the rise with up to |delta| of carried sediment; otherwise 16% of
     * the gap to capacity is deposited or eroded at the old cell. Example: capacity 0.3, sediment
     * 0.1 and delta 0.05 erode 0.16 × 0.05 = 0.008.
     */
    private void transferSediment(int x, int z, HydrologyParticle p, float delta, float capacity,  float rate) {
        if (delta < 0)
        {
            float transfer = MathUtil.min(MathUtil.abs(delta), p.sediment);
            brush(x,z,transfer);
            p.sediment -= transfer;
        } else if (p.sediment > capacity) {

            //deposit sediment at previous pos
            float transfer = rate*(p.sediment- capacity);

            //change height
            brush(x,z,transfer);

            p.sediment -= transfer;
        } else {

            //take sediment from previous pos
            float transfer = rate*MathUtil.min(capacity-p.sediment, delta);

            //change height
            brush(x,z,-transfer);

            //pick up sediment
            p.sediment += transfer;
        }
    }

    /**
     * Spreads transfer over the 3 by 3 cells with weights 1-2-1, 2-4-2 and 1-2-1, which sum to 16,
     * so the total added equals transfer: 0.16 gives 0.04 at the centre, 0.02 at each side and
     * 0.01 at each corner.
     */
    private void brush(int x, int z, float transfer) {
        transfer *= (1f/16f);

        addPos(ctx, x+1, z-1, transfer);
        addPos(ctx, x, z-1, 2f*transfer);
        addPos(ctx, x-1, z-1, transfer);

        addPos(ctx, x+1, z, 2f*transfer);
        addPos(ctx,x, z, 4f*transfer);
        addPos(ctx,x-1, z, 2f*transfer);

        addPos(ctx,x+1, z+1, transfer);
        addPos(ctx,x, z+1, 2f*transfer);
        addPos(ctx,x-1, z+1, transfer);
    }

    @Override
    public boolean outOfBounds(Particle p) {
        int x = p.getX();
        int z = p.getZ();
        return outOfBounds(x,z);
    }

    /**
     * With a margin of 10, x and z must both lie in 11 to size-11; for size 256 that is 11 to 245.
     */
    public boolean outOfBounds(int x, int z) {
        int c = clamp+4;
        if ( x <= c || x >= (ctx.size)-c) {
            return true;
        }
        return z <= c || z >= (ctx.size)-c;
    }

    @Override
    public float gradientX(int x, int z, int run) {
        // Positive when height falls toward +x across run cells on each side.
        float x1 = getPos(ctx,x-run, z);
        float x2 = getPos(ctx, x+run, z);
        return x1-x2;
    }

    @Override
    public float gradientZ(int x, int z, int run) {
        float z1 = getPos(ctx, x, z-run);
        float z2 = getPos(ctx, x, z+run);
        return z1-z2;
    }


    /**
     * Example: x 70 and z 33 select block (2,1) and write flows index 6*32+1 = 193.
     */
    private void setStreamPos(int x, int z, float val) {
        int continentX = x / 32;
        int continentZ = z / 32;
        BuilderChunk chunk = ctx.bChunks[continentX * ctx.chunkRows + continentZ];

        int dx = x - continentX*32;
        int dz = z - continentZ*32;
        chunk.getFlows()[dx*32+dz] = val;
    }

    private void evap() {
        for (int i = 0; i < 32; i++) {
            for (int j = 0; j < 32; j++) {
                int x = i+chunkX;
                int z = j+chunkZ;
                setStreamPos(x,z,(1f-mRate)*getFlowPos(ctx, x, z));
            }
        }
    }

}
