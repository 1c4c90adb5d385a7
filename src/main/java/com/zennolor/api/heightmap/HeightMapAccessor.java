/*
 * Default methods that turn map-local tile coordinates into a chunk index plus a tile index within
 * that chunk. They then read, add to or overwrite one field of that tile in a given HeightMap.
 * Scalar accessors lock the tile object for the access, so an update's read-add-write cannot
 * interleave with another accessor call on the same tile. Stratum, column and flora lookups go
 * through the chunk's columns instead, and slope builds on getHeightPos.
 */
package com.zennolor.api.heightmap;

import com.zennolor.api.chunk.Column;
import com.zennolor.api.features.flora.FloraPos;
import com.zennolor.api.geology.GeoObject;
import com.zennolor.api.geology.Stratum;
import com.zennolor.math.MathUtil;
import com.zennolor.registeries.GeoRegistry;

import static com.zennolor.WorldConstants.chunkSize;

public interface HeightMapAccessor extends IHeightMap {


    /**
     * Divides each axis by chunkSize and flattens row-major, so x picks a block of rows entries,
     * matching the layout HeightMap.init fills. Division truncates toward zero, so a coordinate
     * just below 0 still lands in chunk 0; callers keep x and z inside the map, which inBounds
     * checks.
     */
    default int idx(int x, int z) {
        x /= chunkSize;
        z /= chunkSize;
        return x * rows + z;
    }

    /**
     * Tile index inside the chunk: dx and dz are x and z minus the start of their chunk, flattened
     * as dx * chunkSize + dz. Example with chunkSize c: x = c + 3 and z = 2 give dx = 3, dz = 2
     * and index 3c + 2.
     */
    default int chunkIdx(int x, int z) {
        int chunkX = x / chunkSize;
        int chunkZ = z / chunkSize;
        int dx = x - chunkX * chunkSize;
        int dz = z - chunkZ * chunkSize;
        return dx * chunkSize + dz;
    }

    /**
     * Estimates steepness from differences taken run tiles away on each axis. The absolute height
     * differences are summed, square-rooted and divided by the span 2 * run, then passed through
     * MathUtil.float01. Example: differences of 8 and 8 with run 2 give sqrt(16) / 4 = 1. All four
     * samples must lie in the map, which inBounds(x, z, run) checks, and run must not be 0.
     */
    default float slope(HeightMap map, int x, int z, int run) {
        float gradX = MathUtil.abs(getHeightPos(map, x - run, z) - getHeightPos(map, x + run, z));
        float gradZ = MathUtil.abs(getHeightPos(map, x, z - run) - getHeightPos(map, x, z + run));
        float per = MathUtil.sqrt(gradX + gradZ) / (run * 2f);
        return MathUtil.float01(per);
    }

    default boolean inBounds(int x, int z) {
        return MathUtil.inBounds(x, 0, heightMapSize) && MathUtil.inBounds(z, 0, heightMapSize);
    }

    /**
     * Shrinks the accepted range by clamp on every side, so a caller can probe up to clamp tiles
     * away from x and z, such as the neighbours slope reads.
     */
    default boolean inBounds(int x, int z, int clamp) {
        return MathUtil.inBounds(x, clamp, heightMapSize - clamp) && MathUtil.inBounds(z, clamp, heightMapSize - clamp);
    }

    /**
     * The tile is fetched once from the chunks array as the lock and again via getChunk for the
     * read. Both resolve to the same array slot, so the read happens under that tile's monitor.
     */
    default float getHeightPos(HeightMap map, int x, int z) {
        synchronized (map.chunks[idx(x, z)].getTile(chunkIdx(x, z))) {
            return map.getChunk(idx(x, z)).getTile(chunkIdx(x, z)).height;
        }
    }

    /**
     * Adds transfer under the tile lock so concurrent deltas on one tile are not lost; every other
     * update method follows the same pattern.
     */
    default void updateHeightPos(HeightMap map, int x, int z, float transfer) {
        synchronized (map.chunks[idx(x, z)].getTile(chunkIdx(x, z))) {
            map.getChunk(idx(x, z)).getTile(chunkIdx(x, z)).height += transfer;
        }
    }

    default void setHeightPos(HeightMap map, int x, int z, float height) {
        synchronized (map.chunks[idx(x, z)].getTile(chunkIdx(x, z))) {
            map.getChunk(idx(x, z)).getTile(chunkIdx(x, z)).height = height;
        }
    }

    default float getTemperaturePos(HeightMap map, int x, int z) {
        synchronized (map.chunks[idx(x, z)].getTile(chunkIdx(x, z))) {
            return map.getChunk(idx(x, z)).getTile(chunkIdx(x, z)).temperature;
        }
    }

    default void updateTemperaturePos(HeightMap map, int x, int z, float transfer) {
        synchronized (map.chunks[idx(x, z)].getTile(chunkIdx(x, z))) {
            map.getChunk(idx(x, z)).getTile(chunkIdx(x, z)).temperature += transfer;
        }
    }

    default void setTemperaturePos(HeightMap map, int x, int z, float value) {
        synchronized (map.chunks[idx(x, z)].getTile(chunkIdx(x, z))) {
            map.getChunk(idx(x, z)).getTile(chunkIdx(x, z)).temperature = value;
        }
    }

    default float getMoisturePos(HeightMap map, int x, int z) {
        synchronized (map.chunks[idx(x, z)].getTile(chunkIdx(x, z))) {
            return map.getChunk(idx(x, z)).getTile(chunkIdx(x, z)).moisture;
        }
    }

    default void updateMoisturePos(HeightMap map, int x, int z, float transfer) {
        synchronized (map.chunks[idx(x, z)].getTile(chunkIdx(x, z))) {
            map.getChunk(idx(x, z)).getTile(chunkIdx(x, z)).moisture += transfer;
        }
    }

    default void setMoisturePos(HeightMap map, int x, int z, float value) {
        synchronized (map.chunks[idx(x, z)].getTile(chunkIdx(x, z))) {
            map.getChunk(idx(x, z)).getTile(chunkIdx(x, z)).moisture = value;
        }
    }

    default float getWaterLevel(HeightMap map, int x, int z) {
        synchronized (map.chunks[idx(x, z)].getTile(chunkIdx(x, z))) {
            return map.getChunk(idx(x, z)).getTile(chunkIdx(x, z)).waterLevel;
        }
    }

    default void updateWaterLevel(HeightMap map, int x, int z, float transfer) {
        synchronized (map.chunks[idx(x, z)].getTile(chunkIdx(x, z))) {
            map.getChunk(idx(x, z)).getTile(chunkIdx(x, z)).waterLevel += transfer;
        }
    }

    default void setWaterLevel(HeightMap map, int x, int z, float value) {
        synchronized (map.chunks[idx(x, z)].getTile(chunkIdx(x, z))) {
            map.getChunk(idx(x, z)).getTile(chunkIdx(x, z)).waterLevel = value;
        }
    }


    /**
     * All three erosion methods act on the tile's erosionMask field.
     */
    default float getErosionMaskPos(HeightMap map, int x, int z) {
        synchronized (map.chunks[idx(x, z)].getTile(chunkIdx(x, z))) {
            return map.getChunk(idx(x, z)).getTile(chunkIdx(x, z)).erosionMask;
        }
    }

    default void updateErosionPos(HeightMap map, int x, int z, float transfer) {
        synchronized (map.chunks[idx(x, z)].getTile(chunkIdx(x, z))) {
            map.getChunk(idx(x, z)).getTile(chunkIdx(x, z)).erosionMask += transfer;
        }
    }

    default void setErosionPos(HeightMap map, int x, int z, float value) {
        synchronized (map.chunks[idx(x, z)].getTile(chunkIdx(x, z))) {
            map.getChunk(idx(x, z)).getTile(chunkIdx(x, z)).erosionMask = value;
        }
    }


    default float getFlowPos(HeightMap map, int x, int z) {
        synchronized (map.chunks[idx(x, z)].getTile(chunkIdx(x, z))) {
            return map.getChunk(idx(x, z)).getTile(chunkIdx(x, z)).flow;
        }
    }

    default void updateFlowPos(HeightMap map, int x, int z, float transfer) {
        synchronized (map.chunks[idx(x, z)].getTile(chunkIdx(x, z))) {
            map.getChunk(idx(x, z)).getTile(chunkIdx(x, z)).flow += transfer;
        }
    }

    default void setFlowPos(HeightMap map, int x, int z, float value) {
        synchronized (map.chunks[idx(x, z)].getTile(chunkIdx(x, z))) {
            map.getChunk(idx(x, z)).getTile(chunkIdx(x, z)).flow = value;
        }
    }


    /**
     * Integer fields such as landform, ecosystem and biome have only a getter and a setter, with
     * no additive update.
     */
    default int getLandformPos(HeightMap map, int x, int z) {
        synchronized (map.chunks[idx(x, z)].getTile(chunkIdx(x, z))) {
            return map.getChunk(idx(x, z)).getTile(chunkIdx(x, z)).landform;
        }
    }

    default void setLandformPos(HeightMap map, int x, int z, int id) {
        synchronized (map.chunks[idx(x, z)].getTile(chunkIdx(x, z))) {
            map.getChunk(idx(x, z)).getTile(chunkIdx(x, z)).landform = id;
        }
    }

    default int getEcosystemPos(HeightMap map, int x, int z) {
        synchronized (map.chunks[idx(x, z)].getTile(chunkIdx(x, z))) {
            return map.getChunk(idx(x, z)).getTile(chunkIdx(x, z)).ecosystem;
        }
    }

    default void setEcosystemPos(HeightMap map, int x, int z, int id) {
        synchronized (map.chunks[idx(x, z)].getTile(chunkIdx(x, z))) {
            map.getChunk(idx(x, z)).getTile(chunkIdx(x, z)).ecosystem = id;
        }
    }

    default int getBiomePos(HeightMap map, int x, int z) {
        synchronized (map.chunks[idx(x, z)].getTile(chunkIdx(x, z))) {
            return map.getChunk(idx(x, z)).getTile(chunkIdx(x, z)).biome;
        }
    }

    default void setBiomePos(HeightMap map, int x, int z, int id) {
        synchronized (map.chunks[idx(x, z)].getTile(chunkIdx(x, z))) {
            map.getChunk(idx(x, z)).getTile(chunkIdx(x, z)).biome = id;
        }
    }

    default int getBiomePlacement(HeightMap map, int x, int z) {
        synchronized (map.chunks[idx(x, z)].getTile(chunkIdx(x, z))) {
            return map.getChunk(idx(x, z)).getTile(chunkIdx(x, z)).biomePlacement;
        }
    }

    default void setBiomePlacement(HeightMap map, int x, int z, int id) {
        synchronized (map.chunks[idx(x, z)].getTile(chunkIdx(x, z))) {
            map.getChunk(idx(x, z)).getTile(chunkIdx(x, z)).biomePlacement = id;
        }
    }

    default float getBiomeValue(HeightMap map, int x, int z) {
        synchronized (map.chunks[idx(x, z)].getTile(chunkIdx(x, z))) {
            return map.getChunk(idx(x, z)).getTile(chunkIdx(x, z)).biomeValue;
        }
    }

    /**
     * Resolves the top stratum's key through GeoRegistry, so it depends on getTopLayer finding a
     * layer.
     */
    default GeoObject getTopRegistry(HeightMap map, int x, int z) {
        return GeoRegistry.get(getTopLayer(map, x, z).getKey());
    }

    /**
     * Takes the strata collection's last element as the top layer. It holds the strata lock so the
     * read does not race other code that locks the same collection.
     */
    default Stratum getTopLayer(HeightMap map, int x, int z) {
        Column column = getColumn(map, x, z);
        synchronized (column.getStrata()) {
            return column.getStrata().getLast();
        }
    }

    /**
     * Takes no lock; getTopLayer locks the strata it reads from the returned column.
     */
    default Column getColumn(HeightMap map, int x, int z) {
        return map.getChunk(idx(x, z)).getColumn(chunkIdx(x, z));
    }

    /**
     * Reads the column's flora with no locking.
     */
    default FloraPos getFlora(HeightMap map, int x, int z) {
        return getColumn(map, x, z).getFlora();
    }

    default int getLandformCell(HeightMap map, int x, int z) {
        synchronized (map.chunks[idx(x, z)].getTile(chunkIdx(x, z))) {
            return map.getChunk(idx(x, z)).getTile(chunkIdx(x, z)).landformCell;
        }
    }

}
