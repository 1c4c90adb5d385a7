package com.torveno.blocks.render;

/**
 * Colour blends for the tints, on packed ARGB ints, channel by channel.
 */
public final class TintUtil {

    private TintUtil() {}

    /**
     * Goes from a toward b: t = 0 gives a, t = 1 gives b, t = 0.75 is three quarters of the way.
     */
    public static int blend(int a, int b, float t) {
        int result = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            int ca = (a >>> shift) & 0xFF;
            int cb = (b >>> shift) & 0xFF;
            result |= (Math.round(ca + (cb - ca) * t) & 0xFF) << shift;
        }
        return result;
    }

    /**
     * n colours for a value that runs down from full: the last entry is from, entry 0 is to, and
     * the ones between fade evenly. A torch indexes it by its fuel.
     */
    public static int[] buildBlend(int from, int to, int n) {
        int[] rgb = new int[n];
        for (int i = 0; i < n; i++) {
            rgb[i] = n == 1 ? from : blend(to, from, i / (float) (n - 1));
        }
        return rgb;
    }

    /**
     * n colours from light at entry 0 through base in the middle to dark at the last entry. Plants
     * index it by moisture, so a dry plant is light and a wet one dark.
     */
    public static int[] buildBlendMap(int base, int dark, int light, int n) {
        int[] rgb = new int[n];
        for (int i = 0; i < n; i++) {
            float t = n == 1 ? 0.5F : i / (float) (n - 1);
            rgb[i] = t < 0.5F ? blend(light, base, t * 2) : blend(base, dark, (t - 0.5F) * 2);
        }
        return rgb;
    }
}
