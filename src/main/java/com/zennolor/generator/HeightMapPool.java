/*
 * Caches one generated HeightMap per square area of the world and builds a missing one on demand.
 * A lookup turns global coordinates into area indices. On a miss, the height map generator and
 * then the column generator fill a new map on the shared pool, and the map is stored under the
 * area's key.
 */
package com.zennolor.generator;

import com.zennolor.api.PosTranslator;
import com.zennolor.api.grid.WorldGrid;
import com.zennolor.api.heightmap.HeightMap;
import com.zennolor.api.heightmap.IHeightMap;
import com.zennolor.core.concurrent.CachedPool;
import com.zennolor.generator.column.ColumnGenerator;
import com.zennolor.generator.context.LocalAreaContext;
import com.zennolor.generator.heightmap.HeightMapGenerator;

import java.util.concurrent.ThreadPoolExecutor;

public class HeightMapPool extends CachedPool<String, HeightMap> implements IHeightMap {
    private final WorldGrid grid;
    private final HeightMapGenerator generator;
    private final ColumnGenerator columnGenerator;

    public HeightMapPool(ThreadPoolExecutor pool, WorldGrid grid){
        super(8000L, 1200L, 12);
        this.grid = grid;
        this.generator = new HeightMapGenerator(grid, pool);
        this.columnGenerator = new ColumnGenerator(grid, pool);
    }


    public HeightMap get(int globalX, int globalZ) {
        final int idx = PosTranslator.coordToChunkIdx(globalX, areaSize);
        final int idz = PosTranslator.coordToChunkIdx(globalZ, areaSize);
        // The key joins the two area indices with a dot, so area (2, -1) is stored as "2.-1", and
        // every coordinate inside that area reuses one entry.
        final String key = idx + "." + idz;
        if(!this.has(key)){
            final HeightMap map = new HeightMap(key);
            int startX = idx*areaSize;
            int startZ = idz*areaSize;
            // The map's origin sits offset cells before the area on each axis, so for area index 2
            // it starts at 2*areaSize - offset.
            startX -= offset;
            startZ -= offset;
            final LocalAreaContext context = new LocalAreaContext(this.grid, startX, startZ);
            // Columns are applied after the height pass, to the same map with the same context and
            // origin.
            this.generator.apply(map, context, startX, startZ);
            this.columnGenerator.apply(map, context, startX, startZ);
            return this.put(key, map);

        }
        return this.get(key);
    }


}
