/*
 * Gathers the river and lake data near one global position. It first finds the river basins whose
 * radius covers that position in grid space, then keeps each river whose origin lies within the
 * area radius. The nodes of each kept river are expanded into spline points. Lake nodes go into a
 * separate list, and a null entry follows each kept river's points to separate it from the next.
 */
package com.zennolor.generator.context;

import com.zennolor.api.PosTranslator;
import com.zennolor.api.grid.WorldGrid;
import com.zennolor.api.heightmap.HeightMapAccessor;
import com.zennolor.api.heightmap.IHeightMap;
import com.zennolor.api.rivers.River;
import com.zennolor.api.rivers.RiverBasin;
import com.zennolor.api.rivers.RiverNode;
import com.zennolor.api.rivers.RiverPoint;
import com.zennolor.api.rivers.RiverSpline;
import com.zennolor.core.list.Pair;
import com.zennolor.math.Distance;
import com.zennolor.math.MathUtil;

import java.util.ArrayList;
import java.util.List;

public class BufferRiverGraph implements IHeightMap, HeightMapAccessor, RiverSpline {
    private final WorldGrid grid;
    /**
     * Global center of the area; node positions are tested against it after conversion back from
     * grid space.
     */
    private final int centerX, centerZ;

    public BufferRiverGraph(WorldGrid grid, int globalX, int globalZ){
        this.grid = grid;
        this.centerX = globalX;
        this.centerZ = globalZ;
    }

    public Pair<List<RiverPoint>, List<RiverNode>> getRiverCollection(int x, int z) {
        x = (int) PosTranslator.globalToGrid(x, grid.getSize());
        z = (int) PosTranslator.globalToGrid(z, grid.getSize());
        List<RiverPoint> river = new ArrayList<>();
        List<RiverNode> lakes = new ArrayList<>();
        for(RiverBasin basin : grid.getRiverBasins()) {
            float dx = basin.getX() - x;
            float dz = basin.getZ() - z;
            float dist = Distance.euclidean.apply(dx, dz);
            if (dist < basin.getRadius()) {
                // round(622.08f) gives an area radius of 622, in the same grid units as x and z.
                applyRivers(river, lakes, basin.getRivers(), x, z, MathUtil.round(622.08f));
            }
        }
        return new Pair<>(river, lakes);
    }

    private void applyRivers(List<RiverPoint> points, List<RiverNode> lakes, ArrayList<River> rivers, int gridX, int gridZ, int areaRad) {

        for(River river : rivers) {
            // first test if river falls within our area.
            if(drawAbleRiver(river, areaRad, gridX, gridZ)) {
                for (int i = 0; i < river.path.size(); i++) {

                    RiverNode node = river.path.get(i);

                    // Lake nodes are collected before the bounds test, so lakes outside the ±576
                    // window are still returned.
                    if(node.lake){
                        lakes.add(node);
                    }

                    int tx = PosTranslator.gridToGlobal(node.x, grid.getSize());
                    int tz = PosTranslator.gridToGlobal(node.z, grid.getSize());

                    // test that this is within the confines of the game area.
                    if(MathUtil.inBounds(tx - centerX, tz - centerZ, -576, 576)) {

                        // The neighbours i−1, i+1 and i+2 are the extra control points the spline
                        // needs around the segment that starts at node.
                        RiverNode parent = tryToGet(river, i - 1);
                        RiverNode child = tryToGet(river, i + 1);
                        RiverNode child2 = tryToGet(river, i + 2);

                        int samples = 7;

                        // point elevations drop more then 5 points so we add some more samples to try and
                        // smooth out the gradients a little more.
                        if(node.y - child.y > 5){
                            samples += 8;
                        }

                        // With 7 samples the spline parameters run 0, 1/7, … 6/7, and the next
                        // node supplies 1. With 15 samples the step is 1/15.
                        float step = 1f / samples;
                        for (int j = 0; j < samples; j++) {
                            float tangent = MathUtil.float01(j * step);
                            points.add(interpolateSpline(parent, node, child, child2, tangent, grid.getSize()));
                        }
                    }
                }
                // marks the next river.
                points.add(null);
            }
        }
    }

    private boolean drawAbleRiver(River river, int radius, int x, int z) {
        // if the river falls within the area return true
        return MathUtil.isInside(river.getX(), river.getZ(), x, z, radius + 1); // give or take the size of the grid.
    }


}
