package com.zennolor.noise2d.generator;

/**
 * Smooth simplex noise: every lattice point within sqrt(2/3) adds a (2/3 - d²)^4 weighted
 * gradient, which is four points at most. Returned in 0..1.
 */
public class Simplex2S extends Simplex2F {

    public Simplex2S(int seed, float frequency) {
        // All points in reach lie in the 4x4 block of lattice points around the cell.
        super(seed, frequency, 2f / 3f, -1, 2, 18.12f);
    }
}
