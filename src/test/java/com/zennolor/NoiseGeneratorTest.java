/*
 * Property tests for NoiseGenerator's factories: output range, seed dependence, scale as
 * frequency, lattice distribution, Voronoi variants, and the seedless mask, sphere, sine and image
 * shapes. seeded() turns a generator name into a seed-to-Noise function at scale 48, and grid()
 * samples a noise on an 80 by 80 lattice, so the parameterized cases compare whole grids of
 * values.
 */
package com.zennolor;

import com.zennolor.math.CellType;
import com.zennolor.math.Distance;
import com.zennolor.noise2d.Noise;
import com.zennolor.noise2d.generator.SinWave;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.EnumSource;
import org.junit.jupiter.params.provider.ValueSource;

import java.awt.image.BufferedImage;
import java.util.HashSet;
import java.util.Set;
import java.util.function.IntFunction;

import static org.junit.jupiter.api.Assertions.*;

class NoiseGeneratorTest {

    private static IntFunction<Noise> seeded(String name) {
        // "voronoi" and any other name not listed fall to the default branch.
        return switch (name) {
            case "simplex" -> seed -> NoiseGenerator.simplex(seed, 48);
            case "simplexFast" -> seed -> NoiseGenerator.simplexFast(seed, 48);
            case "perlin" -> seed -> NoiseGenerator.perlin(seed, 48);
            case "cubic" -> seed -> NoiseGenerator.cubic(seed, 48);
            case "value" -> seed -> NoiseGenerator.value(seed, 48);
            default -> seed -> NoiseGenerator.voronoi(seed, 48, Distance.hybrid, CellType.distance2Div, 0.5f, true);
        };
    }

    /**
     * Index i gives column i % 80 and row i / 80. The step 7.3 from −290 reaches −290 + 79 · 7.3 =
     * 286.7, so the samples span roughly ±290 at non-integer points.
     */
    private static float[] grid(Noise noise) {
        float[] values = new float[80 * 80];
        for (int i = 0; i < values.length; i++)
            values[i] = noise.getNoise((i % 80) * 7.3f - 290, (i / 80) * 7.3f - 290);
        return values;
    }

    @ParameterizedTest
    @ValueSource(strings = {"simplex", "simplexFast", "perlin", "cubic", "value", "voronoi"})
    void seededGeneratorsStayInRangeAndFollowTheSeed(String name) {
        float[] a = grid(seeded(name).apply(42));
        // min starts at 1 and max at 0, so any in-range value replaces both, and a value outside
        // [0, 1] still shows up in them.
        float min = 1, max = 0;
        for (float v : a) {
            min = Math.min(min, v);
            max = Math.max(max, v);
        }
        assertTrue(min >= 0 && max <= 1, name + " " + min + ".." + max);
        // Uses a good part of the range, not a constant.
        assertTrue(max - min > 0.4f, name + " " + min + ".." + max);
        // The same seed must give the same grid exactly, while seed 43 must change at least one
        // value.
        assertArrayEquals(a, grid(seeded(name).apply(42)));
        assertFalse(java.util.Arrays.equals(a, grid(seeded(name).apply(43))));
    }

    @Test
    void intOverloadsUseFrequencyOneOverScale() {
        float x = 123.4f, z = -56.7f, f = 1f / 64;
        // The same point scaled down by 64 at frequency 1.
        assertEquals(NoiseGenerator.perlin(5, 1f).getNoise(x * f, z * f), NoiseGenerator.perlin(5, 64).getNoise(x, z), 1e-6f);
    }

    @Test
    void valueOnLatticePointsIsUniform() {
        // FloraSpawnRule reads value(seed, 1) at whole x,z against 0.95 and 0.98 thresholds.
        Noise value = NoiseGenerator.value(9, 1);
        // 200 × 200 = 40000 whole-number samples.
        int above95 = 0, below50 = 0, n = 200 * 200;
        for (int x = 0; x < 200; x++)
            for (int z = 0; z < 200; z++) {
                float v = value.getNoise(x, z);
                if (v > 0.95f) above95++;
                if (v < 0.5f) below50++;
            }
        // About 5% of values lie above 0.95 (within ±1%) and about half lie below 0.5 (within
        // ±2%).
        assertEquals(0.05, above95 / (double) n, 0.01);
        assertEquals(0.5, below50 / (double) n, 0.02);
    }

    @ParameterizedTest
    @EnumSource(CellType.class)
    void voronoiCellTypesStayInRange(CellType type) {
        // Each cell type is tried with every distance, with the fifth argument at 0.9 and the last
        // flag off.
        for (Distance distance : Distance.values()) {
            for (float v : grid(NoiseGenerator.voronoi(3, 40, distance, type, 0.9f, false)))
                assertTrue(v >= 0 && v <= 1, type + " " + distance + " " + v);
        }
    }

    @Test
    void voronoiDistanceAndCellValues() {
        Noise ratio = NoiseGenerator.voronoi(3, 40, Distance.euclidean, CellType.distance2Div, 0.6f, false);
        float min = 1, max = 0;
        for (float v : grid(ratio)) {
            min = Math.min(min, v);
            max = Math.max(max, v);
        }
        // d0/d1: near 0 next to a feature point, near 1 on a cell border.
        assertTrue(min < 0.05f && max > 0.95f, min + ".." + max);

        // cellValue is one value per cell: a few hundred points over a few cells give few values.
        Noise cells = NoiseGenerator.voronoi(3, 40, Distance.euclidean, CellType.cellValue, 0.6f, false);
        Set<Float> seen = new HashSet<>();
        // Steps of 2 over 0 to 78 give 40 × 40 = 1600 samples.
        for (int x = 0; x < 80; x += 2)
            for (int z = 0; z < 80; z += 2)
                seen.add(cells.getNoise(x, z));
        // More than one value shows that cells differ, and fewer than 20 shows that each cell
        // keeps one value.
        assertTrue(seen.size() > 1 && seen.size() < 20, "cells " + seen.size());

        // Only the last flag differs from ratio, and it alone must change the grid.
        Noise hex = NoiseGenerator.voronoi(3, 40, Distance.euclidean, CellType.distance2Div, 0.6f, true);
        assertFalse(java.util.Arrays.equals(grid(ratio), grid(hex)));
    }

    @Test
    void shapesWithoutSeed() {
        Noise mask = NoiseGenerator.mask(100, 50, -20);
        // mask(100, 50, −20) reads 1 at its centre (50, −20), 0.5 at distance 50, and 0 at
        // distance 150.
        assertEquals(1f, mask.getNoise(50, -20));
        assertEquals(0.5f, mask.getNoise(100, -20), 1e-6f);
        assertEquals(0f, mask.getNoise(200, -20));
        // The one-argument mask matches the mask centred at (0, 0).
        assertEquals(NoiseGenerator.mask(100).getNoise(30, 40), NoiseGenerator.mask(100, 0, 0).getNoise(30, 40));

        Noise spheres = NoiseGenerator.spheres(10);
        // spheres(10) reads 1 at (30, 0) and 0 at (0, 35).
        assertEquals(1f, spheres.getNoise(30, 0), 1e-5f);
        assertEquals(0f, spheres.getNoise(0, 35), 1e-5f);
        assertEquals(0.5f, NoiseGenerator.spheres(10, 5, 5).getNoise(5, 7.5f), 1e-5f);

        Noise temperature = NoiseGenerator.sinWave(512, SinWave.Type.z);
        // sinWave(512, z) depends on z alone here: 0 at z 0, 1 at z 256, 0 again at z 512, with x
        // fixed at 100.
        assertEquals(0f, temperature.getNoise(100, 0), 1e-6f);
        assertEquals(1f, temperature.getNoise(100, 256), 1e-6f);
        assertEquals(0f, temperature.getNoise(100, 512), 1e-6f);
        assertEquals(1f, NoiseGenerator.sinWave(512, SinWave.Type.x).getNoise(256, 0), 1e-6f);
    }

    @Test
    void imageIsStretchedOverRadAndBlackOutside() {
        // In the 2×2 image, (0,0) and (0,1) stay black, (1,0) is white and (1,1) is 0x808080,
        // which is 128 per channel.
        BufferedImage image = new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB);
        image.setRGB(1, 0, 0xffffff);
        image.setRGB(1, 1, 0x808080);
        // With 100 as the first argument, the two pixel columns map to x 0 and x 50.
        Noise noise = NoiseGenerator.image(100, image);
        assertEquals(0f, noise.getNoise(0, 0));
        assertEquals(1f, noise.getNoise(50, 0));
        // (25, 0) lies halfway between the black and white samples and reads 0.5, so values are
        // blended between pixels.
        assertEquals(0.5f, noise.getNoise(25, 0), 1e-6f);
        assertEquals(128 / 255f, noise.getNoise(75, 50), 1e-6f);
        // x 100 and x −1 both read 0, outside the image.
        assertEquals(0f, noise.getNoise(100, 10));
        assertEquals(0f, noise.getNoise(-1, 10));
    }
}
