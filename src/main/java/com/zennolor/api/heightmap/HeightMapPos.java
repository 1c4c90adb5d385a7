/*
 * Copies nine fields of one tile into an immutable snapshot at construction, using the same chunk
 * and tile index arithmetic as HeightMapAccessor.idx and chunkIdx. Later changes to the map are
 * not reflected. The copy takes no tile lock, so if another thread writes the tile meanwhile the
 * fields can come from different moments.
 */
package com.zennolor.api.heightmap;

import com.zennolor.api.chunk.Chunk;

import static com.zennolor.WorldConstants.chunkSize;

public class HeightMapPos  implements IHeightMap {

    private final float height;
    private final float temperature;
    private final float moisture;
    /**
     * Taken from the tile's flow field.
     */
    private final float flows;
    private final int landform;
    private final int ecosystem;
    private final int biome;
    private final int biomePlacement;
    private final float waterLevel;

    /**
     * mapX and mapZ are map-local tile coordinates; erosionMask, landformCell and biomeValue are
     * not captured.
     */
    public HeightMapPos(HeightMap map, int mapX, int mapZ) {
        int chunkX = mapX / chunkSize;
        int chunkZ = mapZ / chunkSize;
        int dx = mapX - chunkX * chunkSize;
        int dz = mapZ - chunkZ * chunkSize;
        int idx = chunkX * rows + chunkZ;
        int tileIdx = dx * chunkSize + dz;
        // The chunk is looked up once, while getTile is called again for each copied field.
        Chunk chunk = map.getChunk(idx);
        this.height = chunk.getTile(tileIdx).height;
        this.temperature = chunk.getTile(tileIdx).temperature;
        this.moisture = chunk.getTile(tileIdx).moisture;
        this.flows = chunk.getTile(tileIdx).flow;
        this.landform = chunk.getTile(tileIdx).landform;
        this.ecosystem = chunk.getTile(tileIdx).ecosystem;
        this.biome = chunk.getTile(tileIdx).biome;
        this.biomePlacement = chunk.getTile(tileIdx).biomePlacement;
        this.waterLevel = chunk.getTile(tileIdx).waterLevel;
    }

    public float getHeight() {
        return height;
    }

    public float getTemperature() {
        return temperature;
    }

    public float getMoisture() {
        return moisture;
    }

    public float getFlows() {
        return flows;
    }

    public int getLandform() {
        return landform;
    }

    public int getEcosystem() {
        return ecosystem;
    }

    public int getBiome() {
        return biome;
    }

    public int getBiomePlacement() {
        return biomePlacement;
    }

    public float getWaterLevel() {
        return waterLevel;
    }

}
