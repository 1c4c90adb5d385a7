package com.zennolor.generator.column.filters;

import com.zennolor.api.heightmap.HeightMap;
import com.zennolor.core.Seed;
import com.zennolor.core.particles.Particle;
import com.zennolor.core.pos.Pos2;
import com.zennolor.core.sampler.RandomSampler;
import com.zennolor.generator.heightmap.filters.ErosionParticle;
import com.zennolor.generator.heightmap.filters.IParticleFilter;
import com.zennolor.math.Distance;
import com.zennolor.math.MathUtil;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

/**
 * The column twin of FlowErosion over one 16 by 16 block: drops roll downhill, eroding and
 * depositing as there, and the strata follow. Eroded height leaves the top of the columns, and
 * deposits are laid in the material the last eroded rock transports as.
 */
public class HydrologyFilter implements IParticleFilter, IColumnFilter, Runnable {

    private final CountDownLatch latch;
    private final HeightMap map;
    private final int chunkX;
    private final int chunkZ;

    private final ArrayList<Pos2> drops;
    private final float friction;
    private final float mRate;
    private final float inertia;
    private final int run;
    private final float rate;
    private final float sedimentCapacity;

    public HydrologyFilter(Seed seed, HeightMap map, CountDownLatch latch, float mRate, int i, int j) {
        this.latch = latch;
        this.map = map;
        this.chunkX = i * 16;
        this.chunkZ = j * 16;
        // The seed is shared by every task of a round, so it is drawn here on the queuing thread.
        // Two drops per block rather than FlowErosion's 21, as this runs 44 rounds per unit of
        // age against its 6.
        this.drops = new RandomSampler().sample(chunkX + 8, chunkZ + 8, 16, seed.next(), 2);
        this.friction = 0.85f;
        this.mRate = mRate;
        this.inertia = 0.32f;
        this.run = 3;
        this.rate = 0.8f;
        this.sedimentCapacity = 4.8f;
    }

    @Override
    public void run() {
        try {
            for (Pos2 pos : drops) {
                int x = pos.getX();
                int z = pos.getZ();
                ErosionParticle p = new ErosionParticle(pos);
                if (outOfBounds(p)) {
                    continue;
                }
                if (getHeightPos(map, x, z) < getWaterLevel(map, x, z)) {
                    continue;
                }
                float temperature = (((1f - getTemperaturePos(map, x, z)) * 0.5f));
                float moisture = ((1f - getMoisturePos(map, x, z)) * 0.5f);
                float flow = getFlowPos(map, x, z) * 0.25f;
                p.volume = flow + temperature + moisture;
                simulate(p, getTopRegistry(map, x, z).transports);
            }
        } finally {
            latch.countDown();
        }
    }

    /**
     * The same steps as FlowErosion.simulate. key is the material the carried sediment is laid
     * down as.
     */
    private void simulate(ErosionParticle p, int key) {
        while (p.volume > mRate) {
            int x = p.getX();
            int z = p.getZ();
            move(map, p, inertia, run);
            if (outOfBounds(p)) {
                break;
            }
            float dist = p.velocity();
            float delta = getHeightPos(map, x, z) - getHeightPos(map, p.getX(), p.getZ());
            float capacity = p.volume * sedimentCapacity * dist * delta;
            if (capacity < 0) {
                capacity = 0;
            }
            if (delta < 0) {
                float transfer = MathUtil.min(MathUtil.abs(delta), p.sediment);
                brush(x, z, transfer, key);
                p.sediment -= transfer;
            } else if (p.sediment > capacity) {
                float transfer = rate * (p.sediment - capacity);
                brush(x, z, transfer, key);
                p.sediment -= transfer;
            } else {
                float transfer = rate * (MathUtil.min((capacity - p.sediment), delta));
                key = getTopRegistry(map, x, z).transports;
                brush(x, z, -transfer, key);
                p.sediment += transfer;
            }
            streamBrush(x, z, mRate * dist);
            float stream = getFlowPos(map, x, z);
            friction(p, friction * (1f - 0.5f * stream));
            p.volume *= (1f - mRate) * (1f - 0.2f * stream);
            if ((getFlowPos(map, p.getX(), p.getZ()) > 0.5f) && (dist < 0.01f)) {
                break;
            }
        }
    }

    /**
     * FlowErosion's cone brush, which also adds or strips the strata of each cell it changes.
     */
    private void brush(int x, int z, float transfer, int key) {
        transfer *= (1f - getErosionMaskPos(map, x, z));
        float t = transfer / (float) run;
        for (int i = -run; i < run; i++) {
            for (int j = -run; j < run; j++) {
                float dist = 1f - (Distance.euclidean.apply(i, j) / (float) run);
                if (dist <= 0) {
                    continue;
                }
                float amount = dist * t;
                updateHeightPos(map, x + i, z + j, amount);
                if (amount > 0) {
                    addHeight(getColumn(map, x + i, z + j), amount, key);
                } else {
                    removeHeight(getColumn(map, x + i, z + j), -amount);
                }
            }
        }
    }

    private void streamBrush(int x, int z, float v) {
        float t = v / (float) (run * run);
        for (int i = -run; i < run; i++) {
            for (int j = -run; j < run; j++) {
                float dist = 1f - (Distance.euclidean.apply(i, j) / (float) run);
                if (dist <= 0) {
                    continue;
                }
                updateFlowPos(map, x + i, z + j, dist * t);
            }
        }
    }

    @Override
    public boolean outOfBounds(Particle p) {
        int x = p.getX();
        int z = p.getZ();
        // The same 72 cell margin as FlowErosion.
        int margin = 72;
        return (x <= margin) || (x >= 512 - margin) || (z <= margin) || (z >= 512 - margin);
    }
}
