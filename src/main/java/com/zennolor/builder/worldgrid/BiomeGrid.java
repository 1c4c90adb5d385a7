/*
 * Fills one ecosystem cell with biome cells. Starting from a point jittered up to ±8 grid units
 * around the ecosystem centre, build spreads points by disk sampling at spacing biomeScale, labels
 * each with a biome key from its moisture band and hash value, and keeps only points whose tile
 * lies in the same ecosystem and away from its edge. run writes the result back into
 * ctx.ecosystems at the cell's index and always counts down the latch. The Random and hash offsets
 * advance on every draw, so output depends on call order.
 */
package com.zennolor.builder.worldgrid;

import com.zennolor.WorldConstants;
import com.zennolor.api.PosTranslator;
import com.zennolor.api.cell.BiomeCell;
import com.zennolor.api.cell.EcoSystemCell;
import com.zennolor.builder.GridCtx;
import com.zennolor.builder.tile.Tile;
import com.zennolor.builder.tile.TileGenerator;
import com.zennolor.core.pos.INeighbours;
import com.zennolor.math.CellType;
import com.zennolor.math.Distance;
import com.zennolor.math.HashUtil;
import com.zennolor.math.MathUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CountDownLatch;

public class BiomeGrid implements Runnable, INeighbours {

    private final TileGenerator generator;
    private final GridCtx ctx;
    private final EcoSystemCell ecoSystemCell;
    private final CountDownLatch latch;
    private final Random random;
    private int hashedX;
    private int hashedZ;


    public BiomeGrid(TileGenerator generator, GridCtx ctx, EcoSystemCell ecoSystemCell, CountDownLatch latch) {
        this.generator = generator;
        this.ctx = ctx;
        this.ecoSystemCell = ecoSystemCell;
        this.latch = latch;
        // The seed adds the latch's count at construction, so tasks built against one latch while
        // it counts down get different sequences.
        this.random = new Random(ctx.seed + latch.getCount());
        this.hashedX = ctx.seed + 501125321;
        this.hashedZ = ctx.seed + 1136930381;
    }

    @Override
    public void run() {
        try {
            int idx = ctx.ecosystems.indexOf(ecoSystemCell);
            ecoSystemCell.setBiomes(this.build());
            ctx.ecosystems.set(idx, ecoSystemCell);
        } finally {
            latch.countDown();
        }
    }

    private List<BiomeCell> build() {
        List<BiomeCell> sampleList = new ArrayList<>();
        List<BiomeCell> active = new ArrayList<>();
        float x = ecoSystemCell.getX() + MathUtil.range(random.nextFloat(), -8, 8);
        float z = ecoSystemCell.getZ() + MathUtil.range(random.nextFloat(), -8, 8);
        BiomeCell newPos = new BiomeCell(getValue(x, z), x, z);
        sampleList.add(newPos);
        active.add(newPos);

        // At most 500 sample steps, each adding at most one point, so an ecosystem holds at most
        // 501 biome cells.
        for (int i = 0; i < 500; i++) {
            sample(sampleList, active);
            if (active.isEmpty()) break;
        }
        List<BiomeCell> buffer = new ArrayList<>();
        for (BiomeCell cell : sampleList) {
            Tile tile = generator.apply(cell.getX(), cell.getZ());
            int placement;
            // Moisture bands map to placement indices: 0.95 or more gives 3, above 0.7 gives 2,
            // above 0.3 gives 0, otherwise 1; moisture 0.8 selects 2.
            if (tile.moisture >= 0.95f) {
                placement = 3;
            } else if (tile.moisture > 0.7f) {
                placement = 2;
            } else if (tile.moisture > 0.3f) {
                placement = 0;
            } else {
                placement = 1;
            }
            cell.setConfig(ecoSystemCell.getEcosystem().getBiomeKey(placement, cell.getValue()));
            buffer.add(cell);
        }
        List<BiomeCell> filteredList = new ArrayList<>();
        for (BiomeCell cell : buffer) {
            Tile tile = generator.apply(cell.getX(), cell.getZ());
            // A second tile lookup keeps only points whose ecosystem value equals this cell's and
            // whose ecosystem edge exceeds 0.125, dropping points that spill into neighbours or
            // lie at the border.
            if (tile.ecosystemValue == ecoSystemCell.getValue() && tile.ecosystemEdge > 0.125f) {
                filteredList.add(cell);
            }
        }
        return filteredList;
    }

    public void sample(List<BiomeCell> sampleList, List<BiomeCell> active) {
        // Makes up to 801 tries from one random active parent and stops at the first accepted
        // point; after 39 failed tries the parent leaves active, but later tries from it can still
        // add a point.
        BiomeCell p = active.get(random.nextInt(active.size()));
        for (int i = 0; i <= 800; i++) {
            BiomeCell newPos = randPos(p);
            if (isValid(newPos, sampleList)) {
                sampleList.add(newPos);
                active.add(newPos);
                break;
            }
            if (i == 38) active.remove(p);
        }
    }

    private BiomeCell randPos(BiomeCell active) {
        float angle = random.nextFloat() * 6.2831855F;
        // Candidates sit exactly biomeScale grid units from the parent in a random direction.
        float x = active.getX() + (MathUtil.cos(angle) * WorldConstants.biomeScale);
        float z = active.getZ() + (MathUtil.sin(angle) * WorldConstants.biomeScale);
        return new BiomeCell(getValue(x, z), x, z);
    }

    private float getValue(float x, float z) {
        // Hashes the global position of the point shifted by the running offsets, then advances
        // the offsets, so repeated positions yield new values.
        float closestHash = HashUtil.hash(ctx.seed, PosTranslator.gridToGlobal(x, ctx.size) + hashedX, PosTranslator.gridToGlobal(z, ctx.size) + hashedZ);
        hashedX += 501125321;
        hashedZ += 1136930381;
        return CellType.cellValue.apply(closestHash, 0.0f);
    }

    private boolean isValid(BiomeCell sample, List<BiomeCell> sampleList) {
        // Points on or outside the grid border are rejected before the spacing test.
        if (outOfBounds(sample.getX(), sample.getZ())) return false;
        for (BiomeCell cell : sampleList) {
            float dx = sample.getX() - cell.getX();
            float dz = sample.getZ() - cell.getZ();
            float newDist = Distance.euclidean.apply(dx, dz);
            // Any existing point at distance biomeScale or less rejects the candidate.
            if (newDist <= WorldConstants.biomeScale) {
                return false;
            }
        }
        return true;
    }

    private boolean outOfBounds(float x, float z) {
        return x <= 0 || x >= ctx.size || z <= 0 || z >= ctx.size;
    }
}
