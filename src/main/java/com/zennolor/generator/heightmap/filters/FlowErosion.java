/*
 * Simulates rain drops running downhill over one 16 by 16 tile of the height map, picking up
 * sediment where the ground drops and depositing it where the ground rises or the load exceeds
 * capacity. run starts the drops, simulate moves one particle step by step through
 * IParticleFilter's move and friction, and brush and streamBrush spread height and flow changes
 * over nearby cells. Subclasses can watch each step through the eroding and heightChanged hooks.
 */
package com.zennolor.generator.heightmap.filters;

import com.zennolor.api.heightmap.HeightMap;
import com.zennolor.core.Seed;
import com.zennolor.core.particles.Particle;
import com.zennolor.core.pos.Pos2;
import com.zennolor.core.sampler.RandomSampler;
import com.zennolor.math.Distance;
import com.zennolor.math.MathUtil;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

public class FlowErosion implements IParticleFilter, Runnable {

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

    /**
     * Uses 21 drops per tile by default.
     */
    public FlowErosion(HeightMap map, CountDownLatch latch, Seed seed, float mRate, int indexX, int indexZ) {
        this(map, latch, seed, mRate, indexX, indexZ, 21);
    }

    protected FlowErosion(HeightMap map, CountDownLatch latch, Seed seed, float mRate, int indexX, int indexZ, int dropCount) {
        this.latch = latch;
        this.map = map;
        this.chunkX = indexX * 16;
        this.chunkZ = indexZ * 16;
        // Drop positions are sampled around the tile center chunkX + 8, chunkZ + 8; for indexX 2
        // the tile starts at 32 and the center is at 40.
        this.drops = new RandomSampler().sample(chunkX + 8, chunkZ + 8, 16, seed.next(), dropCount);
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
                // Drops that start below the water level are skipped.
                if (getHeightPos(map, x, z) < getWaterLevel(map, x, z)) {
                    continue;
                }
                ErosionParticle p = new ErosionParticle(pos);
                if (outOfBounds(p)) {
                    continue;
                }
                // Starting volume example: temperature 0.2, moisture 0.6 and flow 0.4 give 0.4 +
                // 0.2 + 0.1 = 0.7.
                float temperature = (((1f - getTemperaturePos(map, x, z)) * 0.5f));
                float moisture = ((1f - getMoisturePos(map, x, z)) * 0.5f);
                float flow = getFlowPos(map, x, z) * 0.25f;
                p.volume = flow + temperature + moisture;
                simulate(p);
            }
        } finally {
            latch.countDown();
        }
    }

    public void simulate(ErosionParticle p) {
        // With the mRate of 0.03 the generator passes and no stream, volume shrinks by 0.97 per
        // step, so a volume of 0.7 lasts about 103 steps.
        while (p.volume > mRate) {
            int x = p.getX();
            int z = p.getZ();
            move(map, p, inertia, run);
            if (outOfBounds(p)) {
                break;
            }
            float dist = p.velocity();
            // x and z hold the position from before the move, so delta is positive when the
            // particle moved downhill, and every brush below is applied at the old position.
            float delta = getHeightPos(map, x, z) - getHeightPos(map, p.getX(), p.getZ());
            // The capacity grows with volume, speed and drop height, and is clamped to zero when
            // moving uphill.
            float capacity = p.volume * sedimentCapacity * dist * delta;
            if (capacity < 0) {
                capacity = 0;
            }
            // Moving uphill deposits the smaller of the climb and the carried sediment.
            if (delta < 0) {
                float transfer = MathUtil.min(MathUtil.abs(delta), p.sediment);
                brush(map, x, z, run, transfer);
                p.sediment -= transfer;
            } else if (p.sediment > capacity) {
                float transfer = rate * (p.sediment - capacity);
                brush(map, x, z, run, transfer);
                p.sediment -= transfer;
            } else {
                // Otherwise the particle erodes 80 percent of the smaller of its free capacity and
                // the drop, lowering the ground and adding that amount to its sediment.
                float transfer = rate * (MathUtil.min((capacity - p.sediment), delta));
                eroding(x, z);
                brush(map, x, z, run, -transfer);
                p.sediment += transfer;
            }
            // Marks flow around the old position in proportion to speed; later steps read this
            // back to damp friction and volume.
            streamBrush(map, x, z, run, mRate * dist);
            float stream = getFlowPos(map, x, z);
            // Friction of 0.85 on dry ground weakens toward 0.425 where the stream value is 1, so
            // particles keep their speed longer in streams.
            friction(p, friction * (1f - 0.5f * stream));
            p.volume *= (1f - mRate) * (1f - 0.2f * stream);
            // Ends the run when the particle has almost stopped on a cell whose flow is above 0.5.
            if ((getFlowPos(map, p.getX(), p.getZ()) > 0.5f) && (dist < 0.01f)) {
                break;
            }
        }
    }

    private void brush(HeightMap map, int x, int z, int range, float transfer) {
        // A mask value of 1 cancels the change entirely; the change is then divided by range and
        // weighted by closeness.
        transfer *= (1f - getErosionMaskPos(map, x, z));
        float t = transfer / range;
        for (int i = -range; i < range; i++) {
            for (int j = -range; j < range; j++) {
                // With range 3 the weight is 1 at the center, about 0.67 one cell away, and cells
                // 3 or more away are skipped.
                float dist = 1f - (Distance.euclidean.apply(i, j) / range);
                if (dist <= 0) {
                    continue;
                }
                updateHeightPos(map, x + i, z + j, dist * t);
                heightChanged(x + i, z + j, dist * t);
            }
        }
    }

    /**
     * Called before an erosion step brushes the cells around x, z away.
     */
    protected void eroding(int x, int z) {
    }

    /**
     * Called for each cell the brush raised (amount above 0) or lowered, after its height changed.
     */
    protected void heightChanged(int x, int z, float amount) {
    }

    private void streamBrush(HeightMap map, int x, int z, int range, float v) {
        // The flow amount is divided by range squared, so with range 3 each cell gets at most v/9.
        float t = v / (range * range);
        for (int i = -range; i < range; i++) {
            for (int j = -range; j < range; j++) {
                float dist = 1f - (Distance.euclidean.apply(i, j) / range);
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
        // Uses a margin of 72 cells, much wider than the interface default of 8, and checks the
        // particle's integer position.
        int margin = 72;
        return (x <= margin) || (x >= heightMapSize - margin) || (z <= margin) || (z >= heightMapSize - margin);
    }
}
