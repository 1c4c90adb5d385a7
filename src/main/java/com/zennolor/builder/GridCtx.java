/*
 * Shared state of one world being built: name, world type, seed, size and age, plus the two chunk
 * arrays indexed as chunkX * chunkRows + chunkZ. It also holds the landform and ecosystem cell
 * lists, the river basins, and game settings such as spawn. Builder tasks and ICtxAccessor read
 * and write it directly through its public fields.
 */
package com.zennolor.builder;

import com.zennolor.api.categorization.Climate;
import com.zennolor.api.cell.EcoSystemCell;
import com.zennolor.api.cell.LandFormCell;
import com.zennolor.api.chunk.BuilderChunk;
import com.zennolor.api.chunk.ContinentChunk;
import com.zennolor.api.rivers.RiverBasin;
import com.zennolor.core.pos.Pos2;
import com.zennolor.registeries.worldtypes.Continent;
import com.zennolor.registeries.worldtypes.WorldType;

import java.util.ArrayList;
import java.util.Random;

public class GridCtx {
    public String name;
    public WorldType type;
    public int seed, size, age;
    public ContinentChunk[] chunks;
    public BuilderChunk[] bChunks;
    public int chunkRows;

    /**
     * Null until setLandformGrid and setEcosystemGrid are called.
     */
    public ArrayList<LandFormCell> landForms;
    public ArrayList<EcoSystemCell> ecosystems;

    public ArrayList<RiverBasin> riverBasins;

    // Game
    public int gamemode;

    public Pos2 playerSpawn;
    public Climate spawnClimate;

    public GridCtx () {
        // Defaults: a random seed and size 1536, giving 48 chunk rows. Each chunk array therefore
        // has 2304 slots, all null until chunks are created. Spawn sits at the centre, (768, 768).
        name = "new world"; type = new Continent(); seed = new Random().nextInt();
        size = 1536; age = 2;
        chunkRows = size / 32;
        chunks = new ContinentChunk[chunkRows * chunkRows];
        bChunks = new BuilderChunk[chunkRows * chunkRows];

        riverBasins = new ArrayList<>();

        gamemode = 1;
        spawnClimate = Climate.steppe;
        playerSpawn = Pos2.of(size / 2, size / 2);
    }

    public void setLandformGrid (ArrayList<LandFormCell> landForms) {
        this.landForms = landForms;
    }

    public void setEcosystemGrid (ArrayList<EcoSystemCell> ecosystems) {
        this.ecosystems = ecosystems;
    }

    /**
     * Reallocates both chunk arrays, dropping any chunks already stored. A size that is not a
     * multiple of 32 loses the remainder: 1000 gives 31 rows covering 992 cells per side.
     * playerSpawn is left as it was.
     */
    public void setSize (int size) {
        this.size = size;
        chunkRows = size / 32;
        chunks = new ContinentChunk[chunkRows * chunkRows];
        bChunks = new BuilderChunk[chunkRows * chunkRows];
    }
}
