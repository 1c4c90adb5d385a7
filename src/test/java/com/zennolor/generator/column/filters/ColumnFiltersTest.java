/*
 * Runs column filters on a 20-high height map whose cells hold stratum columns. SurfaceErosion
 * turns rock into soil or peat depending on the biome. ThermalErosion moves material from a raised
 * cell to its neighbours, keeping the total height and each column's strata in step. CarveCaves
 * cuts a cavern into stacked strata. The empty HeightMapAccessor gives the tests its default
 * methods for reading and writing height, biome and columns, and flatMap and total build and
 * measure the test maps.
 */
package com.zennolor.generator.column.filters;

import com.zennolor.api.cell.LandFormCell;
import com.zennolor.api.chunk.ContinentChunk;
import com.zennolor.api.features.caves.CaveLayer;
import com.zennolor.api.features.caves.CaveNode;
import com.zennolor.api.features.caves.Cavern;
import com.zennolor.api.geology.Stratum;
import com.zennolor.api.grid.WorldGrid;
import com.zennolor.api.heightmap.HeightMap;
import com.zennolor.api.heightmap.HeightMapAccessor;
import com.zennolor.api.heightmap.IHeightMap;
import com.zennolor.registeries.Biomes;
import com.zennolor.registeries.GeoRegistry;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ColumnFiltersTest {

    private final HeightMapAccessor accessor = new HeightMapAccessor() {};

    @Test
    void surfaceWeathersRockIntoSoilAndLaysTheBiomeSurface() {
        HeightMap map = flatMap(GeoRegistry.limestone_grey.getKey());
        // Neighbouring cells get different biomes so the two surfaces can be compared side by
        // side.
        accessor.setBiomePos(map, 20, 20, Biomes.sparse_grassfield.getKey());
        accessor.setBiomePos(map, 21, 20, Biomes.swamp.getKey());
        // A thin deposit of sand, which weathers into itself, on the limestone.
        accessor.getColumn(map, 22, 20).addStratum(new Stratum(GeoRegistry.sand_beige.getKey(), 0.2f, 20f));
        CountDownLatch latch = new CountDownLatch(1);
        new SurfaceErosion(map, 16, 16, latch).run();
        // The task counts its latch down when it finishes.
        assertEquals(0, latch.getCount());

        Stratum soil = accessor.getTopLayer(map, 20, 20);
        assertTrue(GeoRegistry.isSoil(soil.getKey()));
        assertEquals(1.28f, soil.depth, 1e-4f);
        // The soil is 1.28 deep with its top still at 20, so the surface height did not change.
        assertEquals(20f, soil.ceil(), 1e-4f);
        assertFalse(accessor.getColumn(map, 20, 20).isOvergrown());

        assertTrue(GeoRegistry.isSoil(accessor.getTopLayer(map, 22, 20).getKey()));

        // The swamp cell gets a peat top 2 deep and is marked overgrown, unlike the grass cell.
        Stratum peat = accessor.getTopLayer(map, 21, 20);
        assertEquals(GeoRegistry.peat_brown.getKey(), peat.getKey());
        assertEquals(2f, peat.depth, 1e-4f);
        assertTrue(accessor.getColumn(map, 21, 20).isOvergrown());
    }

    @Test
    void talusSlidesDownhillKeepingTheGroundAndItsStrata() {
        HeightMap map = flatMap(GeoRegistry.sand_beige.getKey());
        accessor.updateHeightPos(map, 100, 100, 10f);
        // The cell and its top stratum both gain 10, so the column still matches the raised
        // height.
        accessor.getTopLayer(map, 100, 100).depth += 10f;
        // Sum of all cell heights before erosion, compared with the sum afterwards to show no
        // ground is lost or made.
        double before = total(map);
        CountDownLatch latch = new CountDownLatch(1);
        new ThermalErosion(map, latch).run();

        assertTrue(accessor.getHeightPos(map, 100, 100) < 25f);
        assertTrue(accessor.getHeightPos(map, 101, 100) > 20f);
        assertEquals(before, total(map), 1e-2);
        // In the disturbed area, each cell's height must equal the top of its top stratum.
        for (int x = 90; x < 110; x++)
            for (int z = 90; z < 110; z++)
                assertEquals(accessor.getHeightPos(map, x, z), accessor.getTopLayer(map, x, z).ceil(), 1e-3f);
    }

    @Test
    void aCaveUnderTheSurfaceIsOpenedDownToItsFloor() {
        // Four strata of 5, and a wide cave in each of the top two.
        HeightMap map = flatMap(GeoRegistry.limestone_grey.getKey());
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                Stratum bottom = accessor.getTopLayer(map, x, z);
                bottom.depth = 5f;
                // The first stratum is cut to 0 to 5, and strata starting at 5, 10 and 15 are
                // stacked on it, so the top is at 20.
                for (int k = 1; k < 4; k++) accessor.getColumn(map, x, z).addStratum(new Stratum(bottom.geoKey, 5f, 5f * k));
            }
        }
        ArrayList<CaveLayer> layers = new ArrayList<>();
        for (int k = 0; k < 4; k++) layers.add(new CaveLayer(GeoRegistry.limestone_grey.getKey(), new ArrayList<>(), new ArrayList<>()));
        // Nodes with radius 1000 in layers 2 and 3, at heights 12 and 17, cover the whole chunk.
        layers.get(2).nodes().add(new CaveNode(8, 12, 8, 1000f));
        layers.get(3).nodes().add(new CaveNode(8, 17, 8, 1000f));
        LandFormCell cell = new LandFormCell(0f, 0f);
        cell.setCavern(new Cavern(0f, 0f, layers));
        WorldGrid grid = new WorldGrid("caves", 7, new ContinentChunk[0], 32, new ArrayList<>(List.of(cell)), new ArrayList<>(), new ArrayList<>(), 1);
        // The grid holds the single landform cell at (0, 0) that carries the cavern.
        new CarveCaves(grid, map, new CountDownLatch(1), 0, 0, 0, 0).run();

        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                Stratum top = accessor.getTopLayer(map, x, z);
                assertTrue(accessor.getColumn(map, x, z).getStrata().stream().noneMatch(s -> s.geoKey == GeoRegistry.air.getKey()));
                // The top stratum now starts at 10 and is less than 5 thick, so the ground above
                // it was removed.
                assertTrue(top.floor == 10f && top.depth < 5f);
                // Height follows the new top stratum.
                assertEquals(top.ceil(), accessor.getHeightPos(map, x, z), 1e-4f);
            }
        }
    }

    /**
     * Every cell 20 high, one stratum of the given material.
     */
    private HeightMap flatMap(int geoKey) {
        HeightMap map = new HeightMap("test");
        for (int x = 0; x < IHeightMap.heightMapSize; x++) {
            for (int z = 0; z < IHeightMap.heightMapSize; z++) {
                accessor.setHeightPos(map, x, z, 20f);
                // A single stratum 20 deep with its floor at 0, so its top meets the height of 20.
                accessor.getColumn(map, x, z).addStratum(new Stratum(geoKey, 20f, 0f));
            }
        }
        return map;
    }

    private double total(HeightMap map) {
        // Summed as a double, so adding many cells loses less precision than a float would.
        double sum = 0;
        for (int x = 0; x < IHeightMap.heightMapSize; x++)
            for (int z = 0; z < IHeightMap.heightMapSize; z++)
                sum += accessor.getHeightPos(map, x, z);
        return sum;
    }
}
