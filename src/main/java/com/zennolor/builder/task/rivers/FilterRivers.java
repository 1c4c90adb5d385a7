/*
 * Cleans up the rivers of one basin after they are built. The first pass lowers a river's end when
 * its last node shares exact coordinates with a lower node elsewhere. The second pass marks slow
 * nodes as lakes where no other lake is close and no other river's circle covers them. Both passes
 * edit the basin's shared nodes in place, and the latch is counted down in finally so the waiting
 * thread proceeds even after a failure.
 */
package com.zennolor.builder.task.rivers;

import com.zennolor.World;
import com.zennolor.api.rivers.River;
import com.zennolor.api.rivers.RiverBasin;
import com.zennolor.api.rivers.RiverConstants;
import com.zennolor.api.rivers.RiverNode;
import com.zennolor.builder.GridCtx;
import com.zennolor.math.Distance;
import com.zennolor.math.MathUtil;

import java.util.concurrent.CountDownLatch;

public class FilterRivers implements Runnable
{
    private final CountDownLatch latch;
    private final GridCtx ctx;
    private final RiverBasin basin;

    public FilterRivers(GridCtx ctx, CountDownLatch latch, RiverBasin basin)
    {
        this.ctx = ctx;
        this.latch = latch;
        this.basin = basin;
    }

    @Override
    public void run()
    {
        try
        {
            for(River river : this.basin.getRivers())
            {
                this.filterPos(river.path.getLast());
            }

            for(River river : this.basin.getRivers())
            {
                this.tryForLakes(river);
            }
        }
        finally
        {
            this.latch.countDown();
        }
    }

    private void tryForLakes(River river)
    {
        boolean isolated;

        for(RiverNode node : river.path)
        {
            // Only nodes whose converted velocity is below 0.5 can become lakes.
            if(RiverConstants.convertVelocity(node.velocity) < 0.5f)
            {
                // Lakes already marked, including those from this same pass, block new ones within
                // 16 node spacings, so marking order decides which of two close candidates wins.
                isolated = !nearbyOtherLake(node);

                for(River r : this.basin.getRivers())
                {
                    if(river == r) { continue; }

                    // Lying inside another river's circle, given by its centroid and radius, also
                    // rules a node out.
                    if(MathUtil.isInside(node.x, node.z, r.getX(), r.getZ(), r.getRadius())) {
                        isolated = false;
                        break;
                    }
                }

                if(isolated)
                {
                    final int idx = river.path.indexOf(node);

                    river.path.get(idx).lake = true;

                    World.LOGGER.info("lake added");
                }
            }
        }
    }

    private boolean nearbyOtherLake(RiverNode node)
    {
        float newDist;

        float dx;
        float dz;

        float dist = Float.MAX_VALUE;

        for(River river : this.basin.getRivers())
        {
            for(RiverNode n : river.path)
            {
                if(n == node) { continue; }
                if(!n.lake) { continue; }

                dx = node.x - n.x;
                dz = node.z - n.z;

                newDist = Distance.euclidean.apply(dx, dz);

                if(dist > newDist) { dist = newDist; }
            }
        }

        // With no lake nodes, dist stays at MAX_VALUE and the result is false.
        return dist < (RiverConstants.nodeDistance * 16);
    }

    /**
     * Finds the lowest height among other nodes at exactly the same x and z as pos. If pos is
     * higher, the first river containing pos has its last two nodes set to that height, so the
     * river needs at least two nodes.
     */
    private void filterPos(RiverNode pos)
    {
        float y = pos.y;

        for(River river : this.basin.getRivers())
        {
            for(RiverNode node : river.path)
            {
                if(node == pos) { continue; }

                if(node.x == pos.x && node.z == pos.z)
                {
                    if(y > node.y) { y = node.y; }
                }
            }
        }

        int count = 0;

        for(River river : this.basin.getRivers())
        {
            if(!river.path.contains(pos)) { continue; }

            if(pos.y > y)
            {
                river.path.getLast().y = y;
                river.path.get(river.path.size() - 2).y = y;
                World.LOGGER.info("updated");

                ++count;
            }

            // Only the first river containing pos is considered, so count is 0 or 1.
            break;
        }

        World.LOGGER.info("River Artifacts patched: " + count);
    }
}
