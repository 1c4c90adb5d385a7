/*
 * Builds each column's strata stack for a 16×16 chunk, filling from depth 0 up to the column's
 * height. The build uses layer configs picked from the landform and thicknesses shaped by the
 * landform's per-layer depth noise at the global position. run walks the chunk, build resolves the
 * landform and height for one column, and the static buildStrataColumn does the stacking. The
 * latch is released in finally.
 */
package com.zennolor.generator.column.task;

import com.zennolor.api.geology.Stratum;
import com.zennolor.api.geology.StratumConfig;
import com.zennolor.api.grid.WorldGrid;
import com.zennolor.api.heightmap.HeightMap;
import com.zennolor.api.heightmap.HeightMapAccessor;
import com.zennolor.api.terrain.Landform;
import com.zennolor.math.CellType;
import com.zennolor.math.HashUtil;
import com.zennolor.math.MathUtil;
import com.zennolor.registeries.GeoRegistry;
import com.zennolor.registeries.Landforms;

import java.util.LinkedList;
import java.util.concurrent.CountDownLatch;

public class StrataLayer implements HeightMapAccessor, Runnable{

    private final WorldGrid grid;
    private final HeightMap map;
    private final CountDownLatch latch;
    private final int chunkX, chunkZ, globalX, globalZ;

    public StrataLayer(WorldGrid grid, HeightMap map, CountDownLatch latch, int chunkXIndex, int chunkZIndex, int globalX, int globalZ){
        this.grid = grid;
        this.map = map;
        this.latch = latch;
        this.chunkX = chunkXIndex*16;
        this.chunkZ = chunkZIndex*16;
        this.globalX = globalX;
        this.globalZ = globalZ;
    }

    @Override
    public void run() {
        try{
            for(int i = 0; i < 16; i++){
                for(int j = 0; j < 16; j++){
                    int dx = chunkX + i;
                    int dz = chunkZ + j;

                    build(dx, dz);
                }
            }
        }finally {
            latch.countDown();
        }
    }

    /**
     * Map-local x/z read the height map, while x+globalX and z+globalZ drive the noise so strata
     * line up across chunk borders.
     */
    private void build(int x, int z) {
        Landform landform = Landforms.get(getLandformPos(map, x, z));
        LinkedList<Stratum> strata = buildStrataColumn(grid.getSeed(), landform, getHeightPos(map, x, z), x+ globalX, z + globalZ);
        getColumn(map, x, z).addStrata(strata);
    }


    /**
     * Layers are added bottom-up, each starting at the running depth. The last one is clipped:
     * with height 10, depth 8 and a noise depth of 3, it gets 2 and the loop ends at exactly 10.
     */
    public static LinkedList<Stratum> buildStrataColumn(int seed, Landform landform, float height, int x, int z){
        LinkedList<Stratum> strata = new LinkedList<>();

        float depth = 0;
        int layerIndex = 0;
        while(depth < height){
            StratumConfig stratumConfig = getStratumConfig(seed, layerIndex, landform);
            // The noise scales the config's delta and is then offset by its minimum thickness.
            float layerDepth = (landform.depthNoise(layerIndex).getNoise(x, z) * stratumConfig.getDelta()) + stratumConfig.min();

            // ensure we don't add more then the max height.
            if(depth + layerDepth > height){
                layerDepth = height - depth;
            }
            strata.add(new Stratum(stratumConfig.id(), layerDepth, depth));
            depth += layerDepth;
            layerIndex ++;
        }

        // if no strata were added fall back to a single limestone layer.
        if(strata.isEmpty()) {
            strata.add(new Stratum(GeoRegistry.limestone_grey.getKey(), 5f, 0));
        }

        return strata;
    }

    private static StratumConfig getStratumConfig(int seed, int layerIndex, Landform landform){
        // The hash uses only the seed and layer index, so every column of a landform draws the
        // same config sequence, and only the thickness varies across x/z.
        int hash = HashUtil.hash(seed, layerIndex, 0);
        // The hash value scales onto the config list. With three configs, a value of 0.5 gives
        // round(1.0) = 1. With an empty list this index is computed but never used.
        int index = MathUtil.round(CellType.cellValue.apply(hash, 0f) * (landform.getStrataConfig().size() - 1));
        // An empty config list falls back to the first config of the mountain landform.
        return landform.getStrataConfig().isEmpty() ? Landforms.mountain.getInstance().getStrataConfig().getFirst() : landform.getStrataConfig().get(index);
    }
}
