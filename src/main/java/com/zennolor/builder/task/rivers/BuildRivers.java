/*
 * Grows rivers inside one river basin by dropping hydrology particles at random start cells and
 * letting them roll down a bilinearly sampled terrain slope. run repeats tryAttempt with fresh
 * seeds until the basin holds as many rivers as its radius or the attempt cap is reached, then
 * counts down the latch for the waiting thread. Each attempt records nodes at roughly fixed travel
 * spacing. A path either reaches the coast, dies out, leaves the basin, or merges into an existing
 * river through fork. buildRiver checks a path's size and shape before adding it to the basin's
 * shared river list, and fork then edits that list's downstream nodes in place.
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
import java.util.List;
import java.util.Random;
import java.util.concurrent.CountDownLatch;

public class BuildRivers implements Runnable, INeighbours, IParticle, ICtxAccessor
{
    private final CountDownLatch latch;
    private final GridCtx ctx;
    private final RiverBasin basin;
    private final Seed seed;

    /**
     * Margin kept clear of the grid edges: with a grid size of 256, outOfBounds accepts only x and
     * z from 19 to 237.
     */
    private final int clamp;
    /**
     * Smallest accepted river radius, five node spacings; isValidPos also keeps new starts at
     * least 1.215 times this, about 6.1 spacings, from any existing node.
     */
    private final float minDist;
    /**
     * Scales the terrain gradient into acceleration for each particle step.
     */
    private final float inertia;
    /**
     * Base friction factor, which tryAttempt reduces further where flow is high.
     */
    private final float friction;

    public BuildRivers(GridCtx ctx, CountDownLatch latch, RiverBasin basin, Seed seed)
    {
        this.ctx = ctx;
        this.latch = latch;
        this.basin = basin;
        this.seed = seed;

        this.clamp = 18;
        this.minDist = RiverConstants.nodeDistance * 5.0f;
        this.inertia = 0.32f;
        this.friction = 0.78f;
    }

    @Override
    public void run()
    {
        try
        {
            // The check runs before the increment, so at most 80,001 tries are made; a basin whose
            // start cells are all refused still finishes.
            int attempts = 0;

            // The target river count is the basin radius compared as a float, so a radius of 12.5
            // stops at 13 rivers.
            while(basin.getRivers().size() < basin.getRadius() && attempts <= 80_000)
            {
                ++attempts;

                // Each try builds its own Random from the next seed value, so a try's start cell
                // depends only on that value.
                tryAttempt(seed.next());
            }
        }
        finally
        {
            // Counted down in finally so the latch is released even if an attempt throws;
            // otherwise the waiting thread would block.
            latch.countDown();
        }
    }

    /**
     * Runs one particle from a random start. The path is discarded when the particle leaves the
     * basin or the grid, or when its volume runs out. It is kept when it reaches ground below the
     * coast band, and handed to fork when it comes within about one spacing of an existing river.
     */
    private void tryAttempt(int seed)
    {
        final int centerX = basin.getX();
        final int centerZ = basin.getZ();
        // The radius is truncated to int and must be at least 1, because Random.nextInt rejects a
        // zero bound.
        final int offset = (int) basin.getRadius();

        final Random random = new Random(seed);

        // Offsets fall in [-offset, offset-1]: with radius 10 and centre x 100, x ranges from 90
        // to 109.
        final int x = centerX + (random.nextInt(offset * 2) - offset);
        final int z = centerZ + (random.nextInt(offset * 2) - offset);

        if(!this.isValidPos(x, z)) { return; }

        // Starting moisture is a fixed base plus half the growth rate plus local rainfall; it then
        // grows by rainfall at every recorded node.
        float savedMoisture = (3.4f + (RiverConstants.growthRate / 2.0f)) + (getRainfall(ctx, x, z) * RiverConstants.growthRate);
        // The source node sits 5 below the sampled surface, while later nodes sit 3 below.
        float y = getHeight(x, z) - 5.0f;

        final ArrayList<RiverNode> path = new ArrayList<>();

        final HydrologyParticle p = new HydrologyParticle(new Vec2(), x, z);

        // The initial push uses a 3-cell gradient span, which is narrower than any span moveStep
        // chooses.
        p.speed.x += acceleration(gradientX(p.pos.x, p.pos.y, 3), p.volume, this.inertia);
        p.speed.y += acceleration(gradientZ(p.pos.x, p.pos.y, 3), p.volume, this.inertia);

        path.add(RiverNode.of(x, y, z, savedMoisture, p.velocity()));

        // Starts at MAX_VALUE so the first recorded node sets it; after that it only decreases, so
        // later recorded heights never rise downstream.
        float latestY = Float.MAX_VALUE;
        float latestX = x;
        float latestZ = z;
        float moved = 0.0f;
        float dx;
        float dz;

        RiverNode closest;

        while(p.moving)
        {
            // This is the position before the step; rainfall, the coast test and flow are all
            // sampled here rather than at the moved position.
            dx = p.pos.x;
            dz = p.pos.y;

            // isInside uses the basin radius minus one, and outOfBounds uses the grid margin.
            if(!isInside(dx, dz) || this.outOfBounds(p))
            {
                p.moving = false;
                // Leaving the basin or the grid discards the whole path.
                path.clear();
                break;
            }

            float velocity = p.velocity();

            // Scans every node in the basin, so each step costs the basin's total node count.
            closest = this.getClosestNode(dx, dz);

            if(closest == null) {
                // With no rivers yet there is nothing to merge into, so the particle only moves.
                moveStep(p, velocity);
            } else {
                final float dist = Distance.euclidean.apply(dx - closest.x, dz - closest.z);

                // Within about one node spacing of an existing river, the path merges into it; fork
                // builds the path collected so far.
                if(dist < RiverConstants.nodeDistance + 1.5f)
                {
                    fork(closest, p, path);

                    World.LOGGER.info("Forked");

                    return;
                }

                moveStep(p, velocity);
            }
            // Step distances are summed; once the sum reaches one node spacing a node is recorded
            // and the sum resets to zero, so nodes sit at least one spacing apart along the
            // travelled route.
            moved += Distance.euclidean.apply(p.pos.x - latestX, p.pos.y - latestZ);

            if(moved >= RiverConstants.nodeDistance)
            {

                savedMoisture += getRainfall(ctx, MathUtil.round(dx), MathUtil.round(dz)) * RiverConstants.growthRate;

                y = getHeight(dx, dz) - 3.0f;

                if(latestY > y) { latestY = y; }

                moved = 0;

                // The node takes the moved position but the velocity measured before the move.
                path.add(RiverNode.of(p.pos.x, latestY, p.pos.y, savedMoisture, velocity));

            }

            // Ground lower than 0.15 under the coast elevation ends the walk, and the path is
            // kept.
            if(getPos(this.ctx, MathUtil.round(dx), MathUtil.round(dz)) < Placement.Elevation.coast.elevation - 0.15F)
            {
                p.moving = false;
            }

            // The friction factor shrinks with flow: flow 0 gives 0.78 and flow 1 gives 0.39.
            this.friction(p, this.friction * (1.0f - (0.5f * getFlowPos(this.ctx, MathUtil.round(dx), MathUtil.round(dz)))));

            // calculate water loss
            p.volume *= 0.99f;

            // Volume drops by 1% per step, halving roughly every 69 steps, so a run that takes too
            // long to reach water is thrown away.
            if(p.volume < 0.01f)
            {
                p.moving = false;
                path.clear();
            }

            latestX = p.pos.x;
            latestZ = p.pos.y;
        }

        // A cleared path means the run was discarded; any remaining path still has to pass
        // buildRiver.
        if(!path.isEmpty()) { this.buildRiver(path); }
    }

    /**
     * Appends a join node at the existing river node and builds the path. Only a kept path then
     * walks that river downstream and changes its shared nodes in place: it lowers their heights to
     * the running minimum, adds the incoming volume and blends their velocity.
     */
    private void fork(RiverNode closest, HydrologyParticle p, ArrayList<RiverNode> path)
    {
        // The join height never exceeds either side, so the new path's heights do not rise into
        // the join.
        float latestY = MathUtil.min(closest.y, path.getLast().y);

        // The join node carries pi times the incoming node's volume and the faster of the two
        // velocities.
        RiverNode forkedBlend = RiverNode.of(closest.x, latestY, closest.z, (MathUtil.PI * path.getLast().volume), MathUtil.max(closest.velocity, path.getLast().velocity));
        path.add(forkedBlend);

        // A rejected path leaves the existing river untouched.
        if(!this.buildRiver(path)) { return; }

        // Every downstream node gains this same amount, which is the join node's volume.
        float volUpdate = path.getLast().volume;
        float lastVelocity = path.getLast().velocity;

        RiverNode node;

        // The river holding closest and the node's index in it are looked up once, then the index
        // advances one node per pass.
        int riverKey = -1;
        int nodeKey = -1;

        boolean search = true;
        boolean updateSpeed = true;

        River river;

        // protect from endless loops
        int i = 0;

        // Besides p.moving, the walk is capped at 15,000 nodes.
        while(p.moving)
        {
            ++i;

            if(i > 15000) {
                World.LOGGER.info("break forking");

                break;
            }

            if(search)
            {
                // Searches the live list, which already includes the path just built; the first
                // river containing closest wins.
                for(River r : this.basin.getRivers())
                {
                    if(r.path.contains(closest))
                    {
                        riverKey = this.basin.getRivers().indexOf(r);
                        nodeKey = r.path.indexOf(closest);

                        search = false;
                        break;
                    }
                }

                // If closest belongs to no river, the walk ends with no downstream changes.
                if(search)
                {
                    p.moving = false;

                    return;
                }
            }

            river = this.basin.getRivers().get(riverKey);

            node = river.path.get(nodeKey);

            // latestY holds the lowest height met so far, and each node is pulled down to it, so
            // heights along the walk become non-increasing.
            if(latestY > node.y) {
                latestY = node.y;
            }

            if(node.y > latestY)
            {
                node.y = latestY;
            }

            node.volume += volUpdate;

            // Blending continues while the particle's own velocity stays at or above 0.215;
            // damping its speed by 0.785 at each node brings that cut-off closer.
            if(updateSpeed)
            {
                float velocity = p.velocity();

                if(0.215f > velocity) { updateSpeed = false; }

                // Each node moves 57% of the way toward the previous blended velocity, so the
                // incoming speed fades from node to node.
                float newVelocity = MathUtil.lerp(node.velocity, lastVelocity, 0.570f);

                node.velocity = newVelocity;
                lastVelocity = newVelocity;

                p.speed.x *= 0.785f;
                p.speed.y *= 0.785f;
            }

            // Downstream propagation ends at the first node below sea level, or at the river's
            // last node.
            if(WorldConstants.sea > node.y)
            {
                p.moving = false;
                break;
            }

            if(river.path.getLast() == node) { break; }
            else { ++nodeKey; }
        }
    }

    /**
     * Adds the path as a new River when its radius reaches minDist and validRiver accepts it, and
     * returns whether it was added. The radius is the larger of the centroid's distances to the
     * first and last nodes. Callers always pass a non-empty path.
     */
    private boolean buildRiver(ArrayList<RiverNode> path)
    {
        Pos2 centroid = calcCentroid(path);

        // For evenly spaced nodes from (0,0) to (60,0), the centroid is (30,0) and the radius is
        // 30.
        float rad0 = Distance.euclidean.apply(centroid.getX() - path.getLast().x, centroid.getZ() - path.getLast().z);
        float rad1 = Distance.euclidean.apply(centroid.getX() - path.getFirst().x, centroid.getZ() - path.getFirst().z);

        River river = new River(path, centroid.getX(), centroid.getZ(), MathUtil.max(rad0, rad1));

        if(river.getRadius() < this.minDist || !this.validRiver(river, this.basin)) { return false; }

        this.basin.getRivers().add(river);
        return true;
    }

    /**
     * Adds an inertia- and volume-scaled gradient to the speed, then moves by that speed with each
     * axis capped at half a node spacing.
     */
    private void moveStep(HydrologyParticle p, float velocity)
    {
        // Truncated to int: a spacing of 9 gives a cap of 4 cells per axis.
        final int c = (int) (RiverConstants.nodeDistance / 2.0f);

        final int run;

        // Faster particles sample the slope over a shorter span: above 1 uses 5 cells, above 0.5
        // uses 8, and anything slower uses 13.
        if(velocity > 1.0f) {
            run = 5;
        } else if(velocity > 0.5f) {
            run = 8;
        } else {
            run = 13;
        }

        p.speed.x += acceleration(gradientX(p.pos.x, p.pos.y, run), p.volume, this.inertia);
        p.speed.y += acceleration(gradientZ(p.pos.x, p.pos.y, run), p.volume, this.inertia);

        p.pos.x += MathUtil.clamp(p.speed.x, -c, c);
        p.pos.y += MathUtil.clamp(p.speed.y, -c, c);
    }

    /**
     * Returns the nearest node of any river by straight-line distance, or null when the basin has
     * no rivers.
     */
    private RiverNode getClosestNode(float x, float z)
    {
        float newDist;

        RiverNode closestNode = null;

        float newX;
        float newZ;

        float dist = Float.MAX_VALUE;

        if(!this.basin.getRivers().isEmpty())
        {
            // Iterates over a copy, so rivers added to the basin list during the scan cannot
            // disturb the loop.
            for(River river : List.copyOf(this.basin.getRivers()))
            {
                for(RiverNode node : river.path)
                {
                    newX = MathUtil.abs(node.x - x);
                    newZ = MathUtil.abs(node.z - z);

                    newDist = Distance.euclidean.apply(newX, newZ);

                    if(dist > newDist)
                    {
                        dist = newDist;
                        closestNode = node;
                    }
                }
            }
        }

        return closestNode;
    }

    /**
     * Mean node x and z, each rounded to the nearest cell.
     */
    private Pos2 calcCentroid(ArrayList<RiverNode> path)
    {
        float cx = 0;
        float cz = 0;

        for(RiverNode node : path)
        {
            cx += node.x;
            cz += node.z;
        }
        final int x = MathUtil.round(cx / path.size());
        final int z = MathUtil.round(cz / path.size());

        return new Pos2(x, z);
    }

    @Override
    public boolean outOfBounds(Particle particle)
    {
        int x = particle.getX();
        int z = particle.getZ();

        return this.outOfBounds(x, z);
    }

    public boolean outOfBounds(final int x, final int z)
    {
        int c = clamp;

        return (x <= c || x >= ctx.size - c) || (z <= c || z >= ctx.size - c);
    }

    /**
     * Subtracts the sample run cells ahead from the one run cells behind on x; the result is
     * positive when ground falls toward +x, so adding it to speed pushes the particle downhill.
     */
    public float gradientX(final float x, final float z, final int run)
    {
        final float y0 = getGrad(x - run, z);
        final float y1 = getGrad(x + run, z);

        return y0 - y1;
    }

    public float gradientZ(final float x, final float z, final int run)
    {
        final float y0 = getGrad(x, z - run);
        final float y1 = getGrad(x, z + run);

        return y0 - y1;
    }

    /**
     * Bilinear blend of the four surrounding cells, each weighted as its base value plus half its
     * landform height. This steering surface differs from getHeight, which sets node heights.
     */
    private float getGrad(float x, float z)
    {
        final int ix = MathUtil.floor(x);
        final int iz = MathUtil.floor(z);

        final float tx = MathUtil.float01(x - ix);
        final float tz = MathUtil.float01(z - iz);

        final float h0 = getPos(ctx, ix, iz) + (0.5f * getLandformHeight(ctx, ix, iz));
        final float h1 = getPos(ctx, ix + 1, iz) + (0.5f * getLandformHeight(ctx, ix + 1, iz));
        final float h2 = getPos(ctx, ix, iz + 1) + (0.5f * getLandformHeight(ctx, ix, iz + 1));
        final float h3 = getPos(ctx, ix + 1, iz + 1) + (0.5f * getLandformHeight(ctx, ix + 1, iz + 1));

        return MathUtil.biLerp(h0, h1, h2, h3, tx, tz);
    }

    /**
     * Bilinear terrain height that mixes continent and landform values by their world factors; it
     * gives node y values.
     */
    private float getHeight(float gridX, float gridZ)
    {
        int x = MathUtil.floor(gridX);
        int z = MathUtil.floor(gridZ);

        final float tx = MathUtil.float01(gridX - x);
        final float tz = MathUtil.float01(gridZ - z);

        int i = x;
        int j = z;
        float h0 = (getPos(ctx, i, j) * WorldConstants.continentFactor) + (getLandformHeight(ctx, i, j) * WorldConstants.landformFactor);

        i = x + 1;
        j = z;
        float h1 = (getPos(ctx, i, j) * WorldConstants.continentFactor) + (getLandformHeight(ctx, i, j) * WorldConstants.landformFactor);

        i = x;
        j = z + 1;
        float h2 = (getPos(ctx, i, j) * WorldConstants.continentFactor) + (getLandformHeight(ctx, i, j) * WorldConstants.landformFactor);

        i = x + 1;
        j = z + 1;
        float h3 = (getPos(ctx, i, j) * WorldConstants.continentFactor) + (getLandformHeight(ctx, i, j) * WorldConstants.landformFactor);

        return MathUtil.biLerp(h0, h1, h2, h3, tx, tz);
    }

    /**
     * The basin circle is shrunk by one cell for moving particles.
     */
    private boolean isInside(float x, float z)
    {
        return MathUtil.isInside(x, z, this.basin.getX(), this.basin.getZ(), this.basin.getRadius() - 1.0f);
    }

    /**
     * A start needs landform height under 0.2, a non-mountain elevation above lowland, and
     * rainfall over 0.2. It must also be at least 1.215 times minDist from every existing node,
     * clear of the grid margin, and inside the basin. When the basin has no rivers, getClosestNode
     * gives null and the start is refused.
     */
    private boolean isValidPos(final int x, final int z)
    {
        if(MathUtil.inBounds(x, z, 0, ctx.size))
        {
            if(getLandformHeight(ctx, x, z) < 0.20f &&
                    Placement.Elevation.get(getPos(ctx, x, z)) != Placement.Elevation.mountain &&
                    getPos(ctx, x, z) > Placement.Elevation.lowland.elevation &&
                    getRainfall(ctx, x, z) > 0.20f) {

                final RiverNode node = this.getClosestNode(x, z);

                if(node == null) { return false; }

                final float dx = node.x - x;
                final float dz = node.z - z;

                final float dist = Distance.euclidean.apply(dx, dz);

                if(dist < (1.215f * this.minDist)) { return false; }
                if(this.outOfBounds(x, z)) { return false; }

                return MathUtil.isInside(x, z, this.basin.getX(), this.basin.getZ(), this.basin.getRadius());
            }
        }

        return false;
    }

    /**
     * Rejects the path if any node lies outside 85% of the basin radius. It then counts nodes
     * closer to the start than the farthest distance reached so far, plus, for each node, the
     * existing nodes within one spacing; the path passes only with a total under 3.
     */
    private boolean validRiver(River river, RiverBasin basin)
    {
        int count = 0;

        for(RiverNode node : river.path)
        {
            if(!MathUtil.isInside(node.x, node.z, basin.getX(), basin.getZ(), basin.getRadius() * 0.850f)) { return false; }
        }

        float dist;

        final RiverNode start = river.path.getFirst();

        float vecX;
        float vecZ;
        // The farthest distance from the start reached so far.
        float distToStart = 0.0f;

        for(RiverNode node : river.path)
        {
            if(node == start) { continue; }

            // reject path if it doubles back on itself
            vecX = node.x - start.x;
            vecZ = node.z - start.z;
            dist = Distance.euclidean.apply(vecX, vecZ);

            if(dist < distToStart) {
                ++count;
            } else {
                distToStart = dist;
            }

            // Above 3 the path is already rejected, so scanning stops early.
            if(count > 3) { break; }

            for(River r : basin.getRivers())
            {
                for(RiverNode n : r.path)
                {
                    vecX = node.x - n.x;
                    vecZ = node.z - n.z;

                    dist = Distance.euclidean.apply(vecX, vecZ);

                    // Each close existing node adds one, so a forked path's join node, placed
                    // exactly on an existing node, already counts one.
                    if(dist < RiverConstants.nodeDistance) { ++count; }
                }
            }
        }

        return count < 3;
    }

    @Override
    public float gradientX(int x, int z, int run) { return 0.0f; }

    @Override
    public float gradientZ(int x, int z, int run) { return 0.0f; }
}
