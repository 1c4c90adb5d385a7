package com.zennolor.generator.column.filters;

import com.zennolor.api.heightmap.HeightMap;
import com.zennolor.core.Seed;
import com.zennolor.generator.heightmap.filters.FlowErosion;

import java.util.concurrent.CountDownLatch;

/**
 * The column twin of FlowErosion over one 16 by 16 block: drops roll downhill, eroding and
 * depositing as there, and the strata follow. Eroded height leaves the top of the columns, and
 * deposits are laid in the material the last eroded rock transports as.
 */
public class HydrologyFilter extends FlowErosion implements IColumnFilter {

    private final HeightMap map;
    private int key;

    public HydrologyFilter(Seed seed, HeightMap map, CountDownLatch latch, float mRate, int i, int j) {
        // The seed is shared by every task of a round, so it is drawn here on the queuing thread.
        // Two drops per block rather than FlowErosion's 21, as this runs 44 rounds per unit of
        // age against its 6.
        super(map, latch, seed, mRate, i, j, 2);
        this.map = map;
    }

    @Override
    protected void eroding(int x, int z) {
        key = getTopRegistry(map, x, z).transports;
    }

    @Override
    protected void heightChanged(int x, int z, float amount) {
        if (amount > 0) {
            addHeight(getColumn(map, x, z), amount, key);
        } else {
            removeHeight(getColumn(map, x, z), -amount);
        }
    }
}
