/*
 * Adds landform relief to one chunk's tile heights and records which landform cell owns each tile,
 * as a chunk task that counts down a shared latch when finished. getPos warps the global position
 * with two gradient warps and picks the nearest landform cell by Chebyshev distance, along with an
 * edge value. blender turns that cell into a height by mixing the landform's own elevation with a
 * plains baseline, weighted by the edge value. The result is added to the height the tile already
 * holds, so running the task twice adds the relief twice.
 */
package com.zennolor.generator.heightmap.task.height;

import com.zennolor.WorldConstants;
import com.zennolor.api.PosTranslator;
import com.zennolor.api.cell.LandFormCell;
import com.zennolor.api.chunk.Chunk;
import com.zennolor.api.grid.WorldGrid;
import com.zennolor.api.heightmap.HeightMap;
import com.zennolor.api.heightmap.IHeightMap;
import com.zennolor.api.terrain.Landform;
import com.zennolor.core.Seed;
import com.zennolor.math.Distance;
import com.zennolor.math.MapType;
import com.zennolor.math.MathUtil;
import com.zennolor.noise2d.warp.DomainWarp;
import com.zennolor.noise2d.warp.GradientWarp;
import com.zennolor.registeries.Landforms;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

public class LandformLayer implements IHeightMap, Runnable {

    private final WorldGrid grid;
    private final HeightMap map;
    private final ArrayList<LandFormCell> filteredCells;
    private final int i;
    private final int j;
    private final int startX;
    private final int startZ;

    private final CountDownLatch latch;

    public LandformLayer(WorldGrid grid, HeightMap map, ArrayList<LandFormCell> cells, int i, int j, int x, int z, CountDownLatch latch){
        this.grid = grid;
        this.map = map;
        this.filteredCells = cells;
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

            for (int localX = 0; localX < 16; localX++) {
                for (int localZ = 0; localZ < 16; localZ++) {
                    int idx = localX * 16 + localZ;
                    int x = localX + (i * 16) + startX;
                    int z = localZ + (j * 16) + startZ;

                    TileCell tile = getPos(filteredCells, x, z, grid.getSeed(), grid.getSize());
                    // Accumulates onto the existing height rather than replacing it.
                    chunk.getTile(idx).height += blender(tile, grid.getSeed(), x, z);
                    chunk.getTile(idx).landform = tile.getCell().getConfig();
                    // indexOf scans the whole landform list for every tile and gives -1 if the
                    // cell is not in it.
                    chunk.getTile(idx).landformCell = grid.getLandforms().indexOf((LandFormCell) tile.getCell());
                }
            }
        } finally {
            latch.countDown();
        }
    }

    public static ArrayList<LandFormCell> findNearestCells(WorldGrid grid, int centerX, int centerZ){
        ArrayList<LandFormCell> cells = new ArrayList<>();
        for (LandFormCell cell : grid.getLandforms()){
            float dx = PosTranslator.gridToGlobal(cell.getX(), grid.getSize()) - centerX;
            float dz = PosTranslator.gridToGlobal(cell.getZ(), grid.getSize()) - centerZ;
            float dist = Distance.euclidean.apply(dx, dz);
            // Cells whose grid position maps within 8000 tiles of the center are kept as
            // candidates.
            if (dist < 8000) cells.add(cell);
        }
        return cells;
    }

    public static TileCell getPos(ArrayList<LandFormCell> cells, int x, int z, int seed, int size){
        // Two warp layers with seeds seed and seed+3; the cell is chosen at the warped position,
        // while blender later samples noise at the real tile position.
        DomainWarp blockWarp = GradientWarp.of(seed, 220);
        DomainWarp largeWarp = GradientWarp.of(seed + 3, 1200);
        blockWarp.apply(x, z);
        largeWarp.apply(x, z);

        int dx = x + MathUtil.round(blockWarp.getWarpX(128) + largeWarp.getWarpX(512));
        int dz = z + MathUtil.round(blockWarp.getWarpZ(128) + largeWarp.getWarpZ(512));

        return getLandform(cells, dx, dz, size);
    }

    private static TileCell getLandform(ArrayList<LandFormCell> cells, int x, int z, int size){
        float dist0 = Float.MAX_VALUE;
        float dist1 = Float.MAX_VALUE;

        LandFormCell cell = null;
        for (LandFormCell newCell : cells){
            float dx = PosTranslator.gridToGlobal(newCell.getX(), size) - x;
            float dz = PosTranslator.gridToGlobal(newCell.getZ(), size) - z;
            float newDist = Distance.chebyShev.apply(dx, dz);
            // Same second-nearest tracking as in EcosystemLayer: dist1 ends as the second-smallest
            // distance, or Float.MAX_VALUE when only one cell is given.
            dist1 = MathUtil.max(MathUtil.min(dist1, newDist), dist0);
            if (newDist < dist0){
                dist0 = newDist;
                cell = newCell;
            }
        }
        float edge = MathUtil.range(MathUtil.abs(dist1 - dist0), 0, MathUtil.abs(dist0 + dist1), 0, 1);

        return new TileCell<LandFormCell>(cell, edge);
    }

    public static float blender(TileCell<LandFormCell> cell, int seed, int x, int z){
        Seed s = Seed.of(seed);
        Landform in = Landforms.get(cell.getCell().getConfig());

        // Landform height is capped at a scale of 512, and t is a plains baseline scaled
        // by 61.44.
        float value = in.elevation(s, cell.getEdge(), cell.getCell().getValue()).getNoise(x, z) * MathUtil.min(in.getScale(), WorldConstants.landformFactor);
        // Both elevations use the same edge and cell value; only the landform term is multiplied
        // by the capped scale.
        float t = Landforms.plains.getInstance().elevation(s, cell.getEdge(), cell.getCell().getValue()).getNoise(x, z) * 61.44f;

        // The mix weight is MapType.hermite of the edge over the span 0 to 0.2, and lerp mixes
        // from the plains baseline t toward the landform value.
        return MathUtil.lerp(t, value, MapType.hermite.apply(cell.getEdge(), 0, 0.2f));
    }
}
