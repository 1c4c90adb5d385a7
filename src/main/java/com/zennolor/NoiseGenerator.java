/*
 * Static factory methods that build each noise generator behind the common Noise interface. Each
 * kind comes as a pair of overloads: one takes a float frequency and calls the generator's
 * constructor, and one takes an int scale and turns it into a frequency of 1f / scale. The
 * generators are separate and share no state, so each call builds a new one. Only constant returns
 * an object that also implements Noise3d.
 */
package com.zennolor;

import com.zennolor.math.CellType;
import com.zennolor.math.Distance;
import com.zennolor.noise2d.Noise;
import com.zennolor.noise2d.generator.Cubic;
import com.zennolor.noise2d.generator.Image;
import com.zennolor.noise2d.generator.Mask;
import com.zennolor.noise2d.generator.Perlin;
import com.zennolor.noise2d.generator.Simplex2F;
import com.zennolor.noise2d.generator.Simplex2S;
import com.zennolor.noise2d.generator.SinWave;
import com.zennolor.noise2d.generator.Spheres;
import com.zennolor.noise2d.generator.Value;
import com.zennolor.noise2d.generator.Voronoi;

import java.awt.image.BufferedImage;

public class NoiseGenerator {

    //Actual general supported Noises
    public static Noise image(int rad, BufferedImage image){
        return new Image(rad, image);
    }

    public static Noise voronoi(int seed, float frequency, Distance distance, CellType type, float jitter, boolean hexagon) {
        return new Voronoi(seed, frequency, distance, type, jitter, hexagon);
    }

    /**
     * The int scale becomes a frequency by float division, so scale 64 gives 0.015625. Scale 0
     * gives an infinite frequency rather than an exception, and a negative scale gives a negative
     * frequency.
     */
    public static Noise voronoi(int seed, int scale, Distance distance, CellType type, float jitter, boolean hexagon) {
        return voronoi(seed, 1f / scale, distance, type, jitter, hexagon);
    }

    public static Noise simplex(int seed, float frequency) {
        return new Simplex2S(seed, frequency);
    }

    public static Noise simplex(int seed, int scale) {
        return simplex(seed, 1f / scale);
    }

    public static Noise simplexFast(int seed, float frequency) {
        return new Simplex2F(seed, frequency);
    }

    public static Noise simplexFast(int seed, int scale) {
        return simplexFast(seed, 1f / scale);
    }

    public static Noise perlin(int seed, float frequency) {
        return new Perlin(seed, frequency);
    }

    public static Noise perlin(int seed, int scale) {
        return perlin(seed, 1f / scale);
    }

    public static Noise cubic(int seed, float frequency) {
        return new Cubic(seed, frequency);
    }

    public static Noise cubic(int seed, int scale) {
        // Builds the Cubic directly rather than calling the float overload, with the same result.
        return new Cubic(seed, 1f / scale);
    }

    public static Noise value(int seed, float frequency) {
        return new Value(seed, frequency);
    }

    public static Noise value(int seed, int scale) {
        return value(seed, 1f / scale);
    }

    //Weird ones
    public static Noise spheres(float frequency) {
        return new Spheres(frequency);
    }

    public static Noise spheres(int scale) {
        return spheres(1f / scale);
    }

    public static Noise spheres(float frequency, int x, int z) {
        return new Spheres(frequency, x, z);
    }

    public static Noise spheres(int scale, int x, int z) {
        return spheres(1f / scale, x, z);
    }

    public static Noise mask(float frequency) {
        return new Mask(frequency);
    }

    public static Noise mask(int scale) {
        return mask(1f / scale);
    }

    public static Noise mask(float frequency, int x, int z) {
        return new Mask(frequency, x, z);
    }

    public static Noise mask(int scale, int x, int z) {
        return mask(1f / scale, x, z);
    }

    public static Noise sinWave(float frequency, SinWave.Type type) {
        return new SinWave(frequency, type);
    }

    public static Noise sinWave(int scale, SinWave.Type type) {
        return sinWave( 1f / scale, type);
    }

    /**
     * The Constant returned here also implements Noise3d, but this method's return type exposes it
     * only as 2D noise.
     */
    public static Noise constant(float value) {
        return new Constant(value);
    }
}
