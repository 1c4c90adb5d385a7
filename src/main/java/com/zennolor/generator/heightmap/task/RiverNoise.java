/*
 * Produces the noise used to texture lake and river beds, blending two warped fields by flow
 * velocity. The constructor builds a layered inverted ridged Perlin field and a warped Voronoi fbm
 * field. getNoise chooses between them or mixes them. Each seed.next() call draws the next value
 * in order, so reordering the builders changes every result.
 */
package com.zennolor.generator.heightmap.task;

import com.zennolor.NoiseGenerator;
import com.zennolor.core.Seed;
import com.zennolor.math.CellType;
import com.zennolor.math.Distance;
import com.zennolor.math.MapType;
import com.zennolor.noise2d.Noise;

import static com.zennolor.api.rivers.RiverConstants.noiseRivers;
import static com.zennolor.math.MathUtil.float01;
import static com.zennolor.math.MathUtil.lerp;
import static com.zennolor.math.MathUtil.range;

public class RiverNoise {

    private final Noise ridged;
    private final Noise multiChannel;

    public RiverNoise(Seed seed) {
        this.ridged = NoiseGenerator.perlin(seed.next(), 34)
                .ridged(3, 2.25f, 0.5f, 0.5f)
                .mix(NoiseGenerator.perlin(seed.next(), 21).ridged(2))
                .mix(NoiseGenerator.perlin(seed.next(), 13).ridged(1))
                .invert()
                .map(MapType.hermite, 0.25f, 0.85f).warp(
                        seed.next(), 64, 12);

        this.multiChannel = NoiseGenerator.voronoi(seed.next(), 64, Distance.hybrid, CellType.distance2Div, 0.5f, true)
                .fbm(3).map(MapType.quintic, 0.25f, 0.75f).invert().warp(
                        seed.next(), 128, 128).warp(seed.next(), 32, 16);
    }

    public float getNoise(float velocity, int x, int z) {
        // Velocity is normalised against noiseRivers. Below a third of it only the ridged field is
        // used, and above two thirds only the Voronoi field. Between these the fields are mixed
        // linearly, so half of noiseRivers gives roughly an even blend.
        float t = float01(range(velocity, 0f, noiseRivers, 0f, 1f));
        if (t < 0.333f) {
            return ridged.getNoise(x, z);
        } else if (t >= 0.333f && t < 0.666f) {
            return lerp(ridged.getNoise(x, z), multiChannel.getNoise(x, z), MapType.linear.apply(t, 0.333f, 0.666f));
        } else return multiChannel.getNoise(x, z);

    }
}
