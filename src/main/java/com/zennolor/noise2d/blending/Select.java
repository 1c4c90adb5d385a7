/*
 * Chooses between two noises at each point by testing a third, control noise against a fixed
 * threshold.
 */
package com.zennolor.noise2d.blending;

import com.zennolor.noise2d.Noise;

/**
 * a where the control is above value, else b.
 */
public class Select implements Noise {

    private final Noise control;
    private final Noise a;
    private final Noise b;
    private final float value;

    public Select(Noise control, Noise a, Noise b, float value) {
        this.control = control;
        this.a = a;
        this.b = b;
        this.value = value;
    }

    @Override
    public float getNoise(float x, float z) {
        // The comparison is strict, so a control exactly equal to value picks b. Java's
        // conditional evaluates only the chosen branch, so the other source is never sampled at
        // that point.
        return this.control.getNoise(x, z) > this.value ? this.a.getNoise(x, z) : this.b.getNoise(x, z);
    }
}
