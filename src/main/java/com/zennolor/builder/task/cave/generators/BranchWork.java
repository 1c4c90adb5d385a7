/*
 * Grows tree-shaped cave passages from a few spawn points where a soluble stratum's ceiling lies
 * near the surface on sloped ground. For each spawn a sinkhole entrance is placed, and addBranch
 * steps outward recursively. It buffers every node with its predecessor's buffer index and
 * sometimes moves one layer index lower through a pair of sinkholes. build then keeps only
 * buffered nodes inside the cell, links them to their predecessors both ways and to up to two
 * nearest neighbours, randomly enlarges radii, and returns the cavern only if isValidCavern
 * accepts it.
 */
package com.zennolor.builder.task.cave.generators;

import com.zennolor.api.PosTranslator;
import com.zennolor.api.cell.LandFormCell;
import com.zennolor.api.features.caves.CaveLayer;
import com.zennolor.api.features.caves.CaveNode;
import com.zennolor.api.features.caves.Cavern;
import com.zennolor.api.geology.Stratum;
import com.zennolor.builder.GridCtx;
import com.zennolor.builder.task.cave.CaveBuilder;
import com.zennolor.builder.tile.Tile;
import com.zennolor.core.list.Pair;
import com.zennolor.core.pos.Pos2;
import com.zennolor.core.sampler.RandomSampler;
import com.zennolor.math.Distance;
import com.zennolor.math.MapType;
import com.zennolor.math.MathUtil;
import com.zennolor.registeries.GeoRegistry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.Random;

public class BranchWork extends CaveBuilder {

    /**
     * Seeded from the world seed plus the cell's index in ctx.landForms, so a cell replays the
     * same branching for the same seed.
     */
    private final Random random;
    private final int min = 6000;
    private final int max = 12000;

    public BranchWork(GridCtx ctx, LandFormCell cell) {
        super(ctx, cell, 1.8f);
        this.random = new Random(ctx.seed + ctx.landForms.indexOf(cell));
    }

    @Override
    public Cavern build() {
        ArrayList<CaveLayer> layers = init();
        for (BranchSpawn spawn : generateSpawns()) {
            if (spawn.layer > layers.size() - 1) continue;
            ArrayList<BufferPos> buffer = new ArrayList<>();
            int dx = PosTranslator.gridToGlobal(spawn.x, ctx.size);
            int dz = PosTranslator.gridToGlobal(spawn.z, ctx.size);
            CaveNode entrance = spawnNode(spawn.x, spawn.z, dx, dz, spawn.layer, spawn.size);
            entrance.setSinkHole(true);
            // Index 0 with predecessor -1 marks the root; addBranch gets previousNode 0 so its
            // first step hangs on it.
            buffer.add(new BufferPos(entrance, spawn.layer, -1));
            addBranch(0, spawn.layer, layers, buffer, spawn.x, spawn.z, spawn.size, spawn.angle);

            // Nodes resolving to tiles outside the cell never reach the layers, though they still
            // blocked nearby branch points while the branch grew.
            for (BufferPos pos : buffer) {
                Tile tile = generator.applyGlobal(pos.node.getX(), pos.node.getZ());
                if (isInsideCell(tile, cell))
                    layers.get(pos.layer).nodes().add(pos.node);
            }

            for (BufferPos pos : buffer) {
                // A predecessor that was filtered out gives index -1 below, so that link is
                // dropped.
                if (pos.previous == -1 || !layers.get(pos.layer).nodes().contains(pos.node)) continue;
                int current = layers.get(pos.layer).nodes().indexOf(pos.node);
                CaveNode previousNode = buffer.get(pos.previous).node;
                int previous = layers.get(pos.layer).nodes().indexOf(previousNode);
                if (current == -1 || previous == -1) continue;
                layers.get(pos.layer).nodes().get(current).getIndices().add(previous);
                layers.get(pos.layer).nodes().get(previous).getIndices().add(current);
            }
        }

        for (CaveLayer layer : layers) {
            for (CaveNode node : layer.nodes()) {
                ArrayList<Pair<Integer, Float>> indices = new ArrayList<>();
                for (CaveNode newNode : layer.nodes()) {
                    if (node == newNode) continue;
                    float vecX = node.getX() - newNode.getX();
                    float vecZ = node.getZ() - newNode.getZ();
                    float newDist = Distance.euclidean.apply(vecX, vecZ);
                    if (newDist < radius * 16) {
                        indices.add(new Pair<>(layer.nodes().indexOf(newNode), newDist));
                    }
                }
                // A descending sort followed by reverse gives ascending distance: distances 40, 10
                // and 25 become 10, 25 and 40, and the node links to the 10 and 25 neighbours.
                indices.sort(new Comparator<Pair<Integer, Float>>() {
                    @Override
                    public int compare(Pair<Integer, Float> o1, Pair<Integer, Float> o2) {
                        return o2.v2.compareTo(o1.v2);
                    }
                });
                Collections.reverse(indices);
                int size = MathUtil.min(indices.size(), 2);
                for (int i = 0; i < size; i++) {
                    // The link is stored only on this node; the neighbour holds it back only if it
                    // picked this node too.
                    if (node.getIndices().contains(indices.get(i).v1)) continue;
                    node.getIndices().add(indices.get(i).v1);
                }
            }
        }

        for (CaveLayer layer : layers) {
            // Soluble strata get 24 passes and others 4. Each pass grows an in-grid non-sinkhole
            // node by 1.215 with probability 0.215, so three hits give about 1.79 times the
            // radius.
            for (int i = 0; i < (GeoRegistry.isSoluable(layer.stratumKey()) ? 24 : 4); i++) {
                for (CaveNode node : layer.nodes()) {
                    int x = (int) PosTranslator.globalToGrid(node.getX(), ctx.size);
                    int y = (int) PosTranslator.globalToGrid(node.getZ(), ctx.size);
                    if (!MathUtil.inBounds(x , y, 0, ctx.size)) continue;
                    if (random.nextFloat() > 0.785f && !node.isSinkhole()) node.setRadius(node.getRadius() * 1.215f);
                }
            }
        }

        // Visits at most layer indices 1 and 2: 5 layers give min(3, 4) = 3 and cover both, 3
        // layers cover only 1, and 2 or fewer cover none.
        for (int i = 1; i < MathUtil.min(3, layers.size() - 1); i++) {
            for (CaveNode node : layers.get(i).nodes()) {
                int x = (int) PosTranslator.globalToGrid(node.getX(), ctx.size);
                int y = (int) PosTranslator.globalToGrid(node.getZ(), ctx.size);
                if (!MathUtil.inBounds(x , y, 0, ctx.size)) continue;
                // Unlike the previous pass, this one also enlarges sinkholes.
                if (random.nextFloat() > 0.785f) node.setRadius(node.getRadius() * (GeoRegistry.isSoluable(layers.get(i).stratumKey()) ? MathUtil.PI : MathUtil.PI2));
            }
        }

        Cavern cavern = new Cavern(cell.getX(), cell.getZ(), layers);
        if (isValidCavern(cavern)) return cavern;
        return null;
    }

    /**
     * Places one step at grid position x, z along angle, appends it to the shared buffer with
     * previousNode as its predecessor index, then recurses from it.
     */
    private void addBranch(int previousNode, int layer, ArrayList<CaveLayer> layers, ArrayList<BufferPos> buffer, float x, float z, float size, float angle) {
        // Size shrinks by 0.9 per step, or by 0.785 on a side branch, so 12000 recurses about 74
        // levels before dropping below 5. A branch also ends when its next point leaves the grid
        // or lands within 16 of any buffered node.
        if (size < 5) return;
        float jitterAngle = angle + (random.nextBoolean() ? -7 : 7);
        // Each step turns 7 either way and advances by the builder radius in grid units.
        float vecX = x + MathUtil.cos(jitterAngle) * radius;
        float vecZ = z + MathUtil.sin(jitterAngle) * radius;
        if (!MathUtil.inBounds((int) vecX, (int) vecZ, 0, ctx.size)) return;
        int dx = PosTranslator.gridToGlobal(vecX, ctx.size);
        int dz = PosTranslator.gridToGlobal(vecZ, ctx.size);
        // The point must be at least 16 global units from every node this spawn has buffered,
        // which stops branches crossing or doubling back.
        if (isValidBranchDistance(buffer, dx, dz, 16)) {
            boolean soluble = GeoRegistry.isSoluable(layers.get(layer).stratumKey());
            // Soluble strata drop with chance 1 in 5, others 7 in 8. A drop also needs size above
            // 16 and layer above 1, so layer index 0 is never reached.
            boolean dropLayer = (soluble ? (random.nextInt(5) == 4) : random.nextInt(8) >= 1);
            if (dropLayer && size > 16 && layer > 1) {
                // Top stays on this layer, and bot, at the same spot with 0.9 times the size, goes
                // one index lower. Both record previousNode, which build looks up in each node's
                // own layer.
                CaveNode top = spawnNode((int) vecX, (int) vecZ, dx, dz, layer, size);
                CaveNode bot = spawnNode((int) vecX, (int) vecZ, dx, dz, layer, 0.9f * size);
                top.setSinkHole(true);
                bot.setSinkHole(true);
                buffer.add(new BufferPos(top, layer, previousNode));
                layer = layer - 1;
                BufferPos pos = new BufferPos(bot, layer, previousNode);
                buffer.add(pos);
                addBranch(buffer.indexOf(pos), layer, layers, buffer, vecX, vecZ, 0.9f * size, jitterAngle);
            } else {
                BufferPos pos = new BufferPos(spawnNode((int) vecX, (int) vecZ, dx, dz, layer, size), layer, previousNode);
                buffer.add(pos);
                addBranch(buffer.indexOf(pos), layer, layers, buffer, vecX, vecZ, 0.9f * size, jitterAngle);
                // One time in six, after the main branch returns, a side branch starts from the
                // same origin at 35 off the jittered angle with 0.785 times the size, hanging on
                // pos.
                if (random.nextInt(6) == 5) {
                    float altAngle = jitterAngle + (random.nextBoolean() ? -35 : 35);
                    float vecX0 = x + MathUtil.cos(altAngle) * radius;
                    float vecZ0 = z + MathUtil.sin(altAngle) * radius;
                    addBranch(buffer.indexOf(pos), layer, layers, buffer, vecX0, vecZ0, 0.785f * size, altAngle);
                }
            }
        }
    }

    /**
     * Size is mapped from 5..max onto 0..1, clamped, shaped by the hermite curve and interpolated
     * to a radius between 4 and 32.
     */
    private CaveNode spawnNode(int x, int z, int dx, int dz, int layer, float size) {
        float t = MathUtil.range(size, 5, max, 0, 1);
        float radius = MathUtil.lerp(4, 32, MapType.hermite.apply(MathUtil.float01(t),0.0615f, 0.92f));
        LinkedList<Stratum> strata = getStrata(ctx, x, z);
        int y;
        // Height is the middle of stratum layer, or of the last stratum when layer is the last
        // index or beyond.
        if (layer < strata.size() - 1)
            y = MathUtil.floor(strata.get(layer).getFloor() + strata.get(layer).depth / 2f);
        else y = MathUtil.floor(strata.getLast().getFloor() + strata.getLast().depth / 2f);
        return new CaveNode(dx, y, dz, radius);
    }

    /**
     * False as soon as any buffered node is strictly closer than radius on the XZ plane; height is
     * ignored, and an empty buffer passes.
     */
    private boolean isValidBranchDistance(ArrayList<BufferPos> nodes, int dx, int dz, int radius) {
        for (BufferPos pos : nodes) {
            float vecX = (float) dx - pos.node.getX();
            float vecZ = (float) dz - pos.node.getZ();
            float dist = Distance.euclidean.apply(vecX, vecZ);
            if (dist < radius) return false;
        }
        return true;
    }

    private ArrayList<BranchSpawn> generateSpawns() {
        ArrayList<BranchSpawn> spawns = new ArrayList<>();
        for (Pos2 pos : new RandomSampler().sample((int) cell.getX(), (int) cell.getZ(), 78, ctx.seed + 29, 5000)) {
            int x = pos.getX();
            int z = pos.getZ();
            int r = 3;
            // The check runs before each sample, but one sample may add a spawn per qualifying
            // stratum, so the total can exceed four.
            if (spawns.size() > 3) break;
            if (!isInsideCell(generator.apply(pos.getX(), pos.getZ()), cell)) continue;
            // The r margin keeps the ±r height samples below inside the grid.
            if (!MathUtil.inBounds(pos.getX(), pos.getZ(), r, ctx.size - r)) continue;

            LinkedList<Stratum> strata = getStrata(ctx, pos.getX(), pos.getZ());
            float height = getTotalHeight(ctx, pos.getX(), pos.getZ());
            // Strata from index 2 through the second last qualify if soluble with a ceiling within
            // 6 of the surface.
            for (int i = 2; i < strata.size() - 1; i++) {
                Stratum stratum = strata.get(i);
                if (GeoRegistry.isSoluable(stratum.getKey()) && MathUtil.abs(height - stratum.ceil()) < 6) {
                    // Central differences over 2r = 6 cells give the slope. Gradients 0.3 and 0.4
                    // give 0.5, above the 0.125 cut, and set the branch angle.
                    float gradX = (getTotalHeight(ctx, x + r, z) - getTotalHeight(ctx, x - r, z));
                    float gradZ = (getTotalHeight(ctx, x, z + r) - getTotalHeight(ctx, x, z - r));
                    float velocity = Distance.euclidean.apply(gradX, gradZ);
                    if (velocity > 0.125f) {
                        float angle = MathUtil.angle(x, z, gradX, gradZ);
                        float size = MathUtil.range(value(x, z), min, max);
                        spawns.add(new BranchSpawn(x, z, strata.indexOf(stratum), angle, size));
                    }
                }
            }
        }
        return spawns;
    }

    /**
     * previous is a buffer index, or -1 for an entrance.
     */
    private class BufferPos {
        public final CaveNode node;
        public final int layer;
        public final int previous;

        public BufferPos (CaveNode node, int layer, int previous) {
            this.node = node;
            this.layer = layer;
            this.previous = previous;
        }
    }


    /**
     * Grid position, stratum index, starting heading and a size in 6000..12000.
     */
    private class BranchSpawn {
        public final int x;
        public final int z;
        public final int layer;
        public final float angle;
        public final float size;

        public BranchSpawn (int x, int z, int layer, float angle, float size) {
            this.x = x;
            this.z = z;
            this.layer = layer;
            this.angle = angle;
            this.size = size;
        }
    }
}
