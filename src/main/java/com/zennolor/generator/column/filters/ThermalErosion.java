package com.zennolor.generator.column.filters;

import com.zennolor.api.geology.GeoObject;
import com.zennolor.api.heightmap.HeightMap;
import com.zennolor.core.pos.INeighbours;
import com.zennolor.math.MathUtil;

import java.util.concurrent.CountDownLatch;

/**
 * Talus slide over the whole map, the column twin of builder/filters/Thermal. Where the drop to a
 * neighbour is steeper than the top material's thalusAngle, part of the excess slides down, less
 * the material's friction, and lands as the material it collapses into. Several tasks may run on
 * one map at once, so every read and write goes through the locked accessors.
 */
public class ThermalErosion implements IColumnFilter, INeighbours, Runnable {

    private final HeightMap map;
    private final CountDownLatch latch;

    public ThermalErosion(HeightMap map, CountDownLatch latch) {
        this.map = map;
        this.latch = latch;
    }

    @Override
    public void run() {
        try {
            for (int x = 0; x < heightMapSize; x++) {
                for (int z = 0; z < heightMapSize; z++) {
                    // The border cell is kept, so the neighbour reads stay on the map.
                    if (inBounds(x, z, 1)) {
                        slide(x, z);
                    }
                }
            }
        } finally {
            latch.countDown();
        }
    }

    private void slide(int x, int z) {
        GeoObject top = getTopRegistry(map, x, z);
        // The stable drop over one cell; diagonal neighbours are sqrt2 cells away.
        float stable = (float) Math.tan(top.thalusAngle * MathUtil.PI / 180f);
        float mask = 1f - getErosionMaskPos(map, x, z);
        float height = getHeightPos(map, x, z);
        for (int k = 0; k < 8; k++) {
            int dx = x + nx[k];
            int dz = z + nz[k];
            float run = (nx[k] != 0 && nz[k] != 0) ? MathUtil.sqrt2 : 1f;
            float delta = height - getHeightPos(map, dx, dz);
            if (delta > stable * run) {
                // Half the excess levels both cells at the stable slope.
                float transfer = (delta - stable * run) * 0.5f * (1f - top.friction) * mask;
                if (transfer <= 0) continue;
                height -= transfer;
                updateHeightPos(map, x, z, -transfer);
                removeHeight(getColumn(map, x, z), transfer);
                updateHeightPos(map, dx, dz, transfer);
                addHeight(getColumn(map, dx, dz), transfer, top.collapses);
            }
        }
    }
}
