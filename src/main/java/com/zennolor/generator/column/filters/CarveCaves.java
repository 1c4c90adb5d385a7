/*
 * Carves caves into the strata of one 16 by 16 tile of a height map, as one executor task. For
 * each column whose landform cell has a cavern, it warps the column's world position and measures
 * its distance to each cave layer's node network. It then turns the matching stratum into air or
 * into a floor, air and ceiling stack. The rebuilt list, with top air and near-surface air pockets
 * removed, replaces the column's strata and sets its height.
 */
package com.zennolor.generator.column.filters;

import com.zennolor.NoiseGenerator;
import com.zennolor.api.cell.LandFormCell;
import com.zennolor.api.features.caves.CaveLayer;
import com.zennolor.api.features.caves.CaveNode;
import com.zennolor.api.geology.Stratum;
import com.zennolor.api.grid.WorldGrid;
import com.zennolor.api.heightmap.HeightMap;
import com.zennolor.api.heightmap.HeightMapAccessor;
import com.zennolor.math.Distance;
import com.zennolor.math.MapType;
import com.zennolor.math.MathUtil;
import com.zennolor.noise2d.warp.DomainWarp;
import com.zennolor.noise2d.warp.GradientWarp;
import com.zennolor.registeries.GeoRegistry;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.concurrent.CountDownLatch;

public class CarveCaves implements Runnable, HeightMapAccessor {

    private final ArrayList<LandFormCell> cells;
    private final int seed;
    private final HeightMap map;
    private final CountDownLatch latch;
    private final int chunkX;
    private final int chunkZ;
    private final int startX;
    private final int startZ;
    private final DomainWarp warp0;
    private final DomainWarp warp1;

    public CarveCaves(WorldGrid grid, HeightMap map, CountDownLatch latch, int i, int j, int startX, int startZ){
        this.cells = grid.getLandforms();
        this.seed = grid.getSeed();
        this.map = map;
        this.latch = latch;
        this.chunkX = i*16;
        this.chunkZ = j*16;
        this.startX = startX;
        this.startZ = startZ;
        this.warp0 = new GradientWarp(grid.getSeed(), 32);
        this.warp1 = new GradientWarp(grid.getSeed()+1, 16);

    }

    @Override
    public void run() {
        // The finally block counts the latch down even if carving throws, so the caller waiting on
        // it is not left blocked.
        try {
            for (int i = 0; i < 16; i++) {
                for (int j = 0; j < 16; j++) {
                    final int x = i + chunkX;
                    final int z = j + chunkZ;
                    final LandFormCell cell = cells.get(getLandformCell(map, x, z));
                    if (cell.hasCavern()) {

                        float dx = (float) x + startX;
                        float dz = (float) z + startZ;

                        this.warp0.apply(dx, dz);
                        this.warp1.apply(dx, dz);

                        // The warped point is used only for distances to cave nodes; the ceiling
                        // and floor noise below is sampled at the unwarped cell.
                        dx = dx + this.warp0.getWarpX(32) + this.warp1.getWarpX(5);
                        dz = dz + this.warp0.getWarpZ(32) + this.warp1.getWarpZ(5);

                        final LinkedList<Stratum> strata = getColumn(map, x, z).getStrata();

                        // Only as many strata as both the column and the cavern have are carved;
                        // higher strata are copied unchanged further down.
                        final int layers = MathUtil.min(strata.size(), cell.getCavern().getLayers().size());
                        final LinkedList<Stratum> buffer = new LinkedList<>();
                        for (int k = 0; k < layers; k++) {

                            final CaveLayer layer = cell.getCavern().getLayers().get(k);
                            if (layer.nodes().isEmpty()) {
                                buffer.add(strata.get(k));
                                continue;
                            }

                            // tangent keeps the strongest influence among nodes whose network
                            // distance is within their radius: 1 minus the distance remapped from
                            // [0, radius] onto [0, 1]. If no node is in range, it stays 0 and the
                            // stratum is kept as is.
                            float tangent = 0f;

                            CaveNode closestNode = layer.nodes().getFirst();
                            for (CaveNode node : layer.nodes()) {
                                final float newDist = drawNetwork(node, layer, dx, dz);
                                if(newDist < node.getRadius()) {
                                    final float t = 1f-MathUtil.range(newDist, 0, node.getRadius(), 0, 1f);
                                    if(t > tangent) {
                                        tangent = t;
                                        closestNode = node;
                                    }
                                }
                            }
                            final Stratum currentLayer = strata.get(k);
                            if (tangent > 0) {
                                // Deep in a sinkhole (tangent above 0.785) the whole stratum turns
                                // to air; this sets geoKey on the column's own Stratum object.
                                if(closestNode.isSinkhole() && tangent > 0.785f){
                                    currentLayer.geoKey = GeoRegistry.air.getKey();
                                    buffer.add(currentLayer);
                                }

                                else {
                                    drawCaveStack(k, layers, buffer, currentLayer, tangent, closestNode.isSinkhole(), x, z);
                                }

                            } else {
                                buffer.add(currentLayer);
                            }
                        }

                        if (layers < strata.size()) {
                            for (int k = layers; k < strata.size(); k++) {
                                buffer.add(strata.get(k));
                            }
                        }

                        while (buffer.getLast().geoKey == GeoRegistry.air.getKey() && buffer.size() != 1) buffer.removeLast();

                        // Trailing air has just been stripped from the top, leaving at least one
                        // stratum. With more than three left, the scan walks down from the top.
                        // Each air stratum whose floor is less than 20 below the current column
                        // height is dropped together with everything above it, and the scan stops
                        // at the first deeper one. For example, height 100 and an air floor at 85
                        // gives 15, so that air goes.
                        if (buffer.size() > 3) {
                            for (int k = buffer.size() - 1; k >= 0; k--) {
                                if (buffer.get(k).geoKey == GeoRegistry.air.getKey()) {
                                    final Stratum stratum = buffer.get(k);
                                    final float delta = getHeightPos(map, x, z) - stratum.floor;
                                    if (delta < 20) {
                                        final int count = buffer.size() - k;

                                        for (int l = 0; l < count; l++) {
                                            buffer.removeLast();
                                        }
                                    } else break;
                                }
                            }
                        }
                        // The column's list is refilled in place, and the height is reset to the
                        // new top ceiling, which is lower when top strata were removed.
                        getColumn(map, x, z).getStrata().clear();
                        getColumn(map, x, z).getStrata().addAll(buffer);
                        setHeightPos(map, x, z, buffer.getLast().ceil());
                    }

                }
            }
        }
        finally {
            this.latch.countDown();
        }
    }

    /**
     * Before noise, ceiling is lerp(0.6*depth, 0, t) and floor is lerp(0.4*depth, 0, t), where t
     * is the hermite-eased tangent, so the gap equals depth*t. For depth 10 at t 0.5 this gives
     * ceiling 3, floor 2 and gap 5. Noise is then added, halved for sinkholes; if the gap closes,
     * the stratum stays solid.
     */
    private void drawCaveStack(int layer, int maxLayers, LinkedList<Stratum> buffer, Stratum currentLayer,  float tangent, boolean sinkhole, int x, int z){
        final float flow = getFlowPos(map, x, z);
        final int air = GeoRegistry.air.getKey();
        // Where flow exceeds 0.8, the cave walls become white travertine instead of the stratum's
        // own material.
        final int key = flow > .80f ? GeoRegistry.travertine_white.getKey() : currentLayer.geoKey;
        final float t = MapType.hermite.apply(tangent, 0f, 1f);
        float ceil = MathUtil.lerp(currentLayer.depth * 0.6f, 0f, t);
        float floor = MathUtil.lerp((currentLayer.depth*0.4f), 0, t);
        float delta = currentLayer.depth - (floor + ceil);
        if(delta > 0){
            ceil += (sinkhole ? 0.5f : 1) * getCeilingNoise(layer, maxLayers, tangent, currentLayer.depth, currentLayer, x, z);
            floor += (sinkhole ? 0.5f : 1) * getFloorNoise(layer, maxLayers, tangent, currentLayer.depth, currentLayer, x, z);
        }
        delta = currentLayer.depth - (floor + ceil);
        if(delta > 0){
            // The three strata stack up from the old floor and their depths sum to the old depth,
            // so strata above keep their positions. A sinkhole floor uses the material's
            // transports key.
            final int floorKey = sinkhole ? GeoRegistry.get(currentLayer.geoKey).transports : key;
            buffer.add(new Stratum(floorKey, floor, currentLayer.floor));
            buffer.add(new Stratum(air, delta, currentLayer.floor+floor));
            buffer.add(new Stratum(key, ceil, currentLayer.floor+floor+delta));
        }
        else buffer.add(new Stratum(key, currentLayer.depth, currentLayer.floor));
    }

    /**
     * Takes the smaller of the distance to the node and the distance to each segment from it to
     * the nodes in its indices, so linked nodes also carve along the line between them.
     */
    private float drawNetwork(CaveNode node, CaveLayer layer, float dx, float dz){
        final float d = Distance.euclidean.apply(node.getX() - dx, node.getZ() - dz);
        if(node.getIndices() != null){

            float dist = Float.MAX_VALUE;
            for(int index : node.getIndices()){
                final CaveNode newNode = layer.nodes().get(index);
                final float newDist = pDistance(dx, dz, node.getX(), node.getZ(), newNode.getX(), newNode.getZ());
                if(dist > newDist) dist = newDist;
            }
            return MathUtil.min(dist, d);
        }
        return d;
    }

    /**
     * param is the point's projection onto the segment, clamped to its ends. For point (5, 5) and
     * segment (0, 0)-(10, 0), dot 50 over len_sq 100 gives 0.5, closest point (5, 0) and distance
     * 5. A zero-length segment keeps param at -1 and measures to the first end.
     */
    private float pDistance(float x, float z, int x1, int z1, int x2, int z2) {
        float A = x - x1;
        float B = z - z1;
        float C = x2 - x1;
        float D = z2 - z1;

        float dot = A * C + B * D;
        float len_sq = C * C + D * D;
        float param = -1f;
        if (len_sq != 0) //in case of 0 length line
            param = dot / len_sq;

        float xx, zz;

        if (param < 0) {
            xx = x1;
            zz = z1;
        }
        else if (param > 1) {
            xx = x2;
            zz = z2;
        }
        else {
            xx = x1 + param * C;
            zz = z1 + param * D;
        }

        return Distance.euclidean.apply(x - xx, z - zz);
    }

    private float getCeilingNoise(int layer, int maxLayers, float tangent, float delta, Stratum currentLayer, int x, int z){
        final int scale = GeoRegistry.isSoluable(currentLayer.getKey()) ? 16 : 32;
        final float n = NoiseGenerator.perlin(this.seed+layer, scale).fbm(5)
                .map(MapType.quintic)
                .getNoise(x+startX, z+startZ);

        return n * (0.65f * delta);
    }

    private float getFloorNoise(int layer, int maxLayers, float tangent, float delta, Stratum currentLayer, int x, int z){
        final int scale = GeoRegistry.isSoluable(currentLayer.getKey()) ? 96 : 64;


        final float n = NoiseGenerator.simplex(this.seed+layer, scale)
                .pingpong(3).warp(this.seed+layer, 64, 32)
                .getNoise(x+startX, z+startZ);

        return n * (delta * 0.3f);
    }


}
