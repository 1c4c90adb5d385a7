package com.zennolor.noise2d.modifier;

import com.zennolor.math.MapType;
import com.zennolor.math.MathUtil;
import com.zennolor.noise2d.Noise;

/**
 * Terraces whose riser is the last slope fraction of each band, shaped by mapType; the rest of the
 * band is flat. Fade, bounds and blendRange work as in Steps.
 */
public class MapTerrace implements Noise {

    private final Noise source;
    private final MapType mapType;
    private final int terraces;
    private final float slope;
    private final Noise fade;
    private final Noise min;
    private final Noise max;
    private final float blendRange;

    public MapTerrace(Noise source, MapType mapType, int terraces, float slope, Noise fade, Noise min, Noise max, float blendRange) {
        this.source = source;
        this.mapType = mapType;
        this.terraces = terraces;
        this.slope = slope;
        this.fade = fade;
        this.min = min;
        this.max = max;
        this.blendRange = blendRange;
    }

    @Override
    public float getNoise(float x, float z) {
        float v = this.source.getNoise(x, z);
        float t = v * this.terraces;
        int band = MathUtil.floor(t);
        float terraced = (band + this.mapType.apply(t - band, 1 - this.slope, 1)) / this.terraces;
        float alpha = MathUtil.boundedAlpha(v, this.fade.getNoise(x, z), this.min.getNoise(x, z),
                this.max.getNoise(x, z), this.blendRange);
        return MathUtil.lerp(terraced, v, alpha);
    }
}
