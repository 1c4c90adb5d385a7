/*
 * Carves river channels into one 16×16 chunk of the height map from the area's river graph. For
 * each column, drawTangent finds the nearest river point and raises a shared closeness map from
 * the distance to that point's segment. render sets height, placement, water, moisture and erosion
 * from that closeness. renderNoise adds texture to large, low, slow rivers. The chunk object is
 * locked for the pass, and oldY keeps heights from before carving.
 */
package com.zennolor.generator.heightmap.task;

import com.zennolor.api.heightmap.HeightMap;
import com.zennolor.api.heightmap.HeightMapAccessor;
import com.zennolor.api.heightmap.IHeightMap;
import com.zennolor.api.rivers.RiverPoint;
import com.zennolor.core.Seed;
import com.zennolor.generator.context.LocalAreaContext;
import com.zennolor.math.Distance;
import com.zennolor.math.MapType;
import com.zennolor.noise2d.warp.DomainWarp;
import com.zennolor.noise2d.warp.GradientWarp;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import static com.zennolor.WorldConstants.sea;
import static com.zennolor.api.rivers.RiverConstants.maxLakeWithRadius;
import static com.zennolor.api.rivers.RiverConstants.maxRiverSlopeRadius;
import static com.zennolor.api.rivers.RiverConstants.noiseRivers;
import static com.zennolor.math.Distance.fast_euclidean;
import static com.zennolor.math.MathUtil.clamp;
import static com.zennolor.math.MathUtil.float01;
import static com.zennolor.math.MathUtil.isInside;
import static com.zennolor.math.MathUtil.lerp;
import static com.zennolor.math.MathUtil.max;
import static com.zennolor.math.MathUtil.min;
import static com.zennolor.math.MathUtil.range;
import static com.zennolor.math.MathUtil.sqrt;

public class RenderRiverGraph implements IHeightMap, HeightMapAccessor, Runnable {

    private final CountDownLatch latch;
    private final LocalAreaContext ctx;
    private final HeightMap map;

    private final DomainWarp warp0, warp1;
    private final RiverNoise noise;

    private final int chunkX;
    private final int chunkZ;

    private final int globalX;
    private final int globalZ;

    /**
     * The closeness map is passed in and indexed [x][z] in map coordinates. Each write keeps the
     * larger value, so it accumulates.
     */
    private final float[][] tangent;
    private final float[] oldY;

    public RenderRiverGraph(float[][] tangentMap, int seed, CountDownLatch latch, LocalAreaContext ctx, HeightMap map, int chunkIndexX, int chunkIndexZ, int globalX, int globalZ) {
        this.latch = latch;
        this.ctx = ctx;
        this.map = map;
        this.chunkX = chunkIndexX << 4;
        this.chunkZ = chunkIndexZ << 4;
        this.globalX = globalX;
        this.globalZ = globalZ;

        this.warp0 = new GradientWarp(seed + 501125321, 32);
        this.warp1 = new GradientWarp(seed + 1136930381, 128);

        this.noise = new RiverNoise(new Seed(seed));

        this.tangent = tangentMap;
        this.oldY = new float[256];
    }

    private static float youthfulness(float height) {
        return float01(range(height, 128f, 512f, 0f, 1f));
    }

    /**
     * slopeWidth marks where the channel starts: 0.99 for a still river, 0.82 at velocity 1 or
     * more, and 0.905 at 0.5. Inside the channel, depth is velocity × half the volume, clamped to
     * 0.5..16 (velocity 0.5 and volume 20 give 5). A waterfall adds 24, and terrain from 128 to
     * 512 adds up to 24 more. Outside the channel, height blends toward point.y + 2.
     */
    public static float getHeight(RiverPoint point, float tangent, float height) {
        float slopeWidth = 0.82f + (1.0f - float01(point.velocity())) * 0.17f;
        if (tangent > slopeWidth) {
            float slopeModifier = lerp(0f, 24f, youthfulness(height));
            float t = MapType.hermite.apply(tangent, slopeWidth + 0.01f, 0.98f);
            float slopeDepth = clamp(point.velocity() * (0.5f * point.volume()), 0.5f, 16.0f);
            if (point.waterFall()) slopeDepth += 24.0f;
            return lerp(point.y(), point.y() - (slopeDepth + slopeModifier), t);
        }
        float t = MapType.inverseHermite.apply(tangent, 0.0f, slopeWidth - 0.09f);
        return lerp(height, point.y() + 2, t);
    }

    @Override
    public void run() {
        try {
            RiverPoint point;
            int idx;
            if (!ctx.getRiverGraph().isEmpty()) {
                synchronized (map.getChunk(idx(chunkX, chunkZ))) {
                    for (int i = 0; i < 16; i++) {
                        for (int j = 0; j < 16; j++) {
                            idx = i * 16 + j;
                            int x = chunkX + i;
                            int z = chunkZ + j;
                            oldY[idx] = getHeightPos(map, x, z);
                            if ((point = drawTangent(ctx.getRiverGraph(), idx, chunkX + i, chunkZ + j)) != null) {
                                render(point, idx, x, z);
                                // Noise runs only where the carved height is below 128 and the
                                // river volume exceeds 12.
                                if (getHeightPos(map, x, z) < 128f && point.volume() > 12f) {
                                    renderNoise(point, idx, x, z);
                                }
                            }
                        }
                    }
                }
            }
        } finally {
            latch.countDown();
        }
    }

    private void render(RiverPoint point, int idx, int x, int z) {
        float slopeWidth = 0.82f + (1.0f - float01(point.velocity())) * 0.17f;
        float newHeight = getHeight(point, tangent[x][z], getHeightPos(map, x, z));
        // Columns already marked as river keep the higher of the two heights, so overlapping
        // rivers never dig each other deeper.
        if (getBiomePlacement(map, x, z) == 4) {
            setHeightPos(map, x, z, max(getHeightPos(map, x, z), newHeight));
        } else {
            // Columns are marked as river (placement 4) somewhat outside the channel, at 0.785 ×
            // slopeWidth, so 0.711 when slopeWidth is 0.905. BiomeTransformer and RenderLakeGraph
            // read this mark.
            if (tangent[x][z] > 0.785f * slopeWidth) {
                setBiomePlacement(map, x, z, 4);
            }
            setHeightPos(map, x, z, newHeight);
        }

        // Water starts 0.025 before the channel edge and never sits below sea level.
        if (tangent[x][z] > slopeWidth - 0.025f) {
            setWaterLevel(map, x, z, max(sea, point.y()));
        }

        // Moisture gains up to 0.125 and is clamped to 1. Erosion is overwritten with a value from
        // 0 to 0.75 that ramps over tangents 0.215 to 0.785.
        setMoisturePos(map, x, z, float01(getMoisturePos(map, x, z) + 0.125f * tangent[x][z]));
        setErosionPos(map, x, z, 0.75f * MapType.hermite.apply(tangent[x][z], 0.215f, 0.785f));
    }

    private void renderNoise(RiverPoint point, int idx, int x, int z) {
        if (point.velocity() < noiseRivers) {
            float slopeWidth = 0.82f + (1.0f - float01(point.velocity())) * 0.17f;
            if (tangent[x][z] > slopeWidth) {
                // Only the channel interior is affected, with the noise fading in over the first
                // 0.07 past slopeWidth. The split at 0.43 works as in the lake pass: low values
                // fill toward point.y + 1, and high values raise by the square root of the carved
                // depth.
                float t, d, rangedTangent = MapType.hermite.apply(tangent[x][z], slopeWidth + 0.02f, slopeWidth + 0.07f);
                t = rangedTangent * noise.getNoise(point.velocity(), globalX + x, globalZ + z);
                if (t < 0.43f) {
                    t = MapType.quintic.apply(t, 0f, 0.43f);
                    setHeightPos(map, x, z, lerp(getHeightPos(map, x, z), point.y() + 1, t));
                } else {
                    d = oldY[idx] - getHeightPos(map, x, z);
                    d = sqrt(max(d, 0f));
                    t = MapType.hermite.apply(t, 0.43f, 0.57f);
                    setHeightPos(map, x, z, lerp(point.y() + 1, point.y() + d, t));
                }
            }
        }
    }

    private RiverPoint drawTangent(List<RiverPoint> rivers, int idx, int x, int z) {
        RiverPoint closest = null;
        float dist = Float.MAX_VALUE;

        int gx = x + globalX;
        int gz = z + globalZ;

        // Both warps are sampled once per column before the point loop.
        warp0.apply(gx, gz);
        warp1.apply(gx, gz);

        RiverPoint node;
        for (int i = 0; i < rivers.size(); i++) {
            node = rivers.get(i);
            // Null entries are skipped. A null successor ends segment testing for that point, but
            // the point can still be the closest one.
            if (node == null) continue;
            // River points are compared in global blocks directly, with the lake radius used as
            // the search box.
            if (!isInside(gx, gz, node.x(), node.z(), maxLakeWithRadius)) continue;

            // Slower rivers wander more: velocity 0 gives warp offsets scaled 8 and 32, and
            // velocity 1 shrinks them to 0.8 and 3.2.
            float v = 1.0f - 0.9f * node.velocity();

            float wx = warp0.getWarpX(v * 8) + warp1.getWarpX(v * 32);
            float wz = warp0.getWarpZ(v * 8) + warp1.getWarpZ(v * 32);

            float dx = x + globalX + wx;
            float dz = z + globalZ + wz;

            float newDist = fast_euclidean.apply(dx - node.x(), dz - node.z());
            if (dist > newDist) {
                dist = newDist;
                closest = node;

                if (i + 1 < rivers.size()) {
                    RiverPoint child = rivers.get(i + 1);
                    if (child == null) continue;

                    // Closeness uses the distance to the segment from this point to the next list
                    // entry. This makes channels continuous between points, while the closest
                    // point is still chosen by point distance.
                    float distance = pDistance(dx, dz, node.x(), node.z(), child.x(), child.z());

                    // Example: volume 2 gives radius 12 unless maxRiverSlopeRadius is smaller. A
                    // distance of 3 then gives 0.75.
                    float radius = min(6.0f * node.volume(), maxRiverSlopeRadius);
                    float tangent = 1f - float01(range(distance, 0f, radius, 0f, 1f));

                    this.tangent[x][z] = max(tangent, this.tangent[x][z]);
                }
            }
        }
        return closest;
    }
    
    /**
     * Projects (x, z) onto the segment and clamps it to the ends. Example: point (5, 3) and
     * segment (0, 0)-(10, 0) give param 0.5, foot (5, 0) and offset (0, 3). A zero-length segment
     * keeps param at -1 and so measures to the first end.
     */
    private float pDistance(float x, float z, int x1, int z1, int x2, int z2) {
        float A = x - x1;
        float B = z - z1;
        float C = x2 - x1;
        float D = z2 - z1;

        float dot = A * C + B * D;
        float distanceSquared = C * C + D * D;
        float param = -1;
        if (distanceSquared != 0) {
            param = dot / distanceSquared;
        }

        float dx, dz;
        if (param < 0) {
            dx = x1;
            dz = z1;
        } else if (param > 1) {
            dx = x2;
            dz = z2;
        } else {
            dx = x1 + param * C;
            dz = z1 + param * D;
        }
        return Distance.euclidean.apply(x - dx, z - dz);
    }
}
