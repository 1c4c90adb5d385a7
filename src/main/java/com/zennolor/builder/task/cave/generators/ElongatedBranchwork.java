/*
 * Builds elongated passages from coastal spawn points where the surface sits near sea level on a
 * sloped landform edge. Each spawn adds up to two sinkhole entrances, and addBranch walks a path
 * whose heading turns from the spawn gradient toward the local slope. Early nodes in the layer's
 * list where value exceeds 0.95 start shorter side branches. The layer's nodes are then cut to
 * those inside the cell and replaced by the connectPaths result before isValidCavern decides
 * whether the cavern is returned.
 */
package com.zennolor.builder.task.cave.generators;

import com.zennolor.WorldConstants;
import com.zennolor.api.PosTranslator;
import com.zennolor.api.cell.LandFormCell;
import com.zennolor.api.features.caves.CaveLayer;
import com.zennolor.api.features.caves.CaveNode;
import com.zennolor.api.features.caves.Cavern;
import com.zennolor.api.geology.Stratum;
import com.zennolor.builder.GridCtx;
import com.zennolor.builder.task.cave.CaveBuilder;
import com.zennolor.builder.tile.Tile;
import com.zennolor.core.sampler.GridSampler;
import com.zennolor.core.vector.Vec2;
import com.zennolor.math.Distance;
import com.zennolor.math.MapType;
import com.zennolor.math.MathUtil;

import java.util.ArrayList;
import java.util.LinkedList;

public class ElongatedBranchwork extends CaveBuilder {

    private final float clamp = 8f;

    public ElongatedBranchwork(GridCtx ctx, LandFormCell cell) {
        super(ctx, cell, 5.8f);
    }

    @Override
    public Cavern build() {
        ArrayList<CaveLayer> layers = init();
        for (CoastSpawn spawn : generateCoastalSpawns()) {
            if (spawn.layer >= layers.size()) continue;
            // Entrances and branches append to the layer's live list, so earlier nodes on this
            // layer count in the distance checks.
            ArrayList<CaveNode> nodes = layers.get(spawn.layer).nodes();
            entrance(spawn.layer, nodes, spawn);
            float x = spawn.x;
            float z = spawn.z;
            addBranch(nodes, spawn.layer, spawn.waveLength, x, z, spawn.direction.x, spawn.direction.y);

            // Side branches are tried from list indices 1 to depth - 1, counted from the start of
            // the layer's list; waveLength 9 gives depth 5 and indices 1 to 4.
            int depth = MathUtil.round(spawn.waveLength * 0.57f);
            for (int i = 1; i < depth; i++) {
                if (i > nodes.size() - 1) continue;
                CaveNode node = nodes.get(i);
                float gx = PosTranslator.globalToGrid(node.getX(), ctx.size);
                float gz = PosTranslator.globalToGrid(node.getZ(), ctx.size);
                float value = value(gx, gz);
                if (value > 0.95f) {
                    CaveNode oldNode = nodes.get(i - 1);
                    // The angle from the spawn's global position to the previous node is taken in
                    // degrees and offset by -45..45 from value, so value 0.95 adds 22.5. It is
                    // converted back to radians below, with the node radius over 16 as step
                    // length.
                    float angle = MathUtil.clampAngle(MathUtil.angle(PosTranslator.gridToGlobal(x, ctx.size), PosTranslator.gridToGlobal(z, ctx.size), oldNode.getX(), oldNode.getZ()) * 180f / MathUtil.PI + MathUtil.range(value, 0.8f, 1f, -45, 45));
                    float vecX = MathUtil.cos(angle * MathUtil.PI / 180f) * (node.getRadius() / 16f);
                    float vecZ = MathUtil.sin(angle * MathUtil.PI / 180f) * (node.getRadius() / 16f);
                    addBranch(nodes, spawn.layer, MathUtil.floor(spawn.waveLength * .57f), gx,  gz, vecX, vecZ);
                }
            }

            //Stitch nodes into (maze-like) connections
            ArrayList<CaveNode> filteredNodes = new ArrayList<>();
            for (CaveNode node : nodes) {
                Tile tile = generator.applyGlobal(node.getX(), node.getZ());
                if (isInsideCell(tile, cell))
                    filteredNodes.add(node);
            }

            // The in-cell nodes pass through connectPaths and replace the layer's list, which the
            // next spawn on this layer then extends.
            layers.get(spawn.layer).setNodes(connectPaths(filteredNodes, MathUtil.PI2 * radius * 16, 3));
        }

        Cavern cavern = new Cavern(cell.getX(), cell.getZ(), layers);

        if (isValidCavern(cavern)) return cavern;
        return null;
    }

    /**
     * Walks length steps from grid position x, z, turning the heading from vecX, vecZ toward the
     * local height gradient as i / length rises from 0. A node is added wherever no node lies
     * within radius.
     */
    private void addBranch(ArrayList<CaveNode> nodes, int layer, int length, float x, float z, float vecX, float vecZ) {
        float step = 1f / length;
        for (int i = 0; i < length; i++) {
            int dx = MathUtil.round(x);
            int dz = MathUtil.round(z);
            // The walk ends once the rounded point leaves the margin-5 bounds; a point moved off
            // the grid below only skips its node.
            if (!MathUtil.inBounds(dx, dz,5, ctx.size - 5)) break;
            float tangent = i * step;

            float gradX = 0.5f * ((getTotalHeight(ctx, dx + 1, dz) - getTotalHeight(ctx, dx - 1, dz)) / clamp);
            float gradZ = 0.5f * ((getTotalHeight(ctx, dx, dz + 1) - getTotalHeight(ctx, dx, dz - 1)) / clamp);

            x += MathUtil.lerp(vecX, gradX, tangent) * radius;
            z += MathUtil.lerp(vecZ, gradZ, tangent) * radius;
            float value = value(x, z);

            // Above 0.8 the point is nudged radius / 4 along the angle from the new point back to
            // the previous rounded one, offset up to 15 either way.
            if (value > 0.8f) {
                float angle = MathUtil.angle(x, z, dx, dz) + MathUtil.range(value, 0.8f, 1f, -15, 15);
                x += MathUtil.cos(angle) * (radius / 4f);
                z += MathUtil.sin(angle) * (radius / 4f);
            }

            if (!MathUtil.inBounds((int) x, (int) z, 0, ctx.size)) continue;
            int globalX = PosTranslator.gridToGlobal(x, ctx.size);
            int globalZ = PosTranslator.gridToGlobal(z, ctx.size);
            // The node radius shrinks along the walk from 21, or 34 where value exceeds 0.98, to 6
            // through the hermite curve of i / length.
            if (closestNode(nodes, globalX, globalZ).v2 > radius)
                nodes.add(spawnNode((int) x, (int) z, globalX, globalZ, layer, MathUtil.lerp(value > 0.98f ? 34f : 21f, 6f, MapType.hermite.apply(tangent,0.125f, 0.875f))));
        }
    }

    /**
     * Adds up to two sinkholes of radius radius * 16: one at the spawn, and one offset back by
     * direction times radius. With radius 5.8 the clearance limits are (int) 5.8 * 16 = 80 and
     * (int) 2.9 * 16 = 32.
     */
    private void entrance(int layer, ArrayList<CaveNode> nodes, CoastSpawn spawn) {
        int x = spawn.x;
        int z = spawn.z;
        int dx = PosTranslator.gridToGlobal(spawn.x, ctx.size);
        int dz = PosTranslator.gridToGlobal(spawn.z, ctx.size);
        if (isValidDistance(nodes, dx, dz, (int) radius * 16)) {
            float radius = this.radius * 16f;
            CaveNode node = spawnNode(x, z, dx, dz, layer, radius);
            node.setSinkHole(true);
            nodes.add(node);
        }

        dx -= MathUtil.round(spawn.direction.x * radius);
        dz -= MathUtil.round(spawn.direction.y * radius);
        if (isValidDistance(nodes, dx, dz, (int) (radius / 2f) * 16)) {
            float radius = this.radius * 16f;
            CaveNode node = spawnNode(x, z, dx, dz, layer, radius);
            node.setSinkHole(true);
            nodes.add(node);
        }
    }

    /**
     * y is the middle of stratum layer, or of the last stratum when layer is the last index or
     * beyond; size is used as the radius as given.
     */
    private CaveNode spawnNode(int x, int z, int dx, int dz, int layer, float size) {
        LinkedList<Stratum> strata = getStrata(ctx, x, z);
        int y;
        if (layer < strata.size() - 1)
            y = MathUtil.floor(strata.get(layer).getFloor() + strata.get(layer).depth / 2f);
        else y = MathUtil.floor(strata.getLast().getFloor() + strata.getLast().depth / 2f);
        return new CaveNode(dx, y, dz, size);
    }

    private ArrayList<CoastSpawn> generateCoastalSpawns() {
        int r = 2;

        ArrayList<CoastSpawn> spawns = new ArrayList<>();

        // A kept sample needs an r + 1 margin for the ±r height samples, a surface within clamp of
        // sea level, an in-cell tile with landformEdge above 0.15, and enough slope.
        ArrayList<Vec2> samples = new GridSampler().sample(cell.getX(), cell.getZ(), 78, radius, true);

        for (Vec2 vec : samples) {
            int dx = MathUtil.round(vec.x);
            int dz = MathUtil.round(vec.y);
            if (!MathUtil.inBounds(dx, dz, r + 1, ctx.size - r - 1)) continue;

            if (MathUtil.abs(getTotalHeight(ctx, dx, dz) - WorldConstants.sea) < clamp) {
                Tile tile = generator.apply(vec.x, vec.y);
                if (!isInsideCell(tile, cell)) continue;
                if (tile.landformEdge > 0.15f) {
                    LinkedList<Stratum> strata = getStrata(ctx, dx, dz);

                    // Picks the stratum whose midpoint is nearest sea level; ties keep the earlier
                    // one, and indices below 2 are skipped.
                    float delta = Float.MAX_VALUE;
                    int idx = 0;
                    for (Stratum s : strata) {
                        float layerHeight = s.floor + s.depth / 2f;
                        float newDelta = MathUtil.abs(layerHeight - WorldConstants.sea);
                        if (delta > newDelta) {
                            delta = newDelta;
                            idx = strata.indexOf(s);
                        }
                    }
                    if (idx < 2) continue;
                    float gradX = (getTotalHeight(ctx, dx + r, dz) - getTotalHeight(ctx, dx - r, dz)) / clamp;
                    float gradZ = (getTotalHeight(ctx, dx, dz + r) - getTotalHeight(ctx, dx, dz - r)) / clamp;
                    float velocity = Distance.euclidean.apply(gradX, gradZ);
                    if (velocity > 0.2f) {
                        // Velocity above 0.2 is shaped by the hermite curve, mapped onto 3..9 and
                        // rounded into the step count; the unnormalised gradient becomes the
                        // direction.
                        int waveLength = MathUtil.round(MathUtil.range(MapType.hermite.apply(velocity, 0.2f, 0.9f), 3, 9));
                        spawns.add(new CoastSpawn(dx, dz, idx, waveLength, new Vec2(gradX, gradZ)));
                    }
                }
            }
        }

        return spawns;
    }

    /**
     * Grid position, stratum index nearest sea level, branch length and starting direction.
     */
    private class CoastSpawn {
        public final int x;
        public final int z;
        public final int layer;
        public final int waveLength;
        public final Vec2 direction;

        public CoastSpawn(int x, int z, int layer, int waveLength, Vec2 direction) {
            this.x = x;
            this.z = z;
            this.layer = layer;
            this.waveLength = waveLength;
            this.direction = direction;
        }
    }

}
