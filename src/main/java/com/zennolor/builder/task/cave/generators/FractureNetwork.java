/*
 * Builds a cave network for one land-form cell by seeding up to three fracture spawns on moist,
 * high-flow tiles and growing branching node trees from them in the deeper strata. build drives
 * the work: generateSpawns picks the spawns, and fractureLayer places a sink-hole node and, in
 * soluble rock, starts four recursive doFractureStep branches. spawnNode sets each node's height
 * to the middle of its stratum. After all spawns are applied, findPaths links each layer's nodes
 * by list index, and the cavern is returned only if isValidCavern accepts it, otherwise null.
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
import com.zennolor.core.sampler.PoissonDiscSampler;
import com.zennolor.core.vector.Vec2;
import com.zennolor.math.MapType;
import com.zennolor.math.MathUtil;
import com.zennolor.registeries.GeoRegistry;

import java.util.ArrayList;
import java.util.LinkedList;

public class FractureNetwork extends CaveBuilder {
    
    public FractureNetwork(GridCtx ctx, LandFormCell cell) {
        super(ctx, cell, 4.8f);
    }

    @Override
    public Cavern build() {
        ArrayList<CaveLayer> layers = init();

        // Layers 0 and 1 are never fractured. A site with fewer than two strata is skipped, and
        // one with exactly two passes this check but fractures nothing.
        int clamp = 2;
        for(FractureSpawn spawn : generateSpawns()) {
            int x = MathUtil.round(spawn.x);
            int z = MathUtil.round(spawn.z);

            LinkedList<Stratum> strata = getLocalStrata(x, z);
            if(strata.size() < clamp) continue;
        
            // Capping by both counts keeps strata.get(i) and layers.get(i) in range.
            int l = MathUtil.min(strata.size(), layers.size());
            // With l equal to 2 this divides by zero, but the loop below then runs no times. The
            // tangent is 1 on the first fractured layer and falls by one step per deeper layer, to
            // 1 / (l - 2) on the last, so deeper layers get smaller fractures.
            float step = 1.0f / (l - 2.0f);

            for(int i = clamp; i < l; i++) {
                float tangent = 1.0f - ((i - clamp) * step);
                // fractureLayer returns the same layer object with nodes appended, so later spawns
                // build on the nodes of earlier ones.
                layers.set(i, fractureLayer(i, layers.get(i), strata.get(i).geoKey, MapType.hermite.apply(tangent, 0.0f, 0.75f), spawn));
            }
        }
        
        // Linking runs only after every spawn, so links can join nodes from different spawns on
        // the same layer.
        for(int i = 0; i < layers.size(); i++) {
            CaveLayer layer = layers.get(i);
            ArrayList<CaveNode> nodes = findPaths(layer.nodes(), (1.0f + radius) * 16.0f);

            // The returned list holds the same node objects in the same order, so clearing and
            // refilling keeps every stored index pointing at the right node.
            layer.nodes().clear();
            layer.nodes().addAll(nodes);
            layers.set(i, layer);
        }

        Cavern cavern = new Cavern(cell.getX(), cell.getZ(), layers);
        if(isValidCavern(cavern)) return cavern;
        return null;
    }
    
    /**
     * Gives each node indices into nodes: its closest node, plus the closest node to each probe
     * point placed this.radius * 16 away. The backward probe (angle - 180) runs for every node and
     * is accepted within 0.785 times the parameter radius. The side probes (angle - 90 and angle +
     * 90) run only where value exceeds 0.5 and are accepted within half of it. Nodes are changed
     * in place.
     */
    private ArrayList<CaveNode> findPaths(ArrayList<CaveNode> nodes, float radius) {
        ArrayList<CaveNode> buffer = new ArrayList<>();
        for(CaveNode node : nodes) {
            Pair<CaveNode, Float> closest = closestNode(nodes, node.getX(), node.getZ());

            ArrayList<Integer> indices = new ArrayList<>();
            indices.add(nodes.indexOf(closest.v1));

            float angle = MathUtil.angle(node.getX(), node.getZ(), closest.v1.getX(), closest.v1.getZ()) * 180.0f / MathUtil.PI;

            if(value(node.getX(), node.getZ()) > 0.5f) {
                float a = MathUtil.clampAngle(angle - 90.0f);
                int vecX = node.getX() + MathUtil.round(MathUtil.cos(a * MathUtil.PI / 180.0f) * (this.radius * 16.0f));
                int vecZ = node.getZ() + MathUtil.round(MathUtil.sin(a * MathUtil.PI / 180.0f) * (this.radius * 16.0f));
        
                closest = closestNode(nodes, vecX, vecZ);
                if(closest.v2 < radius / 2.0f) indices.add(nodes.indexOf(closest.v1));
            }

            float a = MathUtil.clampAngle(angle - 180.0f);
            
            int vecX = node.getX() + MathUtil.round(MathUtil.cos(a * MathUtil.PI / 180.0f) * (this.radius * 16.0f));
            int vecZ = node.getZ() + MathUtil.round(MathUtil.sin(a * MathUtil.PI / 180.0f) * (this.radius * 16.0f));

            closest = closestNode(nodes, vecX, vecZ);
            if(closest.v2 < 0.785f * radius) indices.add(nodes.indexOf(closest.v1));
            
            if(value(node.getX(), node.getZ()) > 0.5f) {
                a = MathUtil.clampAngle(angle + 90.0f);
    
                vecX = node.getX() + MathUtil.round(MathUtil.cos(a * MathUtil.PI / 180.0f) * (this.radius * 16.0f));
                vecZ = node.getZ() + MathUtil.round(MathUtil.sin(a * MathUtil.PI / 180.0f) * (this.radius * 16.0f));
        
                closest = closestNode(nodes, vecX, vecZ);
                if(closest.v2 < radius / 2.0f) indices.add(nodes.indexOf(closest.v1));
            }

            node.setIndices(indices);
            buffer.add(node);
        }
        return buffer;
    }
    
    /**
     * Works on a copy so this spawn's nodes form a tail after the original count, and only that
     * tail is filtered and appended. With a spawn size of 20 and a tangent of 0.8, the budget is
     * 16. Branches then start at 9.12 where value exceeds 0.5, or else at 3.44, which ends at
     * once.
     */
    private CaveLayer fractureLayer(int layer, CaveLayer caveLayer, int key, float tangent, FractureSpawn spawn) {
        ArrayList<CaveNode> nodes = new ArrayList<>(caveLayer.nodes());
        float size = tangent * spawn.size;
        
        // The centre node's size runs from 2 at tangent 0 to 12 at tangent 1. It is added before
        // the solubility check, so it is a candidate even in insoluble rock.
        CaveNode center = spawnNode((int)spawn.x, (int)spawn.z, PosTranslator.gridToGlobal(spawn.x, ctx.size),  PosTranslator.gridToGlobal(spawn.z, ctx.size), layer, MathUtil.lerp(2.0f, 12.0f, tangent));
        center.setSinkHole(true);
        nodes.add(center);
            
        if(GeoRegistry.isSoluable(GeoRegistry.get(key).name)) {
            for(int i = 0; i < 360; i+=90) {
                float vecX = spawn.x + (MathUtil.cos(i * MathUtil.PI / 180.0f) * radius);
                float vecZ = spawn.z + (MathUtil.sin(i * MathUtil.PI / 180.0f) * radius);
                doFractureStep(nodes, layer, vecX, vecZ, (value(vecX, vecZ) > 0.5f ? size * 0.57f : size * 0.215f), MathUtil.clampAngle(i + spawn.angle));
            }
        }
        
        // Of the nodes this spawn added, keep only those inside this cell, on tiles with
        // landformEdge above 0.25 and a value no higher than 0.785.
        ArrayList<CaveNode> filtered = new ArrayList<>();
        for(CaveNode node : nodes.subList(caveLayer.nodes().size(), nodes.size())) {
            Tile tile = generator.applyGlobal(node.getX(), node.getZ());

            if(!isInsideCell(tile, cell)) continue;
            if(tile.landformEdge > 0.25f && !(value(node.getX(), node.getZ()) > 0.785f)) filtered.add(node);
        }
        caveLayer.nodes().addAll(filtered);
        return caveLayer;
    }

    /**
     * Adds a node if it keeps radius * 16 world units from existing ones, then branches left and
     * right where value exceeds 0.5, and forward where it exceeds 0.125. transfer is fixed from
     * the entry size, while size shrinks cumulatively. From 13.68 with value above 0.5, transfer
     * is 3.42 and the branches get 11.97, 10.26 and 6.84.
     */
    private void doFractureStep(ArrayList<CaveNode> nodes, int layer, float x, float z, float size, float angle) {
        // Each branch takes at least size / 8 off, and size exceeds 6 here, so every path loses
        // more than 0.75 per level and ends.
        if(size <= 6.0f) return;
        
        int dx = PosTranslator.gridToGlobal(x, ctx.size);
        int dz = PosTranslator.gridToGlobal(z, ctx.size);

        // A rejected node still lets branching continue from this point, and an accepted node's
        // size is clamped to 6..32.
        if(isValidDistance(nodes, dx, dz, (int)(radius * 16.0f))) 
            nodes.add(spawnNode((int)x, (int)z, dx, dz, layer, MathUtil.clamp(size, 6, 32)));
        
        float transfer = .25f * size;

        if(value(x, z) > 0.5f) {
            float a = MathUtil.clampAngle(angle - 90.0f);
            float vecX = x + (MathUtil.cos(a * MathUtil.PI / 180.0f) * radius);
            float vecZ = z + (MathUtil.sin(a * MathUtil.PI / 180.0f) * radius);
            size = MathUtil.max(size - (transfer / 2.0f), 1.0f);
            doFractureStep(nodes, layer, vecX, vecZ, size, a);
        }


        if(value(x, z) > 0.5f) {
            float a = MathUtil.clampAngle(angle + 90.0f);
            float vecX = x + (MathUtil.cos(a * MathUtil.PI / 180.0f) * radius);
            float vecZ = z + (MathUtil.sin(a * MathUtil.PI / 180.0f) * radius);
            size = MathUtil.max(size - (transfer / 2.0f), 1.0f);
            doFractureStep(nodes, layer, vecX, vecZ, size, a);
        }

        float v = value(x, z);
        if(v > 0.125f) {
            // v in 0.125..1 maps onto -2..2 degrees, so the forward branch bends only slightly.
            float d = MathUtil.range(v, 0.125f, 1.0f, -2.0f, 2.0f);
            float a = MathUtil.clampAngle(angle + d);
            float vecX = x + (MathUtil.cos(a * MathUtil.PI / 180.0f) * radius);
            float vecZ = z + (MathUtil.sin(a * MathUtil.PI / 180.0f) * radius);
            size = MathUtil.max(size - transfer, 1.0f);
            doFractureStep(nodes, layer, vecX, vecZ, size, a);
        }
    }
    
    /**
     * Grid x, z choose the strata column, and dx, dz become the node's world position. Height is
     * the stratum's floor + depth / 2, and layers from the last index on use the last stratum.
     */
    private CaveNode spawnNode(int x, int z, int dx, int dz, int layer, float size) {
        LinkedList<Stratum> strata = getStrata(ctx, x, z);
        int y;
        if(layer < strata.size() - 1) y = MathUtil.floor(strata.get(layer).getFloor() + strata.get(layer).depth / 2.0f);
        else y = MathUtil.floor(strata.getLast().getFloor() + strata.getLast().depth / 2.0f);
        return new CaveNode(dx, y, dz, size);  
    }
    
    /**
     * Keeps at most three points, since it stops once the list holds more than two. A point must
     * lie in the grid margin and this cell, and both moisture and flow must exceed 0.25. The
     * mapped water value must also exceed 16; it becomes the spawn's size, and value * 360 becomes
     * its angle in degrees.
     */
    private ArrayList<FractureSpawn> generateSpawns() {
        ArrayList<Vec2> points = new PoissonDiscSampler(ctx.seed, 78.0f, cell.getX(), cell.getZ(), MathUtil.PI * radius).apply();
        ArrayList<FractureSpawn> spawns = new ArrayList<>();
        for(Vec2 vec : points) {
            if(spawns.size() > 2) break;
            int x = MathUtil.round(vec.x);
            int z = MathUtil.round(vec.y);
            if(!MathUtil.inBounds(x, z, 1, ctx.size - 1)) continue;
            float moisture = getMoisture(ctx, x, z);
            float flow = getFlowPos(ctx, x, z);
            
            if(moisture > 0.25f && flow > 0.25f) {
                Tile tile = generator.apply(vec.x, vec.y);
                if(!isInsideCell(tile, cell)) continue;
                
                // Both factors exceed 0.25, so the product is above 0.0625, the low end of the
                // input range.
                float water = MathUtil.range(moisture * flow, 0.0625f, 1.0f, 12.0f, 32.0f);
                if(water > 16.0f) {
                    float angle = value(vec.x, vec.y) * 360.0f;
                    spawns.add(new FractureSpawn(vec.x, vec.y, water, angle));
                }
            }
        }
        return spawns;
    }

    private class FractureSpawn {
        public final float x;
        public final float z;
        public final float size;
        public final float angle;

        public FractureSpawn(float x, float z, float size, float angle) {
            this.x = x;
            this.z = z;
            this.size = size;
            this.angle = angle;
        }
    }
}
