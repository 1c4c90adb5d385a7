package com.zennolor.generator.column.filters;

import com.zennolor.api.chunk.Column;
import com.zennolor.api.geology.Stratum;
import com.zennolor.api.heightmap.HeightMap;
import com.zennolor.api.terrain.Biome;
import com.zennolor.registeries.Biomes;
import com.zennolor.registeries.GeoRegistry;

import java.util.Iterator;
import java.util.concurrent.CountDownLatch;

/**
 * Lays the surface on each column of one 16 by 16 block: the top weathers into the weathers
 * material of what lies at the weathering depth, 1.28 on flat ground and none on the steepest, and
 * the biome's own surface then replaces the top of the column. Heights do not change.
 */
public class SurfaceErosion implements IColumnFilter, Runnable {

    private final HeightMap map;
    private final int chunkX;
    private final int chunkZ;
    private final CountDownLatch latch;

    public SurfaceErosion(HeightMap map, int x0, int z0, CountDownLatch latch) {
        this.map = map;
        this.chunkX = x0;
        this.chunkZ = z0;
        this.latch = latch;
    }

    @Override
    public void run() {
        try {
            for (int i = 0; i < 16; i++) {
                for (int j = 0; j < 16; j++) {
                    int x = chunkX + i;
                    int z = chunkZ + j;
                    // The slope reads one cell on each side.
                    if (!inBounds(x, z, 1)) continue;

                    Column column = getColumn(map, x, z);
                    Biome biome = Biomes.get(getBiomePos(map, x, z));
                    column.setOvergrown(biome.isOvergrown() ? 1 : 0);

                    float depth = 1.28f * (1f - slope(map, x, z, 1));
                    replaceTop(column, depth, weathersAt(column, depth));

                    // Biomes without a surface keep air with depth 0.
                    if (biome.getSurfaceKey() != GeoRegistry.air.getKey() && biome.getSurfaceDepth() > 0) {
                        replaceTop(column, biome.getSurfaceDepth(), biome.getSurfaceKey());
                    }
                }
            }
        } finally {
            latch.countDown();
        }
    }

    /**
     * The material the weathering reaches down to decides the soil, so thin deposits on top of
     * rock weather with it.
     */
    private int weathersAt(Column column, float depth) {
        synchronized (column.getStrata()) {
            Iterator<Stratum> strata = column.getStrata().descendingIterator();
            Stratum stratum = strata.next();
            while (depth > stratum.depth && strata.hasNext()) {
                depth -= stratum.depth;
                stratum = strata.next();
            }
            return stratum.getRegistry().weathers;
        }
    }

    private void replaceTop(Column column, float depth, int geoKey) {
        if (depth <= 0) return;
        removeHeight(column, depth);
        addHeight(column, depth, geoKey);
    }
}
