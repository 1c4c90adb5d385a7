/*
 * Keeps a mutable seed counter plus its starting value, which reset restores.
 */
package com.zennolor.core;

import java.io.Serializable;

public class Seed implements Serializable {

	private int seed;
	private final int source;

	public static Seed of(int seed) {
		return new Seed(seed);
	}


	public Seed(int seed) {
		this.seed = seed;
		source = seed;
	}

	public int next() {
        return ++seed;
	}

	public int moveIteration(int i) {
		for (int j = 0; j < i; j++) {
			seed++;
		}
		return seed;
	}

	public void reset() {
		seed = source;
	}

	public int getSeed() {
		return seed;
	}

	public int getSource() {
		return source;
	}

	public Seed copyOf(int i) {
		// This also advances the current seed by i * 668265261 before copying, with int overflow
		// wrapping, so repeated calls give different seeds.
		seed += i * 668265261;
		return of(seed);
	}

	public Seed copyOf() {
		return of(seed);
	}
}
