/*
 * Immutable river sample at whole-number coordinates, with volume, velocity and a waterfall flag.
 */
package com.zennolor.api.rivers;

public record RiverPoint(int x, int y, int z, float volume, float velocity, boolean waterFall) {
}
