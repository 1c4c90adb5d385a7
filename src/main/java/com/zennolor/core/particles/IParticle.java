/*
 * Moves a particle one step along gradients its implementer supplies, capping the position change
 * per axis, while friction multiplies speed by a factor.
 */
package com.zennolor.core.particles;

import com.zennolor.math.MathUtil;

public interface IParticle {

	default void move(Particle p, float density) {
		move(p, density, 1);
	}

	default void move(Particle p, float density, int run) {
		// Speed gains gradient / (volume * density): a gradient of 0.4 with volume 1 and density 2
		// adds 0.2. speed.y carries the z axis.
		p.speed.x += acceleration(gradientX(p.getX(), p.getZ(), run), p.volume, density);
		p.speed.y += acceleration(gradientZ(p.getX(), p.getZ(), run), p.volume, density);
		p.pos.x += MathUtil.clamp(p.speed.x, -1f, 1f);
		p.pos.y += MathUtil.clamp(p.speed.y, -1f, 1f);
	}

	default void friction(Particle p, float friction) {
		p.speed.x *= friction;
		p.speed.y *= friction;
	}

	default float acceleration(float gradient, float volume, float density) {
		return gradient / (volume * density);
	}

	float gradientX(int x, int z, int run);

	float gradientZ(int x, int z, int run);

	boolean outOfBounds(Particle p);

}
