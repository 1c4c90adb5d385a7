package com.zennolor.generator;

import com.zennolor.api.PosTranslator;
import com.zennolor.api.categorization.Climate;
import com.zennolor.api.chunk.Chunk;
import com.zennolor.api.grid.WorldGrid;
import com.zennolor.api.heightmap.HeightMapPos;
import com.zennolor.api.heightmap.IHeightMap;
import com.zennolor.math.MathUtil;
import com.zennolor.registeries.Ecosystems;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

public class WorldGenerator {

    private final ThreadPoolExecutor pool;
    private final HeightMapPool heightMapPool;

    public WorldGenerator(WorldGrid grid){
        // Uses at least two workers even on a single-core machine. This one pool runs both height
        // map and column tasks.
        // The cast holds because newFixedThreadPool returns a ThreadPoolExecutor.
        this.pool = (ThreadPoolExecutor) Executors.newFixedThreadPool(MathUtil.max(2, Runtime.getRuntime().availableProcessors()));
        this.heightMapPool = new HeightMapPool(pool, grid);
    }

    public Chunk getNoiseChunk(int x, int z){
       // The same global coordinates select the cached region and locate the chunk inside it.
       return this.heightMapPool.get(x, z).getChunk(x, z);
    }

    /**
     * The local position uses the same 384 region width as HeightMapPool, so the two widths must
     * stay equal. The region's map starts offset cells before the region, as getNoiseChunk reads it.
     */
    public HeightMapPos getHeightMapPos(int x, int z){
        return new HeightMapPos(
                this.heightMapPool.get(x, z),
                PosTranslator.globalCoordtoLocalArea(x, IHeightMap.areaSize) + IHeightMap.offset,
                PosTranslator.globalCoordtoLocalArea(z, IHeightMap.areaSize) + IHeightMap.offset
        );
    }

    public Climate getClimate(int x, int z){
        return Ecosystems.get(this.getHeightMapPos(x, z).getEcosystem()).getClimate();
    }
}
