/*
 * Remaps a source through a MapType, with both edges taken from noises at the same point.
 */
package com.zennolor.noise2d.modifier;

import com.zennolor.math.MapType;
import com.zennolor.noise2d.Noise;

/**
 * Rescales edge0..edge1 of the source to 0..1, clamped and shaped by mapType.
 */
public class Map implements Noise {

    private final Noise source;
    private final MapType mapType;
    private final Noise edge0;
    private final Noise edge1;

    public Map(Noise source, MapType mapType, Noise edge0, Noise edge1) {
        this.source = source;
        this.mapType = mapType;
        this.edge0 = edge0;
        this.edge1 = edge1;
    }

    @Override
    public float getNoise(float x, float z) {
        // The edges are noises, so the window can shift across the map. The arguments are passed
        // as value, edge0, edge1.
        return this.mapType.apply(this.source.getNoise(x, z), this.edge0.getNoise(x, z), this.edge1.getNoise(x, z));
    }
}
