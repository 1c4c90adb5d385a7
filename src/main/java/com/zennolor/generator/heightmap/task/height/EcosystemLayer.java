/*
 * Assigns each tile of one chunk an ecosystem and, within it, a biome, as a chunk task that counts
 * down a shared latch when finished. For every tile, getPos domain-warps the global position and
 * picks the nearest ecosystem cell by Chebyshev distance from a pre-filtered list, such as the one
 * findnearCells returns. getBiomeCell then warps the position again at smaller offsets and picks
 * the nearest biome of that ecosystem by hybrid distance. Both lookups depend only on the global
 * tile position and the grid seed.
 */
package com.zennolor.generator.heightmap.task.height;

import com.zennolor.api.PosTranslator;
import com.zennolor.api.cell.BiomeCell;
import com.zennolor.api.cell.EcoSystemCell;
import com.zennolor.api.chunk.Chunk;
import com.zennolor.api.grid.WorldGrid;
import com.zennolor.api.heightmap.HeightMap;
import com.zennolor.api.heightmap.IHeightMap;
import com.zennolor.math.Distance;
import com.zennolor.math.MathUtil;
import com.zennolor.noise2d.warp.DomainWarp;
import com.zennolor.noise2d.warp.GradientWarp;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

public class EcosystemLayer implements IHeightMap, Runnable{

    private final WorldGrid grid;
    private final HeightMap map;
    /**
     * Candidate ecosystem cells; the list must be non-empty, because an empty list gives a null
     * nearest cell, which each tile then dereferences.
     */
    private final ArrayList<EcoSystemCell> cells;
    private final int i;
    private final int j;
    private final int startX;
    private final int startZ;

    private final CountDownLatch latch;

    public EcosystemLayer(WorldGrid grid, HeightMap map, ArrayList<EcoSystemCell> cells, int i, int j, int x, int z, CountDownLatch latch){
        this.grid = grid;
        this.map = map;
        this.cells = cells;
        this.i = i;
        this.j = j;
        this.startX = x;
        this.startZ = z;
        this.latch = latch;
    }

    @Override
    public void run() {
        try {
            Chunk chunk = map.getChunk(i * rows + j);

            int chunkX = i * 16;
            int chunkZ = j * 16;

            for (int localX = 0; localX < 16; localX++) {
                for (int localZ = 0; localZ < 16; localZ++) {
                    int x = localX + chunkX + startX;
                    int z = localZ + chunkZ + startZ;

                    // Tile coordinates are global, so warps and nearest-cell lookups line up
                    // across chunks.
                    TileCell tileCell = getPos(cells, x, z, grid.getSeed(), grid.getSize());
                    int idx = localX * 16 + localZ;

                    chunk.getTile(idx).ecosystem = tileCell.getCell().getConfig();
                    BiomeCell biomeCell = getBiomeCell((EcoSystemCell) tileCell.getCell(), x, z, grid.getSeed());

                    // An ecosystem without biomes yields null and leaves the tile's biome fields
                    // as they were.
                    if (biomeCell != null) {
                        chunk.getTile(idx).biome = biomeCell.getKey();
                        chunk.getTile(idx).biomeValue = biomeCell.getValue();
                    }
                }
            }
        } finally {
            latch.countDown();
        }
    }

    private BiomeCell getBiomeCell(EcoSystemCell cell, int x, int z, int seed){
        // Three warp layers with seeds seed, seed+1 and seed+3, scaled by 5, 16 and 64 instead of
        // getPos's 32, 128 and 256, so biome borders shift less than ecosystem borders.
        DomainWarp blockWarp = GradientWarp.of(seed + 0, 8);
        DomainWarp smallWarp = GradientWarp.of(seed + 1, 24);
        DomainWarp largeWarp = GradientWarp.of(seed + 3, 64);
        blockWarp.apply(x, z);
        smallWarp.apply(x, z);
        largeWarp.apply(x, z);

        int dx = x + MathUtil.round(blockWarp.getWarpX(5) + smallWarp.getWarpX(16) + largeWarp.getWarpX(64));
        int dz = z + MathUtil.round(blockWarp.getWarpZ(5) + smallWarp.getWarpZ(16) + largeWarp.getWarpZ(64));

        return getBiomeCell(cell, dx, dz);
    }

    private BiomeCell getBiomeCell(EcoSystemCell cell, int x, int z){
        BiomeCell closest = null;
        float dist = Float.MAX_VALUE;
        for (BiomeCell biome : cell.getBiomes()){
            float dx = PosTranslator.gridToGlobal(biome.getX(), grid.getSize()) - x;
            float dz = PosTranslator.gridToGlobal(biome.getZ(), grid.getSize()) - z;
            // The strict comparison keeps the first biome on ties; an empty biome list returns
            // null.
            float newDist = Distance.hybrid.apply(dx, dz);
            if (dist > newDist){
                dist = newDist;
                closest = biome;
            }
        }
        return closest;
    }

    public static ArrayList<EcoSystemCell> findnearCells(WorldGrid grid, int centerX, int centerZ){
        ArrayList<EcoSystemCell> cells = new ArrayList<>();
        for (EcoSystemCell cell : grid.getEcosystems()){
            // The absolute values do not change the Euclidean result; cells whose grid position
            // maps within 6000 tiles of the center are kept.
            float dx = MathUtil.abs(PosTranslator.gridToGlobal(cell.getX(), grid.getSize()) - centerX);
            float dz = MathUtil.abs(PosTranslator.gridToGlobal(cell.getZ(), grid.getSize()) - centerZ);
            float dist = Distance.euclidean.apply(dx, dz);
            if (dist < 6000) cells.add(cell);
        }
        return cells;
    }

    public static TileCell getPos(ArrayList<EcoSystemCell> cells, int x, int z, int seed, int size){
        DomainWarp blockWarp = GradientWarp.of(seed + 0, 32);
        DomainWarp smallWarp = GradientWarp.of(seed + 1, 256);
        DomainWarp largeWarp = GradientWarp.of(seed + 3, 512);
        blockWarp.apply(x, z);
        smallWarp.apply(x, z);
        largeWarp.apply(x, z);

        // The warped position is the tile plus the rounded sum of three warp offsets scaled by 32,
        // 128 and 256.
        int dx = x + MathUtil.round(blockWarp.getWarpX(32) + smallWarp.getWarpX(128) + largeWarp.getWarpX(256));
        int dz = z + MathUtil.round(blockWarp.getWarpZ(32) + smallWarp.getWarpZ(128) + largeWarp.getWarpZ(256));

        return getEcosystem(cells, dx, dz, size);
    }

    private static TileCell getEcosystem(ArrayList<EcoSystemCell> cells, float x, float z, int size){
        float dist0 = Float.MAX_VALUE;
        float dist1 = Float.MAX_VALUE;

        EcoSystemCell cell = null;
        for (EcoSystemCell newCell : cells) {
            float dx = PosTranslator.gridToGlobal(newCell.getX(), size) - x;
            float dz = PosTranslator.gridToGlobal(newCell.getZ(), size) - z;
            float newDist = Distance.chebyShev.apply(dx, dz);
            // dist1 tracks the second-nearest distance. Trace: with dist0 10 and dist1 at max, a
            // new 4 sets dist1 to max(min(max, 4), 10) = 10 and dist0 to 4; a later 7 sets dist1
            // to max(min(10, 7), 4) = 7.
            dist1 = MathUtil.max(MathUtil.min(dist1, newDist), dist0);
            if (newDist < dist0){
                dist0 = newDist;
                cell = newCell;
            }
        }
        // MathUtil.range maps |dist1 - dist0|, taken on the span 0 to |dist0 + dist1|, onto 0 to
        // 1, so the value shrinks where two cells are nearly equidistant; with a single cell dist1
        // stays Float.MAX_VALUE.
        float edge = MathUtil.range(MathUtil.abs((dist1 - dist0)), 0, MathUtil.abs((dist0 + dist1)), 0, 1);

        return new TileCell<EcoSystemCell>(cell, edge);
    }
}
