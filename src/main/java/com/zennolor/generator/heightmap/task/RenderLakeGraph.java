/*
 * Carves lakes into one 16×16 chunk of the height map from the area's lake graph. For each column,
 * drawTangent finds the nearest lake node and stores a closeness value from 0 at the lake radius
 * to 1 at its centre. render then lowers or shapes the height, sets the water level and biome, and
 * renderNoise breaks up shallow lakes. The chunk object is locked for the whole pass, and oldY
 * holds each column's height from before carving so the noise step can measure how much was dug.
 */
package com.zennolor.generator.heightmap.task;

import com.zennolor.api.PosTranslator;
import com.zennolor.api.heightmap.HeightMap;
import com.zennolor.api.heightmap.HeightMapAccessor;
import com.zennolor.api.heightmap.IHeightMap;
import com.zennolor.api.rivers.RiverNode;
import com.zennolor.core.Seed;
import com.zennolor.generator.context.LocalAreaContext;
import com.zennolor.math.MapType;
import com.zennolor.noise2d.warp.DomainWarp;
import com.zennolor.noise2d.warp.GradientWarp;

import java.util.concurrent.CountDownLatch;

import static com.zennolor.WorldConstants.sea;
import static com.zennolor.api.rivers.RiverConstants.maxLakeWithRadius;
import static com.zennolor.api.rivers.RiverConstants.noiseLake;
import static com.zennolor.api.rivers.RiverConstants.volumeMod;
import static com.zennolor.math.Distance.fast_euclidean;
import static com.zennolor.math.MathUtil.clamp;
import static com.zennolor.math.MathUtil.float01;
import static com.zennolor.math.MathUtil.isInside;
import static com.zennolor.math.MathUtil.lerp;
import static com.zennolor.math.MathUtil.max;
import static com.zennolor.math.MathUtil.min;
import static com.zennolor.math.MathUtil.range;
import static com.zennolor.math.MathUtil.sqrt;

public class RenderLakeGraph implements IHeightMap, HeightMapAccessor, Runnable {

    private final int size;
    private final CountDownLatch latch;
    private final LocalAreaContext ctx;
    private final HeightMap map;

    /**
     * Three gradient warps at scales 32, 128 and 256 jitter the distance test, so lake outlines
     * are not plain circles.
     */
    private final DomainWarp warp0, warp1, warp2;
    private final RiverNoise noise;

    private final int chunkX;
    private final int chunkZ;

    private final int globalX;
    private final int globalZ;

    /**
     * Indexed [x][z] in map coordinates. render reads it only to decide whether to leave shore
     * columns of river-class ground untouched.
     */
    private final float[][] riverMap;
    /**
     * Per-column buffers indexed i * 16 + j, so column (2, 3) uses slot 35.
     */
    private final float[] tangent;
    private final float[] oldY;

    public RenderLakeGraph(float[][] riverMap, int size, int seed, CountDownLatch latch, LocalAreaContext ctx, HeightMap map, int chunkIndexX, int chunkIndexZ, int globalX, int globalZ) {
        this.size = size;
        this.latch = latch;
        this.ctx = ctx;
        this.map = map;
        this.chunkX = chunkIndexX << 4;
        this.chunkZ = chunkIndexZ << 4;
        this.globalX = globalX;
        this.globalZ = globalZ;

        this.warp0 = new GradientWarp(seed + 501125321, 32);
        this.warp1 = new GradientWarp(seed + 1136930381, 128);
        this.warp2 = new GradientWarp(seed + 1720413743, 256);

        this.noise = new RiverNoise(new Seed(seed));

        this.riverMap = riverMap;
        this.tangent = new float[256];
        this.oldY = new float[256];
    }

    private static float youthfulness(float height) {
        return float01(range(height, 128f, 512f, 0f, 1f));
    }

    /**
     * Inside the lake body (tangent above 0.5), the bed drops linearly from node.y to node.y minus
     * a depth of a quarter of the volume, capped at 24; volume 40 gives 10. On the shore, height
     * blends toward node.y + 2 as tangent rises from 0 to 0.5, which leaves a bank just above the
     * water.
     */
    public static float getHeight(RiverNode point, float tangent, float height) {
        float slopeWidth = 0.5f;
        if (tangent > slopeWidth) {
            float t = MapType.linear.apply(tangent, slopeWidth, 0.98f);
            float slopeDepth = clamp(0.25f * point.volume, 0f, 24f);
            return lerp(point.y, point.y - slopeDepth, t);
        }
        float t = MapType.linear.apply(tangent, 0.0f, slopeWidth);
        return lerp(height, point.y + 2, t);
    }

    @Override
    public void run() {
        try {
            RiverNode node;
            int idx;
            // With no lake nodes, nothing is touched, but the latch is still released.
            if (!ctx.getLakeGraph().isEmpty()) {
                // Locking the chunk object keeps this pass from interleaving with other tasks that
                // lock the same chunk.
                synchronized (map.getChunk(idx(chunkX, chunkZ))) {
                    for (int i = 0; i < 16; i++) {
                        for (int j = 0; j < 16; j++) {
                            idx = i * 16 + j;
                            int x = chunkX + i;
                            int z = chunkZ + j;
                            // The height is recorded before any change, so renderNoise can compute
                            // the carved depth.
                            oldY[idx] = getHeightPos(map, x, z);
                            if ((node = drawTangent(idx, chunkX + i, chunkZ + j)) != null) {
                                render(node, idx, x, z);
                                renderNoise(node, idx, x, z);
                            }
                        }
                    }
                }
            }
        } finally {
            latch.countDown();
        }
    }

    private void render(RiverNode node, int idx, int x, int z) {
        float newHeight = getHeight(node, tangent[idx], getHeightPos(map, x, z));
        // On river-class ground (placement 4), taking the minimum means the lake can only deepen
        // the terrain. The body gets the lake bed and water; shore columns with riverMap above
        // 0.86 are left as they are; other shore columns blend toward the lake surface.
        if (getBiomePlacement(map, x, z) == 4) {
            final float y = min(getHeightPos(map, x, z), newHeight);

            if (tangent[idx] > 0.5f) {
                setHeightPos(map, x, z, y);
                setWaterLevel(map, x, z, max(node.y, sea));
            } else if (riverMap[x][z] > 0.86f) {
            } else setHeightPos(map, x, z, lerp(y, node.y, tangent[idx]));
        } else {
            if (tangent[idx] > 0.5f) {
                setWaterLevel(map, x, z, max(node.y, sea));
            }
            setHeightPos(map, x, z, newHeight);
        }

        // The threshold 0.45 sits just below the body edge of 0.5, so the lake biome reaches
        // slightly onto the shore.
        if (tangent[idx] > 0.45f) {
            setBiomePos(map, x, z, 5);
        }
    }

    private void renderNoise(RiverNode node, int idx, int x, int z) {
        // Only slow lakes and columns inside the body are affected. The hermite ramp over 0.55 to
        // 0.65 fades the noise in from the edge.
        if (node.velocity < 0.785f * noiseLake && tangent[idx] > 0.5f) {
            float t, d, rangedTangent = MapType.hermite.apply(tangent[idx], 0.55f, 0.65f);
            t = rangedTangent * noise.getNoise(node.velocity, globalX + x, globalZ + z);
            // Low noise pulls the bed up toward one block above the lake surface. Higher noise
            // raises the column from node.y + 1 toward node.y plus the square root of the depth
            // carved in this pass: carving from 80 to 64 gives a rise of up to 4.
            if (t < 0.43f) {
                t = MapType.quintic.apply(t, 0f, 0.43f);
                setHeightPos(map, x, z, lerp(getHeightPos(map, x, z), node.y + 1, t));
            } else {
                d = oldY[idx] - getHeightPos(map, x, z);
                d = sqrt(max(d, 0f));
                t = MapType.hermite.apply(t, 0.43f, 0.57f);
                setHeightPos(map, x, z, lerp(node.y + 1, node.y + d, t));
            }
        }
    }

    private RiverNode drawTangent(int idx, int x, int z) {
        RiverNode closest = null;
        float dist = Float.MAX_VALUE;

        int gx = x + globalX;
        int gz = z + globalZ;

        // Each warp samples the column's global position once; the node loop then reads their
        // offsets.
        warp0.apply(gx, gz);
        warp1.apply(gx, gz);
        warp2.apply(gx, gz);

        for (RiverNode node : ctx.getLakeGraph()) {
            // Lake nodes are stored in grid units and converted to global blocks with the area
            // size before comparison.
            int lakeX  = PosTranslator.gridToGlobal(node.x, size);
            int lakeZ = PosTranslator.gridToGlobal(node.z, size);
            if (!isInside(gx, gz, lakeX, lakeZ, maxLakeWithRadius)) continue;

            float v = 1.0f;

            float wx = warp0.getWarpX(v * 32) + warp1.getWarpX(v * 64) + warp2.getWarpX(v * 128);
            float wz = warp0.getWarpZ(v * 32) + warp1.getWarpZ(v * 64) + warp2.getWarpZ(v * 128);

            float dx = x + globalX + wx;
            float dz = z + globalZ + wz;

            // The fast distance is square-rooted before use, so it is handled as a squared
            // distance.
            float newDist = fast_euclidean.apply(dx - lakeX, dz - lakeZ);
            // tangent is updated only when a node is nearer than every earlier one, and the result
            // keeps the larger of the old and new values.
            if (dist > newDist) {
                dist = newDist;
                closest = node;

                float distance = sqrt(dist);

                float radius = min(volumeMod * node.volume, maxLakeWithRadius);
                // Example: radius 20 and distance 5 give 1 - 0.25 = 0.75; at or beyond the radius
                // the value is 0.
                float tangent = 1f - float01(range(distance, 0f, radius, 0f, 1f));
                this.tangent[idx] = max(tangent, this.tangent[idx]);
            }
        }
        return closest;
    }
}
