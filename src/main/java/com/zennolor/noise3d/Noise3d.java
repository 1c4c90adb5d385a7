/*
 * Contract for a noise value sampled at a 3D point.
 */
package com.zennolor.noise3d;

public interface Noise3d {
    float getNoise(float x,float y, float z);
}
