package com.zennolor.noise2d;

import com.zennolor.Constant;
import com.zennolor.NoiseGenerator;
import com.zennolor.math.MapType;
import com.zennolor.noise2d.warp.NoiseWarp;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class NoiseTest {

    private static final Noise simplex = NoiseGenerator.simplex(11, 64);
    // 0..1 along x over 0..100, so node results can be checked by hand.
    private static final Noise ramp = (x, z) -> x / 100f;

    private static Noise c(float v) {
        return new Constant(v);
    }

    private static void assertInRange(Noise noise) {
        for (int x = -300; x < 300; x += 7)
            for (int z = -300; z < 300; z += 7) {
                float v = noise.getNoise(x, z);
                assertTrue(v >= -1e-6f && v <= 1 + 1e-6f, "value " + v);
            }
    }

    @Test
    void blendingNodes() {
        Noise a = c(0.8f), b = c(0.4f);
        // Arithmetic does not clamp.
        assertEquals(1.2f, a.add(b).getNoise(0, 0), 1e-6f);
        assertEquals(-0.2f, b.subtract(0.6f).getNoise(0, 0), 1e-6f);
        assertEquals(0.32f, a.multiply(b).getNoise(0, 0), 1e-6f);
        assertEquals(2f, a.divide(b).getNoise(0, 0), 1e-6f);
        assertEquals(0f, a.divide(c(0)).getNoise(0, 0));
        assertEquals(0.4f, a.min(b).getNoise(0, 0));
        assertEquals(0.8f, a.max(b).getNoise(0, 0));
        assertEquals(0.6f, a.mix(b).getNoise(0, 0), 1e-6f);
        assertEquals(0.68f, a.lerp(b, 0.3f).getNoise(0, 0), 1e-6f);
        assertEquals(0.88f, a.screen(b).getNoise(0, 0), 1e-6f);
        assertEquals(0.76f, a.overlay(b).getNoise(0, 0), 1e-6f);
        assertEquals(0.32f, b.overlay(b).getNoise(0, 0), 1e-6f);
        assertEquals(0.5f, a.colorBurn(b).getNoise(0, 0), 1e-6f);
        assertEquals(0f, b.colorBurn(c(0)).getNoise(0, 0));
        assertEquals(1f, a.colorDodge(b).getNoise(0, 0));
        assertEquals(0.5f, c(0.3f).colorDodge(b).getNoise(0, 0), 1e-6f);
        assertEquals(0.2f, a.linearBurn(b).getNoise(0, 0), 1e-6f);
        assertEquals(0f, b.linearBurn(b).getNoise(0, 0));
    }

    @Test
    void blendAndSelectFollowTheControl() {
        Noise first = c(0.2f), second = c(0.9f);
        assertEquals(0.2f, ramp.blend(first, second).getNoise(0, 0), 1e-6f);
        assertEquals(0.9f, ramp.blend(first, second).getNoise(100, 0), 1e-6f);
        // Over 0.4 +- 0.11 with hermite: low control keeps first, high control gives second.
        Noise lakes = ramp.blend(first, second, 0.4f, 0.22f, MapType.hermite);
        assertEquals(0.2f, lakes.getNoise(20, 0), 1e-6f);
        assertEquals(0.9f, lakes.getNoise(60, 0), 1e-6f);

        assertEquals(0.2f, ramp.select(first, second, 0.5f).getNoise(60, 0));
        assertEquals(0.9f, ramp.select(first, second, 0.5f).getNoise(50, 0));
        assertEquals(1f, ramp.threshold(0.5f).getNoise(51, 0));
        assertEquals(0f, ramp.threshold(0.5f).getNoise(50, 0));
    }

    @Test
    void fractalsStayInRangeAndStartFromTheSource() {
        assertInRange(simplex.fbm(5));
        assertInRange(simplex.ridged(4));
        assertInRange(simplex.pingpong(3));
        assertInRange(simplex.fbm(4, 2f, 0.5f, 0.7f));
        // One octave is the source itself.
        assertEquals(simplex.getNoise(13, 17), simplex.fbm(1).getNoise(13, 17));
        float v = simplex.getNoise(13, 17);
        assertEquals(1 - Math.abs(2 * v - 1), simplex.ridged(1).getNoise(13, 17), 1e-6f);
        assertNotEquals(v, simplex.fbm(3).getNoise(13, 17));
        // Ridges are high: a source of 0.5 everywhere gives 1.
        assertEquals(1f, c(0.5f).ridged(3).getNoise(1, 2), 1e-6f);
        // 2 * 0.4 * 2 = 1.6 folds back to 0.4.
        assertEquals(0.4f, c(0.4f).pingpong(2).getNoise(1, 2), 1e-6f);
    }

    @Test
    void modifierNodes() {
        Noise v = c(0.25f);
        assertEquals(0.75f, v.invert().getNoise(0, 0));
        assertEquals(-0.25f, v.negative().getNoise(0, 0));
        assertEquals(0.25f, v.negative().abs().getNoise(0, 0));
        assertEquals(0.3f, v.clamp(0.3f, 1f).getNoise(0, 0));
        assertEquals(0.0625f, v.exponent(2).getNoise(0, 0), 1e-6f);
        assertEquals(-0.5f, v.negative().exponent(0.5f).getNoise(0, 0), 1e-6f);
        assertEquals(0.125f, v.gain(2).getNoise(0, 0), 1e-6f);
        assertEquals(0.75f, v.parabola(1).getNoise(0, 0), 1e-6f);
        assertEquals(1f, v.pCurve(1, 3).getNoise(0, 0), 1e-5f);
        assertEquals(0.5f, c(0.5f).curve(6).getNoise(0, 0), 1e-6f);
        assertTrue(v.curve(6).getNoise(0, 0) < 0.25f);
        assertEquals(0.5f, v.scalebias(0.5f, 0.375f).getNoise(0, 0), 1e-6f);
        // TinyCliffs: range goes below 0 without clamping.
        assertEquals(-0.125f, c(0).range(-0.125f, 1).getNoise(0, 0));
        assertEquals(0f, v.map(0.3f, 0.5f).getNoise(0, 0));
        assertEquals(1f, c(0.75f).map(MapType.hermite, 0.25f, 0.5f).getNoise(0, 0));
        // A value between the edges maps to a fraction, not to a rounded 0 or 1.
        assertEquals(0.5f, c(0.25f).map(0f, 0.5f).getNoise(0, 0), 1e-6f);
        assertEquals(0.5f, c(0.5f).boost(3).getNoise(0, 0), 1e-6f);
        assertTrue(v.boost(2).getNoise(0, 0) < v.boost(1).getNoise(0, 0));
    }

    @Test
    void coordinateModifiers() {
        assertEquals(0.2f, ramp.frequency(2, 1).getNoise(10, 99), 1e-6f);
        // 90 degrees takes (0, 50) to (-50, 0).
        assertEquals(-0.5f, ramp.rotate(90).getNoise(0, 50), 1e-5f);
        assertEquals(ramp.getNoise(30, 0), ramp.rotate(c(0)).getNoise(30, 0));
        // The mean of a straight ramp is its middle value.
        assertEquals(0.3f, ramp.boxBlur(2).getNoise(30, 5), 1e-6f);
    }

    @Test
    void stepsAndTerracesStayWithinTheirBounds() {
        Noise steps = ramp.steps(4, 0f);
        for (int x = 0; x <= 100; x++) {
            float s = steps.getNoise(x, 0);
            // Fade 0 leaves 0.001 of the source in.
            assertEquals(Math.floor(x / 25.0) / 4, s, 0.002, "x " + x);
        }
        // Outside 0.3..0.6 the source comes back; inside it is stepped.
        Noise bounded = ramp.steps(4, 0f, 0.3f, 0.6f, 0f);
        assertEquals(0.2f, bounded.getNoise(20, 0), 1e-6f);
        assertEquals(0.25f, bounded.getNoise(40, 0), 0.001f);
        assertEquals(0.8f, bounded.getNoise(80, 0), 1e-6f);
        // Bounds below 0 step negative values too: -0.25 is the bottom of its own band.
        assertEquals(-0.25f, ramp.steps(4, 0f, -1f, 1f, 0f).getNoise(-25, 0), 0.001f);
        // Fade 1 keeps (almost) all of the source.
        assertEquals(0.4f, ramp.steps(4, 1f).getNoise(40, 0), 0.001f);

        Noise terrace = ramp.terrace(4, 0f);
        float last = -1;
        for (int x = 0; x <= 100; x++) {
            float t = terrace.getNoise(x, 0);
            assertTrue(t >= 0 && t <= 1 && t >= last - 1e-6f, "x " + x + " " + t);
            last = t;
        }
        // Flat at the start of each band, on the band's level.
        assertEquals(0.5f, terrace.getNoise(50, 0), 0.01f);
        assertEquals(0.5f, terrace.getNoise(51, 0), 0.01f);
        assertInRange(simplex.terrace(6, 0.2f));

        Noise mapTerrace = ramp.mapTerrace(MapType.linear, 4, 0.2f, 0f, 0f, 1f, 0f);
        assertEquals(0.25f, mapTerrace.getNoise(30, 0), 0.001f);
        assertInRange(simplex.mapTerrace(MapType.hermite, 5, 0.3f, 0f, 0.2f, 0.8f, 0.1f));
    }

    @Test
    void warpMovesThePointByBothOffsets() {
        Noise shift = c(0.75f);
        // NoiseWarp maps 0.75 to 0.5, times power 10: the point moves by (5, 5).
        assertEquals(ramp.getNoise(25, 0), ramp.warp(shift, 10).getNoise(20, -3), 1e-6f);

        // One warp used twice: the outer node moves (45, 0) by (10, 5) before the inner one
        // applies again at (55, 5), where the offset is (0, 0).
        Noise source = (x, z) -> x / 100f + z / 1000f;
        Noise near = (x, z) -> x < 50 ? 1f : 0.5f;
        NoiseWarp shared = new NoiseWarp(near, near.scalebias(0.5f, 0.25f));
        Noise twice = source.warp(shared, 10).warp(shared, 10);
        assertEquals(0.555f, twice.getNoise(45, 0), 1e-6f);

        Noise warped = simplex.warp(3, 128, 40);
        assertInRange(warped);
        assertNotEquals(simplex.getNoise(70, 70), warped.getNoise(70, 70));
        assertEquals(warped.getNoise(70, 70), simplex.warp(3, 128, 40).getNoise(70, 70));
    }
}
