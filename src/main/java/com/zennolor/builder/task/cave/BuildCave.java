/*
 * Builds at most one cavern for one landform cell and attaches it to that cell. Cells with a river
 * node closer than 78 are skipped. Otherwise the cell's elevation class chooses a generator. A
 * non-null result gets ore nodes from OreSpawns, is set on the cell and is logged with its node
 * count. The latch is counted down on every path, including the early return.
 */
package com.zennolor.builder.task.cave;

import com.zennolor.World;
import com.zennolor.api.categorization.Placement;
import com.zennolor.api.cell.LandFormCell;
import com.zennolor.api.features.caves.CaveLayer;
import com.zennolor.api.features.caves.Cavern;
import com.zennolor.api.rivers.River;
import com.zennolor.api.rivers.RiverBasin;
import com.zennolor.api.rivers.RiverNode;
import com.zennolor.builder.GridCtx;
import com.zennolor.builder.ICtxAccessor;
import com.zennolor.builder.task.cave.generators.BranchWork;
import com.zennolor.builder.task.cave.generators.ElongatedBranchwork;
import com.zennolor.builder.task.cave.generators.FractureNetwork;
import com.zennolor.math.Distance;

import java.util.concurrent.CountDownLatch;

public class BuildCave implements Runnable, ICtxAccessor {
    private final GridCtx ctx;
    private final LandFormCell cell;
    private final CountDownLatch latch;

    public BuildCave(GridCtx ctx, LandFormCell cell, CountDownLatch latch) {
        this.ctx = ctx;
        this.cell = cell;
        this.latch = latch;
    }

    @Override
    public void run() {
        try {
            // Checked first, so cells near rivers never reach a generator.
            if (hasRiver(cell)) {
                return;
            }
            // Elevation classes not listed below build nothing.
            switch (Placement.Elevation.get(cell.getElevation())) {
                case mountain -> {
                    BranchWork builder = new BranchWork(ctx, cell);
                    Cavern cavern = builder.build();

                    if (cavern != null) {
                        OreSpawns oreSpawns = new OreSpawns(ctx);
                        addCavern(oreSpawns.apply(cavern));

                        log("Branchwork ", cavern);
                    }
                }
                case highland, lowland -> {
                    // The cell value splits the choice: above .5 uses a fracture network, .5 or
                    // less uses branchwork. For example, value .7 gives fractures.
                    if (cell.getValue() > .5f) {
                        FractureNetwork builder = new FractureNetwork(ctx, cell);
                        Cavern cavern = builder.build();

                        if (cavern != null) {
                            OreSpawns oreSpawns = new OreSpawns(ctx);
                            addCavern(oreSpawns.apply(cavern));

                            log("Fracture ", cavern);
                        }
                    } else {
                        BranchWork builder = new BranchWork(ctx, cell);
                        Cavern cavern = builder.build();

                        if (cavern != null) {
                            OreSpawns oreSpawns = new OreSpawns(ctx);
                            addCavern(oreSpawns.apply(cavern));

                            log("Branchwork ", cavern);
                        }
                    }
                }
                case coast, sea -> {
                    ElongatedBranchwork builder = new ElongatedBranchwork(ctx, cell);
                    Cavern cavern = builder.build();

                    if (cavern != null) {
                        // A new OreSpawns is created per cavern and seeded only from ctx.seed, so
                        // each cavern draws its ores from the same random sequence.
                        OreSpawns oreSpawns = new OreSpawns(ctx);
                        addCavern(oreSpawns.apply(cavern));

                        log("Elongated ", cavern);
                    }
                }
            }
        } finally {
            latch.countDown();
        }
    }

    private void addCavern(Cavern cavern) {
        if (cavern == null) {
            return;
        }
        // The cavern is set on the cell object itself, and that same cell is then written back at
        // the position indexOf reports.
        int idx = ctx.landForms.indexOf(cell);
        cell.setCavern(cavern);
        ctx.landForms.set(idx, cell);
    }

    private void log(String suffix, Cavern cavern) {
        int nodes = 0;
        // Sums the nodes over all layers for the log line; ore nodes are not counted.
        for (CaveLayer layer : cavern.getLayers()) {
            nodes += layer.nodes().size();
        }
        World.LOGGER.info(suffix + " cave: " + nodes);
    }

    private boolean hasRiver(LandFormCell cell) {
        for (RiverBasin basin : ctx.riverBasins) {
            for (River river : basin.getRivers()) {
                for (RiverNode node : river.path) {
                    float dx = cell.getX() - node.x;
                    float dz = cell.getZ() - node.z;
                    // Uses the euclidean distance from the cell position to each path node. The
                    // first node closer than 78 ends the search.
                    if (Distance.euclidean.apply(dx, dz) < 78) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
