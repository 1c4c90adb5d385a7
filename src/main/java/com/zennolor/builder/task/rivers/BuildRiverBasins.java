/*
 * Traces rivers by sending a hydrology particle downhill from each spawn and recording a node
 * every nodeDistance cells travelled. A trace becomes a RiverBasin only if it falls below coast
 * elevation minus 0.1 at more than nine node distances from its start. Leaving the border margin
 * or running out of volume discards it. run adds the basins to the shared buffer and counts down
 * the latch in a finally block, so a waiting thread is released even if a trace throws.
 */
package com.zennolor.builder.task.rivers;

import com.zennolor.World;
import com.zennolor.WorldConstants;
import com.zennolor.api.categorization.Placement;
import com.zennolor.api.rivers.River;
import com.zennolor.api.rivers.RiverBasin;
import com.zennolor.api.rivers.RiverConstants;
import com.zennolor.api.rivers.RiverNode;
import com.zennolor.builder.GridCtx;
import com.zennolor.builder.ICtxAccessor;
import com.zennolor.builder.filters.HydrologyParticle;
import com.zennolor.core.Seed;
import com.zennolor.core.particles.IParticle;
import com.zennolor.core.particles.Particle;
import com.zennolor.core.pos.INeighbours;
import com.zennolor.core.pos.Pos2;
import com.zennolor.core.vector.Vec2;
import com.zennolor.math.Distance;
import com.zennolor.math.MathUtil;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

public class BuildRiverBasins implements Runnable, INeighbours, IParticle, ICtxAccessor {
    
    private final CountDownLatch latch;
    private final CopyOnWriteArrayList<RiverBasin> buffer;
    private final ArrayList<Pos2> spawns;
    private final GridCtx ctx;
    private final int clamp;
    private final float friction;
    private final float density;
    private final float minDist;

    public BuildRiverBasins(GridCtx ctx, CopyOnWriteArrayList<RiverBasin> buffer, ArrayList<Pos2> spawns, CountDownLatch latch, Seed seed) {
        this.ctx = ctx;
        this.buffer = buffer;
        this.spawns = spawns;
        this.latch = latch;
        this.clamp = 34;
        this.density = 0.38f;
        this.friction = 0.62f;
        this.minDist = RiverConstants.nodeDistance * 9; 
    }

    @Override
    public void run() {
        World.LOGGER.info("Starting River Basins generator");
        ArrayList<RiverBasin> basins = new ArrayList<>(); 
        try {
            for(Pos2 pos : spawns) {
                RiverBasin basin = attempt(pos.getX(), pos.getZ());
                if(basin != null) basins.add(basin);
            }
        } finally {
            World.LOGGER.info("Builded all river basins");
            buffer.addAll(basins);
            latch.countDown();
        }
        // free basins
        basins.clear();
    }

    private RiverBasin attempt(int x, int z) {
        ArrayList<RiverNode> path = new ArrayList<>();
        HydrologyParticle p = new HydrologyParticle(new Vec2(), x, z);
        // The first step samples up to 34 cells around it, so a spawn in the border is skipped.
        if(outOfBounds(p)) return null;
        float moved = 0.0f;
        float latestY = Float.MAX_VALUE;

        // Moisture starts at growthRate * (2π + rainfall) and grows by 2π * growthRate * rainfall
        // per new node. The first node stores π times the start value and sits 2 below the
        // terrain, one lower than later nodes.
        float savedMoisture = (MathUtil.PI2 * RiverConstants.growthRate) + (getRainfall(ctx, x, z) * RiverConstants.growthRate);
        path.add(RiverNode.of(p.pos.x, (getPos(ctx, x, z) * WorldConstants.continentFactor) - 2, p.pos.y, MathUtil.PI * savedMoisture, 0));
        path.getFirst().lake = true;
        
        while(p.moving) {
            int dx = p.getX();
            int dz = p.getZ();
            
            float velocity = p.velocity();
            moveStep(p, velocity);

            moved += Distance.euclidean.apply(MathUtil.abs(dx - p.getX()), dz - p.getZ());

            if(moved > RiverConstants.nodeDistance) {
                savedMoisture += (MathUtil.PI2 * RiverConstants.growthRate) * (getRainfall(ctx, dx, dz));
                float y = (getPos(ctx, dx, dz) * WorldConstants.continentFactor) - 1;
                // Heights never rise: a higher sample is flattened to the lowest seen so far.
                // Elevation and rainfall come from the cell before the move, while the node takes
                // the new position.
                if(y > latestY) y = latestY;
                else latestY = y;
                path.add(RiverNode.of(p.pos.x, y, p.pos.y, savedMoisture, velocity));
                moved = 0.0f;
            }
            
            if(outOfBounds(p)) {
                p.moving = false;
                // clear path if we would go out of bounds
                path.clear();
                break;
            }

            if(getPos(ctx, dx, dz) < Placement.Elevation.coast.elevation - 0.1f) {
                p.moving = false;
                p.volume = 0.0f;

                // A sea arrival too close to the spawn is no basin. With volume set to 0, the
                // check below ends the loop and null is returned.
                if(Distance.euclidean.apply(MathUtil.abs(x - dx), MathUtil.abs(z - dz)) > minDist) {
                    Pos2 centroid = calcCentroid(path);
                    
                    float rad0 = Distance.euclidean.apply(centroid.getX() - path.getLast().x, centroid.getZ() - path.getLast().z);
                    float rad1 = Distance.euclidean.apply(centroid.getX() - path.getFirst().x, centroid.getZ() - path.getFirst().z);
                    float rad = MathUtil.max(rad0, rad1);
    
                    // The radius is 1.215 times the larger distance from the centroid to either
                    // end of the path.
                    return new RiverBasin(new River(path, centroid.getX(), centroid.getZ(), 1.215f * rad));
                } 
            }
            // Friction falls with flow, from 0.62 on a dry cell to 0.434 where flow is 1.
            friction(p, friction * (1.0f - (0.3f * getFlowPos(ctx, dx, dz))));
            
            // At 0.5% loss per step, a volume of 1 drops below 0.01 after 919 steps.
            p.volume *= 0.995f;
            // exit check by minimal volume
            if(p.volume < 0.01f) p.moving = false;
        }
        return null;
    }

    /**
     * The faster the particle moves, the shorter the run the slope is sampled over: 34 cells when
     * slow, down to 5 above velocity 1. Movement per axis is clamped to c, half nodeDistance
     * truncated plus one; for a nodeDistance of 7, c is 4.
     */
    private void moveStep(HydrologyParticle p, float velocity) {
        int c = (int)(RiverConstants.nodeDistance  / 2.0f) + 1;

        int run;

        if(velocity > 1.0f) run = 5;
        else if(velocity > 0.5f) run = 8;
        else if(velocity > 0.25f) run = 13;
        else if(velocity > 0.125f) run = 21;
        else run = 34;

        p.speed.x += acceleration(gradientX(p.getX(), p.getZ(), run), p.volume, density);
        p.speed.y += acceleration(gradientZ(p.getX(), p.getZ(), run), p.volume, density);
        p.pos.x += MathUtil.clamp(p.speed.x, -c, c);
        p.pos.y += MathUtil.clamp(p.speed.y, -c, c);
    }

    /**
     * The path is never empty here, because the start node is added first and the path is cleared
     * only on the out-of-bounds exit.
     */
    private Pos2 calcCentroid(ArrayList<RiverNode> path) {
        float cx = 0.0f;
        float cz = 0.0f;
        for(RiverNode node : path) {
            cx += node.x;
            cz += node.z;
        }
        int x = MathUtil.round(cx / path.size());
        int z = MathUtil.round(cz / path.size());
        return new Pos2(x, z);
    }

    @Override
    public boolean outOfBounds(Particle particle) {
        int x = particle.getX();
        int z = particle.getZ();
        int c = clamp;
        // The border margin of 34 cells, the widest slope run in moveStep, is exclusive, so cells
        // at exactly 34 count as out.
        return x <= c || x >= ctx.size - c || z <= c || z >= ctx.size - c;
    }

    @Override
    public float gradientX(int x, int z, int run) {
        // A central difference over 2 * run cells, positive when terrain at x + run is lower, so
        // adding it to speed pushes the particle downhill.
        return getPos(ctx, x - run, z) - getPos(ctx, x + run, z);
    }
    
    @Override
    public float gradientZ(int x, int z, int run) {
        return getPos(ctx, x, z - run) - getPos(ctx, x, z + run);
    }
}
