/*
 * Base class for cave generators that turn a landform cell into a Cavern. It provides the pieces
 * subclasses combine in build(): one empty layer per stratum of the tallest strata column near the
 * cell, and a hashed value source whose offsets advance on each call. It also supplies spacing and
 * nearest-node checks, a linker that joins nearby nodes, and a minimum-size test for the finished
 * cavern.
 */
package com.zennolor.builder.task.cave;

import com.zennolor.api.PosTranslator;
import com.zennolor.api.cell.LandFormCell;
import com.zennolor.api.features.caves.CaveLayer;
import com.zennolor.api.features.caves.CaveNode;
import com.zennolor.api.features.caves.Cavern;
import com.zennolor.api.geology.Stratum;
import com.zennolor.builder.GridCtx;
import com.zennolor.builder.ICtxAccessor;
import com.zennolor.builder.tile.Tile;
import com.zennolor.builder.tile.TileGenerator;
import com.zennolor.core.list.Pair;
import com.zennolor.math.CellType;
import com.zennolor.math.Distance;
import com.zennolor.math.HashUtil;
import com.zennolor.math.MathUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;

public abstract class CaveBuilder implements ICtxAccessor {
    public final GridCtx ctx;
    public final TileGenerator generator;
    public final LandFormCell cell;
    public final float radius;
    /**
     * Offsets added to the coordinates in each hash in value(); they advance on every call, which
     * gives this builder its own sequence.
     */
    public int hashedX;
    public int hashedZ;

    public CaveBuilder(GridCtx ctx, LandFormCell cell, float radius) {
        this.ctx = ctx;
        this.generator = new TileGenerator(ctx);
        this.cell = cell;
        this.radius = radius;
        this.hashedX = 501125321;
        this.hashedZ = 1136930381;
    }

    public abstract Cavern build();

    /**
     * Returns false as soon as any node is strictly closer than radius; an empty list passes.
     */
    public boolean isValidDistance(ArrayList<CaveNode> nodes, int dx, int dz, int radius) {
        for (CaveNode node : nodes) {
            float vecX = dx - node.getX();
            float vecZ = dz - node.getZ();
            float dist = Distance.euclidean.apply(vecX, vecZ);
            if (dist < radius) {
                return false;
            }
        }
        return true;
    }

    /**
     * The layers mirror the local strata column one to one and in its order, and each layer starts
     * with empty node and ore lists.
     */
    public ArrayList<CaveLayer> init() {
        ArrayList<CaveLayer> layers = new ArrayList<>();
        LinkedList<Stratum> strata = getLocalStrata((int) cell.getX(), (int) cell.getZ());
        for (Stratum stratum : strata) {
            layers.add(new CaveLayer(stratum.geoKey, new ArrayList<>(), new ArrayList<>()));
        }
        return layers;
    }

    public float value(float x, float z) {
        int dx = PosTranslator.gridToGlobal(x, ctx.size);
        int dz = PosTranslator.gridToGlobal(z, ctx.size);
        // Because the offsets advance after each call, repeated calls at the same point return
        // different values and results depend on call order. Int overflow simply wraps.
        int hash = HashUtil.hash(ctx.seed, dx + hashedX, dz + hashedZ);
        hashedX += 501125321;
        hashedZ += 1136930381;

        return CellType.cellValue.apply(hash, 0);
    }

    public boolean isValidCavern(Cavern cavern) {
        int points = 0;
        for (CaveLayer layer : cavern.getLayers()) {
            for (CaveNode node : layer.nodes()) {
                int p = 1;
                if (node.isSinkhole()) {
                    p = 3;
                }
                points += p;
            }
        }
        // Sinkholes count 3 and other nodes 1. For example, 10 sinkholes plus 3 plain nodes score
        // 33 and pass, while exactly 32 fails.
        return points > 32;
    }

    /**
     * For an empty list this returns null with Float.MAX_VALUE. On a tie the earlier node is kept.
     */
    public Pair<CaveNode, Float> closestNode(ArrayList<CaveNode> caveNodes, int x, int z) {
        float dist = Float.MAX_VALUE;
        CaveNode closest = null;
        for (CaveNode newNode : caveNodes) {
            float vecX = x - newNode.getX();
            float vecZ = z - newNode.getZ();
            float newDist = Distance.euclidean.apply(vecX, vecZ);
            if (dist > newDist) {
                dist = newDist;
                closest = newNode;
            }
        }
        return new Pair<>(closest, dist);
    }

    public LinkedList<Stratum> getLocalStrata(int x, int z) {
        // Scans offsets from -r to r-1 around (x, z) and keeps the column whose last stratum has
        // the highest ceiling; radius 3.4 gives r = 6. getLast is called on the starting column,
        // so it must not be empty.
        final int r = (int) (radius * 2);
        LinkedList<Stratum> strata = getStrata(ctx, x, z);
        for (int i = -r; i < r; ++i) {
            for (int j = -r; j < r; ++j) {
                int dx = x + i;
                int dz = z + j;

                if (MathUtil.inBounds(dx, dz, 0, ctx.size)) {
                    LinkedList<Stratum> newStrata = getStrata(ctx, dx, dz);
                    if (newStrata.getLast().getCeil() > strata.getLast().getCeil()) {
                        strata = newStrata;
                    }
                }
            }
        }
        return strata;
    }

    public boolean isInsideCell(Tile tile, LandFormCell cell) {
        // Requires exact float equality on both value and elevation, plus an edge value above 0.2,
        // so tiles near the cell border are excluded.
        if (tile.landformValue == cell.getValue() && tile.landformElevation == cell.getElevation() && tile.landformEdge > 0.2f) {
            return true;
        }
        return false;
    }

    public ArrayList<CaveNode> connectPaths(ArrayList<CaveNode> nodes, float radius, int max) {
        ArrayList<CaveNode> buffer = new ArrayList<>();
        for (CaveNode node : nodes) {
            ArrayList<Pair<Integer, Float>> indices = new ArrayList<>();
            for (CaveNode newNode : nodes) {
                if (node == newNode) {
                    continue;
                }
                float vecX = node.getX() - newNode.getX();
                float vecZ = node.getZ() - newNode.getZ();
                float newDist = Distance.euclidean.apply(vecX, vecZ);
                if (newDist < radius) {
                    indices.add(new Pair<>(nodes.indexOf(newNode), newDist));
                }
            }
            // Sorted by descending distance and then reversed, which leaves the nearest neighbours
            // first.
            indices.sort(new Comparator<Pair<Integer, Float>>() {
                @Override
                public int compare(Pair<Integer, Float> o1, Pair<Integer, Float> o2) {
                    return o2.v2.compareTo(o1.v2);
                }
            });
            Collections.reverse(indices);
            // Each node gains the indices of up to max nearest nodes within radius. Indices come
            // from indexOf, so each points at the first equal element. Nodes are changed in place
            // and returned in their original order.
            int size = MathUtil.min(indices.size(), max);
            for (int i = 0; i < size; i++) {
                node.getIndices().add(indices.get(i).v1);
            }
            buffer.add(node);
        }
        return buffer;
    }
}
