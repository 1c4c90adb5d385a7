/*
 * Scatters flora over one 16×16 chunk of a height map and sets a FloraPos on each column that
 * qualifies. The column must lie away from the clamped map edges, be gently sloped, and have a
 * soil top stratum deeper than 0.128. It must then pass a layer's spawn test and its
 * water-relative placement rule. The task is meant to run on a worker thread, and it counts down
 * the shared latch when it finishes, even after an exception, so a thread awaiting that latch is
 * never left blocked.
 */
package com.zennolor.generator.column.task;

import com.zennolor.api.features.flora.FloraLayer;
import com.zennolor.api.features.flora.FloraPos;
import com.zennolor.api.geology.Stratum;
import com.zennolor.api.heightmap.HeightMap;
import com.zennolor.api.heightmap.HeightMapAccessor;
import com.zennolor.api.terrain.Biome;
import com.zennolor.core.Seed;
import com.zennolor.core.pos.INeighbours;
import com.zennolor.generator.context.LocalAreaContext;
import com.zennolor.math.CellType;
import com.zennolor.math.HashUtil;
import com.zennolor.math.MathUtil;
import com.zennolor.registeries.Biomes;
import com.zennolor.registeries.GeoRegistry;

import java.util.concurrent.CountDownLatch;

public class FloraSpawner implements Runnable, HeightMapAccessor, INeighbours {

    /**
     * Reset before each column's flora pass. Each flora layer then draws one next() value for its
     * spawn test, and a placed layer draws a second for its age hash.
     */
    private final Seed seed;
    private final HeightMap map;
    private final LocalAreaContext ctx;
    private final int chunkX, chunkZ, startX, startZ, clamp;
    private final CountDownLatch latch;


    public FloraSpawner(int seed, HeightMap map, LocalAreaContext ctx, CountDownLatch latch, int chunkXIndex, int chunkZIndex, int startX, int startZ) {

        this.seed = Seed.of(seed);
        this.map = map;
        this.ctx = ctx;
        // Chunk indices become map-local block offsets, so index 2 starts at column 32.
        this.chunkX = chunkXIndex * 16;
        this.chunkZ = chunkZIndex * 16;

        this.startX = startX;
        this.startZ = startZ;
        // Width of the edge band kept free of flora. For example, with a map size of 64, x values
        // 0–2 and 62–63 are skipped.
        this.clamp = 3;
        this.latch = latch;

    }

    @Override
    public void run() {
        try {
            for (int i = 0; i < 16; i++) {
                for (int j = 0; j < 16; j++) {
                    int x = chunkX + i;
                    int z = chunkZ + j;
                    // make sure we don't put flora on the clamped edges of the map.
                    if (x < clamp || x > heightMapSize - clamp || z < clamp || z > heightMapSize - clamp) {
                        continue;
                    }

                    // Only gentle terrain grows flora: the slope sampled at radius 2 must stay
                    // under 0.32.
                    if (slope(map, x, z, 2) < 0.32f) {
                        Stratum topLayer = getTopLayer(map, x, z);

                        // stop if this is not soil
                        if (!GeoRegistry.isSoil(topLayer.getKey())) {
                            continue;
                        }

                        // too shallow to grow anything.
                        if(topLayer.depth <= 1.28f * 0.1f){
                            continue;
                        }

                        Biome biome = Biomes.get(getBiomePos(map, x, z));
                        // Resetting here ties each column's draws to its own position rather than
                        // to how many next() calls earlier columns made.
                        seed.reset();
                        // Every layer is tried in turn, and a later layer that passes replaces the
                        // FloraPos set by an earlier one.
                        for (FloraLayer flora : biome.getFlora()) {
                            if (flora.getSpawn().isValid(seed.next(), x + startX, MathUtil.floor(getHeightPos(map, x, z)), z + startZ)) {
                                if (isValidPlacement(flora, x, z)) {
                                    // The age comes from a hash of a fresh seed draw and the
                                    // global x/z, so it differs from column to column.
                                    float value = CellType.cellValue.apply(HashUtil.hash(seed.next(), x + startX, z + startZ), 0f);
                                    FloraPos newPos = new FloraPos(flora.getId(), flora.getAge(value), flora.isFlowering());
                                    getColumn(map, x, z).setFlora(newPos);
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

    /**
     * - 0 floor height must be higher than highest smooth water level.
     * - 1 (submerged) floor height above smooth level to 2 units
     * - 2 (underwater) floor height 2 units below smooth level.
     * - 3 floor height 1 unit below smooth level.
     */
    private boolean isValidPlacement(FloraLayer flora, int x, int z) {
        // Mode 0 compares the floored ground with the ceiled water level. Ground 10.7 with water
        // 10.2 gives 10 > 11, which is false, so the ground must clear the water by a full block.
        if (flora.getFlora().placement() == 0) {
            return MathUtil.floor(getHeightPos(map, x, z)) > MathUtil.ceil(getWaterLevel(map, x, z));
        } else {
            // Modes 1–3 measure against the rounded water level. Ground 11.5 with water 10.2 gives
            // delta 1.5, which passes mode 1; ground 7.5 gives −2.5, which passes modes 2 and 3.
            float delta = getHeightPos(map, x, z) - MathUtil.round(getWaterLevel(map, x, z));
            // submerged
            if (flora.getFlora().placement() == 1) {
                return delta > 0 && delta < 2f;
                // anchored
            } else if (flora.getFlora().placement() == 2) {
                return delta < -2;
                // floating
            } else if (flora.getFlora().placement() == 3) {
                return delta < -1;
            }
        }
        // Any placement value other than 0–3 rejects the flora.
        return false;
    }


}
