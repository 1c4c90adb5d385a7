/*
 * Moves a particle over a slope of constant gradient through the default move and friction methods
 * of IParticle, checking how far one step goes and that a copied particle keeps its own speed.
 */
package com.zennolor.core.particles;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class IParticleTest {

    private static IParticle slope(float gradient) {
        // The gradient is constant along x and negated along z, and the particle is never out of
        // bounds, so every move takes effect.
        return new IParticle() {
            public float gradientX(int x, int z, int run) {
                return gradient;
            }

            public float gradientZ(int x, int z, int run) {
                return -gradient;
            }

            public boolean outOfBounds(Particle p) {
                return false;
            }
        };
    }

    @Test
    void eachStepIsTheSpeedClampedToOne() {
        Particle p = new Particle(10, 10);
        slope(0.3f).move(p, 1f);
        // A speed below 0.5 still moves the particle.
        assertEquals(10.3f, p.pos.x, 1e-6f);
        assertEquals(9.7f, p.pos.y, 1e-6f);

        Particle fast = new Particle(0, 0);
        slope(4f).move(fast, 2f);
        assertEquals(2f, fast.speed.x);
        // Speed reaches 2, but the step is clamped to 1, so the particle ends at (1, -1).
        assertEquals(1f, fast.pos.x);
        assertEquals(-1f, fast.pos.y);
    }

    @Test
    void aCopyMovesOnItsOwnSpeed() {
        Particle p = new Particle(10, 10);
        Particle copy = p.copyOf();
        slope(0.3f).move(copy, 1f);
        // Friction 0.5 halves the copy's speed from 0.3 to 0.15, while the original keeps speed 0.
        slope(0.3f).friction(copy, 0.5f);
        assertEquals(0f, p.speed.x);
        assertEquals(0.15f, copy.speed.x, 1e-6f);
    }
}
