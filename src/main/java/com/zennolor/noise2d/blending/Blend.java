package com.zennolor.noise2d.blending;

import com.zennolor.math.MapType;
import com.zennolor.math.MathUtil;
import com.zennolor.noise2d.Noise;

/**
 * Blends from first (low control) to second (high control). The blend runs over blendrange
 * centred on midpoint, shaped by mapType. Without those it is a linear blend over 0..1.
 */
public class Blend implements Noise {

    private final Noise control;
    private final Noise first;
    private final Noise second;
    private final float edge0;
    private final float edge1;
    private final MapType mapType;

    public Blend(Noise control, Noise first, Noise second) {
        this(control, first, second, 0.5f, 1f, MapType.linear);
    }

    public Blend(Noise control, Noise first, Noise second, float midpoint, float blendrange, MapType mapType) {
        this.control = control;
        this.first = first;
        this.second = second;
        this.edge0 = midpoint - blendrange * 0.5f;
        this.edge1 = midpoint + blendrange * 0.5f;
        this.mapType = mapType;
    }

    @Override
    public float getNoise(float x, float z) {
        float t = this.mapType.apply(this.control.getNoise(x, z), this.edge0, this.edge1);
        return MathUtil.lerp(this.first.getNoise(x, z), this.second.getNoise(x, z), t);
    }
}
