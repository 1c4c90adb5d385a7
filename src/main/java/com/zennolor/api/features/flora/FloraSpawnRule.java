/*
 * Decides whether flora may spawn at a block. The y must fall inside an inclusive height band, and
 * a seeded 2D noise sampled at x and z must exceed the rule's threshold. Subclasses supply only
 * the noise source. The six shared rules below differ in threshold and noise, and all use the band
 * from WorldConstants.sea to 384.
 */
package com.zennolor.api.features.flora;

import com.zennolor.Constant;
import com.zennolor.NoiseGenerator;
import com.zennolor.WorldConstants;
import com.zennolor.noise2d.Noise;

public abstract class FloraSpawnRule{

    private final float threshold;
    private final int minY, maxY;

    public FloraSpawnRule(float threshold, int minY, int maxY) {
        this.threshold = threshold;
        this.minY = minY;
        this.maxY = maxY;
    }

    /**
     * The height check runs first, so noise(seed) is only requested for in-band y; a fresh Noise
     * is built on every call.
     */
    public boolean isValid(int seed, int x, int y, int z){
        if(y < minY || y > maxY){
            return false;
        }
        // The comparison is strict, so a sample exactly equal to the threshold fails.
        return noise(seed).getNoise(x, z) > threshold;
    }

    //produces a 0 to 1 scaled noise value
    abstract Noise noise(int seed);

    //random distribution with full coverage
    public static final FloraSpawnRule full_coverage = new FloraSpawnRule(0, WorldConstants.sea, 384){
        // A constant 1 always exceeds the threshold 0, so every in-band position passes.
        Noise noise(int seed) {
            return Constant.of(1f);
        }
    };

    //groups of varying density
    public static final FloraSpawnRule grouped = new FloraSpawnRule(0.5f, WorldConstants.sea, 384){
        Noise noise(int seed) {
            return NoiseGenerator.perlin(seed, 80).fbm(3);
        }
    };

    public static final FloraSpawnRule small_groups = new FloraSpawnRule(0.75f, WorldConstants.sea, 384){
        Noise noise(int seed) {
            // The simplex noise is domain-warped using a second seed, seed + 1, then mapped with
            // map(0.5f, 1f) before being compared against 0.75.
            return NoiseGenerator.simplex(seed, 128).warp(seed + 1, 64, 64).map(0.5f, 1f);
        }
    };

    //some hugely spread out instances
    public static final FloraSpawnRule occasional = new FloraSpawnRule(0.95f, WorldConstants.sea, 384){
        Noise noise(int seed) {
            return NoiseGenerator.value(seed, 1);
        }
    };

    //very rare, seldom placement
    public static final FloraSpawnRule rare = new FloraSpawnRule(0.98f, WorldConstants.sea, 384){
        // occasional, rare and dotted build the same value noise from the same seed, so any
        // position passing rare's 0.98 also passes occasional's 0.95 and dotted's 0.5.
        Noise noise(int seed) {
            return NoiseGenerator.value(seed, 1);
        }
    };

    //think pebbles on the ground
    public static final FloraSpawnRule dotted = new FloraSpawnRule(0.5f, WorldConstants.sea, 384){
        Noise noise(int seed) {
            return NoiseGenerator.value(seed, 1);
        }
    };
}
