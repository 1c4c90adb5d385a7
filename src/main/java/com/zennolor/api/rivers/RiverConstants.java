/*
 * Tunable static settings for river and lake generation. The fields are public and not final, so
 * any change is seen by every later reader.
 */
package com.zennolor.api.rivers;

import com.zennolor.math.MathUtil;

public class RiverConstants {

    public static float nodeDistance = 4;

    public static float growthRate = 3.2f;
    public static float volumeMod = MathUtil.PI2;

    public static float maxRiverSlopeRadius = 16 * 12;

    public static float maxLakeWithRadius = 300;

    public static float noiseLake = 0.20f;
    public static float noiseRivers = 0.50f;

    /**
     * Calls MathUtil.range with source bounds 0 and 12 and target bounds 0 and 1, then float01,
     * the same step the grid accessors apply on writes.
     */
    public static float convertVelocity (float velocity) {
        return MathUtil.float01(MathUtil.range(velocity, 0, 12, 0, 1));
    }

    public static float convertVelocity (RiverNode node) {
        return convertVelocity(node.velocity);
    }
}
