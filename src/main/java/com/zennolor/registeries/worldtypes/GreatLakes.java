/*
 * Builds a continent from two simplex layers, a lake layer shaped by a full-size central mask and
 * a coast layer, then merges them with blend around the coast elevation. The lake layer takes the
 * first seed and the coast layer the second. Temperature is a z sine wave with one warp, and
 * rainfall is simplex noise under four warps followed by fbm.
 */
package com.zennolor.registeries.worldtypes;

import com.zennolor.api.categorization.Placement;
import com.zennolor.core.Seed;
import com.zennolor.math.MapType;
import com.zennolor.noise2d.Noise;
import com.zennolor.noise2d.generator.SinWave;
import com.zennolor.noise2d.warp.GradientWarp;

import static com.zennolor.NoiseGenerator.mask;
import static com.zennolor.NoiseGenerator.simplex;
import static com.zennolor.NoiseGenerator.sinWave;

public class GreatLakes implements WorldType {

    @Override
    public Noise continent(final Seed seed, final int size) {
        final int mid = size / 2;
        // Caps the almostUnitIdentity mapping of the coast noise at 0.9 before fbm is applied.
        final float fullness = 0.9f;
        final float scale = 0.22f;

        seed.reset();

        final Noise mask = mask(size, mid, mid).map(0.34f, 0.8f);

        // The lake layer is multiplied by the remapped mask before invert, so the mask decides
        // where lakes can form across the map.
        final Noise lakes = simplex(seed.next(), size / 5)
            .fbm(5)
            .map(0.05f, 0.95f)
            .multiply(mask.map(0.0f, 0.6f))
            .invert();

        final Noise coast = simplex(seed.next(), size / 5)
            .map(MapType.almostUnitIdentity, 0.0f, fullness)
            .fbm(5)
            .map(MapType.quintic, 0.0f, 0.92f)
            .range(Placement.Elevation.lowland.elevation, 1.0f);

        // Passes lakes as both of the first two arguments and coast as the third, switching at
        // coast elevation with scale 0.22 and a hermite curve.
        return lakes.blend(lakes, coast, Placement.Elevation.coast.elevation, scale, MapType.hermite);
    }

    @Override
    public Noise temparature(final Seed seed, final int size) {
        seed.reset();
        return sinWave(size, SinWave.Type.z)
            .warp(new GradientWarp(seed.next(), size / 8), size / 8)
            .map(0.5f, 0.95f);
    }

    @Override
    public Noise rainfall(final Seed seed, final int size) {
        seed.reset();

        // Warp strengths fall from size / 2 to size / 8; for size 1024 they are 512, 256, 170 and
        // 128.
        return simplex(seed.next(), size / 3)
            .warp(new GradientWarp(seed.next(), size / 2), size / 2)
            .warp(new GradientWarp(seed.next(), size / 4), size / 4)
            .warp(new GradientWarp(seed.next(), size / 6), size / 6)
            .warp(new GradientWarp(seed.next(), size / 8), size / 8)
            .fbm(5, 1.65f, 0.5f, 0.5f)
            .map(MapType.quintic, 0.12f, 0.88f);
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName();
    }
}
