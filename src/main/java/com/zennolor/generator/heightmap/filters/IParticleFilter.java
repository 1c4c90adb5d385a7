/*
 * Shared particle movement for height map filters. move accelerates a particle down the height
 * gradient and advances its position, friction scales its speed, and outOfBounds keeps it away
 * from the map edges.
 */
package com.zennolor.generator.heightmap.filters;

import com.zennolor.api.heightmap.HeightMap;
import com.zennolor.api.heightmap.HeightMapAccessor;
import com.zennolor.core.particles.Particle;

public interface IParticleFilter extends HeightMapAccessor {

    int clamp = 8;

    default void move(HeightMap map, Particle p, float density) {
        move(map, p, density, 1);
    }

    default void move(HeightMap map, Particle p, float density, int run) {
        // The gradient is height behind minus height ahead, so it is positive when the ground
        // falls, and the particle speeds up downhill.
        p.speed.x += acceleration(gradientX(map, p.getX(), p.getZ(), run), p.volume, density);
        p.speed.y += acceleration(gradientZ(map, p.getX(), p.getZ(), run), p.volume, density);
        p.pos.x += p.speed.x;
        p.pos.y += p.speed.y;
    }

    default void friction(Particle p, float friction) {
        p.speed.x *= friction;
        p.speed.y *= friction;
    }

    default float acceleration(float gradient, float volume, float density) {
        // Heavier particles, or denser settings, accelerate less; for example, a gradient of 5.12
        // with volume 0.5 and density 0.32 gives 0.01 / 0.16 = 0.0625.
        return (gradient / 512f) / (volume * density);
    }

    default float gradientX(HeightMap map, int x, int z, int run) {
        return (getHeightPos(map, x - run, z) - getHeightPos(map, x + run, z));
    }

    default float gradientZ(HeightMap map, int x, int z, int run) {
        return (getHeightPos(map, x, z - run) - getHeightPos(map, x, z + run));
    }

    default boolean outOfBounds(Particle p) {
        return outOfBounds((int) p.pos.x, (int) p.pos.y);
    }

    default boolean outOfBounds(int x, int z) {
        // A position within clamp cells of any edge counts as outside.
        return (x <= clamp) || (x >= heightMapSize - clamp) || (z <= clamp) || (z >= heightMapSize - clamp);
    }
}
