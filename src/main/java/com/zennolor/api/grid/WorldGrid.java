/*
 * Serializable snapshot of a generated world. It holds the world's name, seed, size and age, a
 * flat array of continent chunks treated as a square, and the landform, ecosystem and river basin
 * lists. GridLoader writes and reads it whole. getPos turns a world x,z into a chunk and a cell
 * inside it, and returns that cell's height, temperature and moisture.
 */
package com.zennolor.api.grid;

import com.zennolor.api.PosTranslator;
import com.zennolor.api.cell.EcoSystemCell;
import com.zennolor.api.cell.LandFormCell;
import com.zennolor.api.chunk.ContinentChunk;
import com.zennolor.api.rivers.RiverBasin;
import com.zennolor.math.MathUtil;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

import static com.zennolor.WorldConstants.continentChunkSize;

public class WorldGrid extends File implements Serializable {
    /**
     * Fixed so a saved grid still deserializes after compatible class changes; changing it makes
     * existing grid.data files fail to load.
     */
    private static final long serialVersionUID = 6529685098267757690L;

    private final int seed;
    private final int size;
    private final int age;
    /**
     * Chunks per side of the square chunk array.
     */
    private final int length;
    private final String name;

    private final ContinentChunk[] continentChunks;

    private final ArrayList<LandFormCell> landforms;
    private final ArrayList<EcoSystemCell> ecosystems;
    private final ArrayList<RiverBasin> riverBasins;

    public WorldGrid() {
        // Placeholder grid: both the File path and the name are "blank", and the chunks and lists
        // are null.
        super("blank");

        this.name = "blank";
        this.seed = 0;
        this.continentChunks = null;
        this.size = 0;
        this.length = 0;
        this.landforms = null;
        this.ecosystems = null;
        this.riverBasins = null;
        this.age = 0;
    }

    public WorldGrid(String name, int seed, ContinentChunk[] continentChunks, int size, ArrayList<LandFormCell> landforms,
                     ArrayList<EcoSystemCell> ecosystems, ArrayList<RiverBasin> riverBasins, int age) {
        // The File path is the grid name, matching getName.
        super(name);

        this.name = name;
        this.seed = seed;
        this.continentChunks = continentChunks;
        this.size = size;
        // Expects the chunk count to be a perfect square: 16 chunks give 4.
        this.length = (int) MathUtil.sqrt(this.continentChunks.length);
        this.landforms = landforms;
        this.ecosystems = ecosystems;
        this.riverBasins = riverBasins;
        this.age = age;
    }

    public ArrayList<LandFormCell> getLandforms() {
        return this.landforms;
    }

    public ArrayList<EcoSystemCell> getEcosystems() {
        return this.ecosystems;
    }

    public ArrayList<RiverBasin> getRiverBasins() {
        return this.riverBasins;
    }

    public int getSeed() {
        return this.seed;
    }

    public int getSize() {
        return this.size;
    }

    public int getAge() {
        return this.age;
    }

    @Override
    public String getName() {
        return name;
    }

    public ContinentChunk[] getContinentChunks() {
        return this.continentChunks;
    }

    public int getLength() {
        return this.length;
    }

    public ContinentPos getPos(int x, int z) {
        int idx = PosTranslator.getChunkIdx(x, continentChunkSize);
        int idz = PosTranslator.getChunkIdx(z, continentChunkSize);

        // Chunks are stored x-major, so chunk (idx, idz) sits at idx * length + idz. Example with
        // length 4, continentChunkSize 64, x 130 and z 70: if getChunkIdx yields 2 and 1, the
        // chunk is 9, dx is 2, dz is 6 and the cell index is 2 * 64 + 6 = 134.
        ContinentChunk chunk = this.continentChunks[idx * this.length + idz];

        int dx = x - (idx * continentChunkSize);
        int dz = z - (idz * continentChunkSize);

        // Cells inside a chunk are also x-major, one row of continentChunkSize values per dx; the
        // heightmap, temperature and moisture arrays share this index.
        int index = (dx * continentChunkSize) + dz;

        // Builds a new ContinentPos on every call; nothing is cached.
        return new ContinentPos(chunk.getHeightmap()[index], chunk.getTemperature()[index], chunk.getMoisture()[index]);

    }

}
