/*
 * Picks a non-overlapping set of river basins. The shared list is sorted from largest to smallest
 * radius, and each basin is kept if its centre is far enough from every basin already kept. The
 * sort reorders the caller's list in place.
 */
package com.zennolor.builder.task.rivers;

import com.zennolor.World;
import com.zennolor.api.rivers.RiverBasin;
import com.zennolor.builder.ICtxAccessor;
import com.zennolor.math.Distance;
import com.zennolor.math.MathUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.CopyOnWriteArrayList;

public class ValidateRiverBasins implements ICtxAccessor
{
    private final CopyOnWriteArrayList<RiverBasin> basins;

    public ValidateRiverBasins(CopyOnWriteArrayList<RiverBasin> basins)
    {
        this.basins = basins;
    }

    public ArrayList<RiverBasin> apply()
    {
        final ArrayList<RiverBasin> filteredOutput = new ArrayList<>();

        basins.sort((o1, o2) -> Float.compare(o1.getRadius(), o2.getRadius()));
        Collections.reverse(basins);

        for(RiverBasin basin : basins)
        {
            if(this.isValid(filteredOutput, basin)) {
                filteredOutput.add(basin);
            }
        }

        World.LOGGER.info("Filtered output: " + filteredOutput);

        return filteredOutput;
    }

    private boolean isValid(ArrayList<RiverBasin> filteredOutput, RiverBasin basin)
    {
        if(filteredOutput.isEmpty()) { return true; }

        float dist;
        float radius;

        float dx;
        float dz;

        for(RiverBasin newPos : filteredOutput)
        {
            dx = basin.getX() - newPos.getX();
            dz = basin.getZ() - newPos.getZ();

            // The minimum centre spacing is 90% of the larger radius: a kept basin of radius 100
            // at (0,0) rejects one at (80,0) but accepts one at (95,0).
            radius = 0.9f * MathUtil.max(basin.getRadius(), newPos.getRadius());
            dist = Distance.euclidean.apply(dx, dz);

            if(radius > dist) { return false; }
        }

        return true;
    }
}
