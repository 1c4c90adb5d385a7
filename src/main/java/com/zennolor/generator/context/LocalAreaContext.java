/*
 * Holds the data shared by the generation tasks for one local area: spline-sampled river points
 * and lake nodes from BufferRiverGraph, and every structure spawn within 1024 units. The
 * constructor shifts the given global position by 256 on both axes and uses the shifted point for
 * both lookups. After construction nothing changes, and the getters hand out the stored lists
 * themselves.
 */
package com.zennolor.generator.context;

import com.zennolor.api.cell.BiomeCell;
import com.zennolor.api.cell.EcoSystemCell;
import com.zennolor.api.features.structures.StructureSpawn;
import com.zennolor.api.grid.WorldGrid;
import com.zennolor.api.heightmap.IHeightMap;
import com.zennolor.api.rivers.RiverNode;
import com.zennolor.api.rivers.RiverPoint;
import com.zennolor.core.list.Pair;
import com.zennolor.math.Distance;
import com.zennolor.math.MathUtil;

import java.util.ArrayList;
import java.util.List;

public class LocalAreaContext implements IHeightMap {


    private final List<RiverPoint> riverNodes;
    private final List<RiverNode> lakeNodes;

    private final ArrayList<StructureSpawn> structures;

    public LocalAreaContext(WorldGrid grid, int globalX, int globalZ){
        // The shift makes the river center, the river lookup and the structure distance checks all
        // work from the same point, offset by 256 from the given origin.
        globalX += 256;
        globalZ += 256;
        BufferRiverGraph riverGraph = new BufferRiverGraph(grid, globalX, globalZ);
        Pair<List<RiverPoint>, List<RiverNode>> pair = riverGraph.getRiverCollection(globalX, globalZ);
        this.riverNodes = pair.getV1();
        this.lakeNodes = pair.getV2();

        structures = findNearestStructures(grid, globalX, globalZ);
    }

    /**
     * Scans every structure of every biome cell in every ecosystem. A spawn is kept when its
     * straight-line distance from the center is under 1024, so one 1000 units away on x and 200 on
     * z (about 1020) passes.
     */
    private ArrayList<StructureSpawn> findNearestStructures(WorldGrid grid, int centerX, int centerZ) {
        ArrayList<StructureSpawn> positions = new ArrayList<>();
        for(EcoSystemCell cell : grid.getEcosystems()){
            for(BiomeCell biomeCell : cell.getBiomes()){
                 for(StructureSpawn pos : biomeCell.getStructures()){
                     float dx = MathUtil.abs(pos.getX() - centerX);
                     float dz = MathUtil.abs(pos.getZ() - centerZ);
                     float dist = Distance.euclidean.apply(dx, dz);
                     if(dist < 1024f){
                         positions.add(pos);
                     }
                 }
            }
        }
        return positions;
    }

    public List<RiverPoint> getRiverGraph(){
        return riverNodes;
    }

    public List<RiverNode> getLakeGraph() {
        return this.lakeNodes;
    }

    public ArrayList<StructureSpawn> getStructures() {
        return structures;
    }

}
