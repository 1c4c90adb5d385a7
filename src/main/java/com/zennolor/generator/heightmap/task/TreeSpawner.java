/*
 * Scatters trees over one height map with a Poisson-disk style sampler and records each accepted
 * tree in its chunk. apply first seeds candidates from a jittered grid in init. It then keeps
 * growing new candidates around random active trees through sample and randPos, until none stay
 * active or 3000 rounds pass. Each candidate is built by generateConfig and must pass isValidPos
 * and isValidDist, which read terrain, water, biome density and the area context's structures. The
 * single Random and the hashX/hashZ counters advance with every candidate, so for a given seed the
 * result depends on the exact call order.
 */
package com.zennolor.generator.heightmap.task;

import com.zennolor.World;
import com.zennolor.api.chunk.Chunk;
import com.zennolor.api.features.structures.BoundingBox;
import com.zennolor.api.features.structures.Structure;
import com.zennolor.api.features.structures.StructureSpawn;
import com.zennolor.api.features.trees.graph.TreeGraph;
import com.zennolor.api.features.trees.spawn.TreeLayer;
import com.zennolor.api.features.trees.spawn.TreePos;
import com.zennolor.api.heightmap.HeightMap;
import com.zennolor.api.heightmap.HeightMapAccessor;
import com.zennolor.api.terrain.Biome;
import com.zennolor.core.list.ListUtil;
import com.zennolor.core.pos.INeighbours;
import com.zennolor.core.sampler.GridSampler;
import com.zennolor.core.sampler.jitter.RoundJitter;
import com.zennolor.core.vector.Vec2;
import com.zennolor.features.trees.TreeBuilder;
import com.zennolor.generator.context.LocalAreaContext;
import com.zennolor.math.CellType;
import com.zennolor.math.Distance;
import com.zennolor.math.HashUtil;
import com.zennolor.math.MapType;
import com.zennolor.math.MathUtil;
import com.zennolor.registeries.Biomes;
import com.zennolor.registeries.Trees;

import java.util.ArrayList;
import java.util.Random;

public class TreeSpawner implements HeightMapAccessor, INeighbours {

    private final int seed;
    /**
     * Number of candidate attempts around one active tree before that tree is retired; attempts
     * with index above 17 use the longer spacing.
     */
    private final int k = 34;

    /**
     * Seeded from seed, so the angles and active picks repeat for the same seed and the same call
     * order.
     */
    private final Random rand;

    private final LocalAreaContext ctx;

    private final int globalX;
    private final int globalZ;

    /**
     * Offsets mixed into each tree's hash seed; both grow after every generateConfig call and wrap
     * on int overflow, so two candidates at the same tile still get different seeds.
     */
    private int hashX;
    private int hashZ;

    public TreeSpawner(LocalAreaContext ctx, int seed, int globalX, int globalZ){
        this.seed = seed;
        this.rand = new Random(seed);
        this.ctx = ctx;
        this.globalX = globalX;
        this.globalZ = globalZ;
        this.hashX = 501125321;
        this.hashZ = 1136930381;
    }

    public void apply(HeightMap map){
        ArrayList<TreePos> sampleList = new ArrayList<>();
        ArrayList<TreePos> active = new ArrayList<>();
        init(map, sampleList, active);

        /* FIND AND SAMPLE */
        for (int i = 0; i < 6000 / 2; i++) {
            sample(map, sampleList, active);
            if (active.isEmpty()) break;
        }

        /* ASSIGN TO CHUNKS */
        for (TreePos pos : sampleList){
            // Positions that pass isValidPos sit more than 64 tiles inside the map, so integer
            // division acts as a floor here; chunks are indexed chunkX * rows + chunkZ.
            int chunkX = pos.getX()/16;
            int chunkZ = pos.getZ()/16;
            Chunk chunk = map.getChunk(chunkX * rows + chunkZ);

            TreeBuilder.update(pos.getGraph(), pos.getSeed(), pos.getAge(), 1.0f);
            chunk.getTrees().add(pos);
            // drawErosionMask keeps the maximum mask value, so an overlapping tree never lowers a
            // mask another tree already drew.
            drawErosionMask(map, pos);
        }

        sampleList.clear();
        active.clear();
    }

    private void drawErosionMask(HeightMap map, TreePos pos){
        int radius = Trees.get(pos.getKey()).radius;
        int x = pos.getX();
        int z = pos.getZ();

        // Offsets run from -radius to radius - 1 on each axis; tiles at distance radius or more
        // drop out through the dist <= 0 check.
        for (int i = -radius; i < radius; i++) {
            for (int j = -radius; j < radius; j++) {
                int dx = x + i;
                int dz = z + j;
                if (!inBounds(dx, dz)) continue;

                // Falloff is 1 at the tree and 0 at the radius, e.g. radius 4 and offset (2, 0)
                // give 1 - 2/4 = 0.5 before hermite shaping.
                float dist = 1.0f - Distance.euclidean.apply(i, j) / radius;
                if (dist <= 0) continue;
                float v = MathUtil.float01(MapType.hermite.apply(dist, 0, 1));
                setErosionPos(map, dx, dz, MathUtil.max(v, getErosionMaskPos(map, dx, dz)));
            }
        }
    }

    private void sample(HeightMap map, ArrayList<TreePos> sampleList, ArrayList<TreePos> active){
        if (active.isEmpty()) return;
        // On success the new tree is appended and the loop stops; only a failed 34th attempt
        // removes the parent from the active list.
        TreePos p = active.get(rand.nextInt(active.size()));

        for (int i = 0; i < k; i++) {
            TreePos newPos = randPos(map, p, i > 17);
            if (newPos != null && isValidPos(map, newPos) && isValidDist(map, newPos, sampleList)) {
                sampleList.add(newPos);
                active.add(newPos);
                break;
            }
            if (i == k - 1) active.remove(p);
        }
    }

    private TreePos randPos(HeightMap map, TreePos active, boolean farDist){
        int x = active.getX();
        int z = active.getZ();
        // A parent within 32 tiles of the edge yields no candidate, which counts as a failed
        // attempt.
        if (outOfBounds(x, z)) return null;

        Biome biome = Biomes.get(getBiomePos(map, x, z));
        // Spacing is the parent's registry radius times the biome tree density at the parent's
        // global position; farDist stretches it by MathUtil.PI.
        float dist = Trees.get(active.getKey()).radius * biome.getTreeDensity(seed, x + globalX, z + globalZ);
        if (farDist) dist *= MathUtil.PI;

        // Random angle from 0 up to 6.2831855 radians; the resulting offset is rounded to whole
        // tiles.
        float angle = rand.nextFloat() * 6.2831855f;

        x = active.getX() + MathUtil.round(MathUtil.cos(angle) * dist);
        z = active.getZ() + MathUtil.round(MathUtil.sin(angle) * dist);
        if (outOfBounds(x, z)) return null;

        return generateConfig(map, x, z);
    }

    private boolean isValidPos(HeightMap map, TreePos sample){
        int x = sample.getX();
        int z = sample.getZ();

        // Stricter than randPos: the margin is 64 tiles plus a quarter of the tree radius,
        // integer-divided, so radius 10 gives 66.
        if (outOfBounds(x, z, sample.getConfig().radius / 4)) return false;
        if (getHeightPos(map, x, z) > 547.83997f) return false;
        // Rejects tiles under water. The last check requires a slope, sampled over 3 tiles, below 0.22.
        if (getWaterLevel(map, x, z) > getHeightPos(map, x, z)) return false;
        if (isInsideStructure(map, sample)) return false;
        return slope(map, x, z, 3) < 0.22f;
    }

    private boolean isInsideStructure(HeightMap map, TreePos sample){
        // Structure spawn coordinates are global, so they are shifted by globalX/globalZ into this
        // map's local space before the rotated bounding box is tested.
        for (StructureSpawn spawn : ctx.getStructures()) {
            int dx = spawn.getX() - globalX;
            int dz = spawn.getZ() - globalZ;

            Structure structure = spawn.getStructure();
            BoundingBox box = structure.getBoundingBox().transform(
                    dx, dz, BoundingBox.getRotation(spawn.getRotation()), 16, false);

            if (BoundingBox.isPointInsideBox(box, sample.getX(), sample.getZ()))
                return true;
        }
        return false;
    }

    private boolean isValidDist(HeightMap map, TreePos sample, ArrayList<TreePos> sampleList) {
        // Scans every accepted tree. The exclusion radius uses the existing tree's key and the
        // density at the existing tree's tile, not the candidate's, and a distance exactly equal
        // to it is also rejected.
        for (TreePos vec : sampleList) {
            int x = vec.getX();
            int z = vec.getZ();

            float dx = sample.getX() - x;
            float dz = sample.getZ() - z;

            Biome biome = Biomes.get(getBiomePos(map, x, z));
            float dist = Distance.euclidean.apply(dx, dz);
            float rad = Trees.get(vec.getKey()).radius * biome.getTreeDensity(seed, x + globalX, z + globalZ);
            if (dist <= rad) return false;
        }
        return true;
    }

    private TreePos generateConfig(HeightMap map, int x, int z){
        ArrayList<TreeLayer> filtered;
        // One hash value per global tile drives both the layer weighting and the layer choice.
        float index = CellType.cellValue.apply(HashUtil.hash(seed, x + globalX, z + globalZ), 0);
        Biome biome = Biomes.get(getBiomePos(map, x, z));
        filtered = new ArrayList<>();

        for (TreeLayer layer : biome.getTrees()){
            // Layer ids beyond the tree registry size are logged and skipped, and the rest of the
            // biome's layers are still considered.
            if (layer.getId() >= Trees.getEntries().size()) {
                World.LOGGER.info("INVALID TREE REGISTRY");
                World.LOGGER.info(biome.toString());
                continue;
            }

            // The weight depends only on the tile, so every layer of the biome gets the same
            // weight at a given tile.
            int weight = MathUtil.round(index * 4);
            ListUtil.weighted(filtered, layer, weight);
        }

        // Null means no tree here; callers count it as a failed attempt.
        if (filtered.isEmpty()) return null;
        // Rounding index * (size - 1) picks the slot, e.g. index 0.5 with 5 entries gives
        // round(2.0) = slot 2.
        TreeLayer layer = filtered.get(MathUtil.round(index * (filtered.size() - 1)));
        int s = seed + HashUtil.hash(seed, x + globalX + hashX, z + globalZ + hashZ);
        hashX += 501125321;
        hashZ += 1136930381;
        // The age is the layer's age curve at the same index times the registry entry's age,
        // rounded.
        return new TreePos(layer.getId(), x, z,
                MathUtil.round(layer.getAge(index) * Trees.get(layer.getId()).age),
                s, TreeGraph.create(layer.getId())
        );
    }


    private void init(HeightMap map, ArrayList<TreePos> sampleList, ArrayList<TreePos> active){
        // Initial candidates come from a grid sampler over 256 by 256 tiles, jittered with the
        // spawner seed.
        ArrayList<Vec2> baseSamples = new GridSampler().sample(16 * 16, 16 * 16, 368, 16.0f, true);
        RoundJitter.apply(baseSamples, seed, MathUtil.PI);

        for (Vec2 pos : baseSamples){
            int x = MathUtil.round(pos.x);
            int z = MathUtil.round(pos.y);
            // Points failing inBounds with a 64-tile margin are skipped; accepted ones also join
            // active, so growth starts from them.
            if (!inBounds(x, z, 16 * 4)) continue;

            TreePos newPos = generateConfig(map, x, z);
            if (newPos == null) continue;
            if (isValidPos(map, newPos) && isValidDist(map, newPos, sampleList)) {
                sampleList.add(newPos);
                active.add(newPos);
            }
        }
    }

    private boolean outOfBounds(int x, int z, int radius){
        int c = 64 + radius;
        // Both limits are exclusive: a coordinate equal to the margin, or to heightMapSize minus
        // the margin, counts as out of bounds.
        return x <= c || x >= heightMapSize - c || z <= c || z >= heightMapSize - c;
    }

    private boolean outOfBounds(int x, int z){
        // Looser 32-tile margin for parents and raw candidates in randPos; isValidPos applies the
        // stricter check afterwards.
        int c = 32;
        return x <= c || x >= heightMapSize - c || z <= c || z >= heightMapSize - c;
    }

}
