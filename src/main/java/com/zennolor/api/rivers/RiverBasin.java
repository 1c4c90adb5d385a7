/*
 * Groups the rivers and streams of one basin around a float centre and radius. A basin starts in
 * one of two ways. It can start from one River, taking that river's position and radius and
 * listing it as the first river, or from bare coordinates with both lists empty. The getters hand
 * out the live lists for callers to fill.
 */
package com.zennolor.api.rivers;

import com.zennolor.math.MathUtil;

import java.io.Serializable;
import java.util.ArrayList;

public class RiverBasin implements Serializable {
    private final float x, z, radius;
    private final ArrayList<River> rivers, streams;

    /**
     * River coordinates are ints, so a basin made this way always has a whole-number centre.
     */
    public RiverBasin (River river) {
        x = river.getX();
        z = river.getZ();
        radius = river.getRadius();
        rivers = new ArrayList<>();
        rivers.add(river);
        streams = new ArrayList<>();
    }
    public RiverBasin (float x, float z, float radius) {
        this.x = x;
        this.z = z;
        this.radius = radius;
        rivers = new ArrayList<>();
        streams = new ArrayList<>();
    }

    public ArrayList<River> getRivers () { return rivers; }

    public ArrayList<River> getStreams () { return streams; }

    public int getX () { return MathUtil.floor(x); }

    public int getZ () { return MathUtil.floor(z); }

    public float getRadius () { return radius; }
}
