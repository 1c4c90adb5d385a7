/*
 * Places structures on the biome cells of one ecosystem cell and records each placement as a
 * StructureSpawn on its BiomeCell. run makes attempts / 2 rounds; in each round every biome cell
 * whose biome has structures and that holds none yet is offered a structure config picked with a
 * seed that changes per round. placeMainStruct checks spacing against the ecosystem's other
 * structured biome cells, the structure's own test and sea level. When it succeeds,
 * placeChildStruct scatters child structures around it by disk sampling in global coordinates. The
 * shared Random and the hashedX/hashedZ offsets advance on every draw, so results depend on the
 * order of calls.
 */
package com.zennolor.builder.task.structure;

import com.zennolor.WorldConstants;
import com.zennolor.api.PosTranslator;
import com.zennolor.api.cell.BiomeCell;
import com.zennolor.api.cell.EcoSystemCell;
import com.zennolor.api.features.structures.Structure;
import com.zennolor.api.features.structures.StructureSpawn;
import com.zennolor.api.terrain.Biome;
import com.zennolor.builder.GridCtx;
import com.zennolor.builder.ICtxAccessor;
import com.zennolor.builder.tile.TileGenerator;
import com.zennolor.generator.heightmap.task.height.EcosystemLayer;
import com.zennolor.generator.heightmap.task.height.TileCell;
import com.zennolor.math.CellType;
import com.zennolor.math.Distance;
import com.zennolor.math.HashUtil;
import com.zennolor.math.MathUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CountDownLatch;

public class StructurePlacer implements Runnable, ICtxAccessor {
    private final GridCtx ctx;
    private final Random random;
    private final TileGenerator generator;
    private final CountDownLatch latch;
    private final EcoSystemCell ecoSystemCell;
    /**
     * Fixed at 55, it sets both the round count in run (55 / 2 = 27) and the per-parent try count
     * in sample (56 tries, i = 0..55).
     */
    private final int attempts;
    /**
     * Starts at the global position of the ecosystem cell and is shifted on every getValue call,
     * so repeated hashes of one position differ.
     */
    private int hashedX;
    private int hashedZ;

    public StructurePlacer(GridCtx ctx, CountDownLatch latch, EcoSystemCell cell) {
        this.ctx = ctx;
        this.random = new Random(ctx.seed);
        this.generator = new TileGenerator(ctx);
        this.latch = latch;
        this.ecoSystemCell = cell;
        this.attempts = 55;
        this.hashedX = PosTranslator.gridToGlobal(cell.getX(), ctx.size);
        this.hashedZ = PosTranslator.gridToGlobal(cell.getZ(), ctx.size);
    }

    @Override
    public void run() {
        try {
            // Each round uses seed ctx.seed + i, so getStructure can return a different config
            // when an earlier round failed to place one.
            for (int i = 0; i < attempts / 2; i++) {
                int seed = ctx.seed + i;
                for (BiomeCell cell : ecoSystemCell.getBiomes()) {
                    Biome biome = cell.getBiome();
                    // Once a cell holds a spawn, it is skipped in later rounds, so each cell gets
                    // at most one main structure from this loop.
                    if (biome.hasStructures() && cell.getStructures().isEmpty()) {
                        int x = (int) cell.getX();
                        int z = (int) cell.getZ();
                        // BiomeGrid can leave an ecosystem's first biome cell off the grid.
                        if (!MathUtil.inBounds(x, z, -1, ctx.size)) continue;
                        Structure config = biome.getStructure(seed, cell);
                        // Children are only sampled around a main structure that was actually
                        // added, because placeChildStruct seeds its lists from the cell's spawns.
                        if (placeMainStruct(config, cell, x, z)) {
                            if (config.hasChildren()) placeChildStruct(config, cell, x, z);
                        }
                    }
                }
            }
        } finally {
            // Counting down in finally releases the waiting thread even if placement throws.
            latch.countDown();
        }
    }

    private boolean placeMainStruct(Structure structure, BiomeCell cell, int x, int z) {
        if (isValidPos(cell, structure.getSpawnRadius())) {
            if (structure.isValid(ctx, x, z)) {
                // Height is the continent value times continentFactor plus the landform height
                // times landformFactor at the integer grid cell, floored.
                int y = MathUtil.floor(getPos(ctx, x, z) * WorldConstants.continentFactor + getLandformHeight(ctx, x, z) * WorldConstants.landformFactor);
                if (y > WorldConstants.sea) {
                    // The second argument is the cell value times 3, rounded; for a value of 0.4
                    // that is round(1.2) = 1.
                    cell.add(StructureSpawn.of(
                            structure.getKey(),
                            MathUtil.round(cell.getValue() * 3),
                            PosTranslator.gridToGlobal(cell.getX(), ctx.size),
                            y,
                            PosTranslator.gridToGlobal(cell.getZ(), ctx.size)
                    ));
                    return true;
                }
            }
        }
        return false;
    }

    private void placeChildStruct(Structure structure, BiomeCell cell, int x, int z) {
        // The cell's spawn list holds only the just-added main structure here, so both lists start
        // with it as the sole parent and spacing reference.
        List<StructureSpawn> sampleList = new ArrayList<>(cell.getStructures());
        List<StructureSpawn> active = new ArrayList<>(cell.getStructures());
        // Lists are shared across children, so spawns of one child type act as parents and spacing
        // obstacles for the child types after it.
        for (Structure.Child child : structure.getChildren()) {
            int count = 0;
            // getValue advances the hash offsets on every call, so the target count is drawn once.
            int target = child.getCount(getValue(x, z));
            // A parent that fails every try is dropped from active, so the loop can end with count
            // below target when no parent is left.
            while (count < target) {
                if (active.isEmpty()) break;
                if (sample(cell, child.getStructure(), sampleList, active)) count++;
                if (active.isEmpty()) break;
            }
        }
        // the first entry is the main structure, which is already on the cell
        sampleList.removeFirst();
        // Child spawns reach the cell only after all child types are sampled, so
        // cell.getStructures() stays unchanged during sampling.
        for (StructureSpawn spawn : sampleList) {
            cell.add(spawn);
        }
    }


    /**
     * Picks a random active parent and tries up to attempts + 1 candidates around it, returning
     * true on the first valid one; after the last failed try the parent leaves active and false is
     * returned.
     */
    public boolean sample(BiomeCell cell, Structure structure, List<StructureSpawn> sampleList, List<StructureSpawn> active) {
        StructureSpawn p = active.get(random.nextInt(active.size()));
        for (int i = 0; i <= attempts; i++) {
            StructureSpawn newPos = randPos(structure, p, structure.getSpawnRadius());
            if (isValidChild(cell, newPos, sampleList, structure.getSpawnRadius())) {
                sampleList.add(newPos);
                active.add(newPos);
                return true;
            }
            if (i == attempts) active.remove(p);
        }
        return false;
    }

    private StructureSpawn randPos(Structure structure, StructureSpawn active, float dist) {
        // Angle is uniform in [0, 2π); the candidate lies spawnRadius * 16 global units from the
        // parent, so a radius of 2 puts it 32 units away.
        float angle = random.nextFloat() * 6.2831855F;
        float dist2 = dist * 16;
        float vecx = active.getX() + (MathUtil.cos(angle) * dist2);
        float vecz = active.getZ() + (MathUtil.sin(angle) * dist2);
        int x = MathUtil.round(vecx);
        int z = MathUtil.round(vecz);
        // The global candidate is turned back into grid coordinates, truncated to int, and its
        // total height floored to give y.
        int y = MathUtil.floor(getTotalHeight(ctx, (int) PosTranslator.globalToGrid(x, ctx.size), (int) PosTranslator.globalToGrid(z, ctx.size)));
        return StructureSpawn.of(
                structure.getKey(),
                MathUtil.round(getValue(x, z) * 3),
                x, y, z
        );
    }

    private float getValue(int x, int z) {
        // Hashes the position shifted by the running offsets, then advances them, so two calls
        // with the same x and z give different values; the int additions wrap on overflow.
        float hash = HashUtil.hash(ctx.seed, x + hashedX, z + hashedZ);
        hashedX += 501125321;
        hashedZ += 1720413743;
        return CellType.cellValue.apply(hash, 0);
    }

    /**
     * Rejects a candidate closer than the spawn radius (converted with gridToGlobal) to any spawn
     * in sampleList, then requires it to fall in this ecosystem and to have biomeCell as its
     * nearest biome cell by grid distance.
     */
    private boolean isValidChild(BiomeCell biomeCell, StructureSpawn sample, List<StructureSpawn> sampleList, float dist) {
        for (StructureSpawn newPos : sampleList) {
            float dx = sample.getX() - newPos.getX();
            float dz = sample.getZ() - newPos.getZ();
            float newDist = Distance.euclidean.apply(dx, dz);
            if (newDist < PosTranslator.gridToGlobal(dist, ctx.size)) {
                return false;
            }
        }
        TileCell tileCell = EcosystemLayer.getPos(ctx.ecosystems, sample.getX(), sample.getZ(), ctx.seed, ctx.size);
        // The ecosystem is matched by comparing cell values, not by object identity.
        if (tileCell.getCell().getValue() == ecoSystemCell.getValue()) {
            float d = Float.MAX_VALUE;
            BiomeCell closestCell = null;
            for (BiomeCell newCell : ecoSystemCell.getBiomes()) {
                float dx = PosTranslator.globalToGrid(sample.getX(), ctx.size) - newCell.getX();
                float dz = PosTranslator.globalToGrid(sample.getZ(), ctx.size) - newCell.getZ();
                float newDist = Distance.euclidean.apply(dx, dz);

                if (d > newDist) {
                    d = newDist;
                    closestCell = newCell;
                }
            }
            // closestCell is null only when the ecosystem has no biome cells.
            if (closestCell == null) return false;
            // Reference comparison: the candidate must sit in the Voronoi region of this exact
            // biome cell.
            return closestCell == biomeCell;
        } else return false;
    }


    /**
     * Distance here is in grid units; a cell is rejected if any other structured biome cell of the
     * ecosystem lies strictly closer than rad, and cells without structures are ignored.
     */
    private boolean isValidPos(BiomeCell cell, float rad) {
        for (BiomeCell newCell : ecoSystemCell.getBiomes()) {
            if (cell != newCell && newCell.hasStructure()) {
                float vecX = cell.getX() - newCell.getX();
                float vecZ = cell.getZ() - newCell.getZ();
                float newDist = Distance.euclidean.apply(vecX, vecZ);
                if (rad > newDist) {
                    return false;
                }
            }
        }
        return true;
    }
}
