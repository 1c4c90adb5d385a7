/*
 * Holds a particle's float position and speed, with pos.y and speed.y carrying the z axis, and
 * rounds the position to grid cells.
 */
package com.zennolor.core.particles;

import com.zennolor.core.vector.Vec2;
import com.zennolor.math.Distance;
import com.zennolor.math.MathUtil;

public class Particle {
	public Vec2 pos;
	public Vec2 speed;
	public boolean moving;
	public float volume;

	public Particle(float x, float z) {
		pos = new Vec2(x, z);
		speed = new Vec2(0, 0);
		moving = true;
		volume = 1;
	}

	public int getX() {
		return MathUtil.round(pos.x);
	}

	public int getZ() {
		return MathUtil.round(pos.y);
	}

	public float velocity() {
		return Distance.euclidean.apply(speed.getX(), speed.getY());
	}

	public Particle copyOf() {
		// The copy starts with moving set to true rather than taking this particle's flag.
		Particle particle = new Particle(pos.x, pos.y);
		particle.volume = volume;
		particle.speed = new Vec2(speed.x, speed.y);
		return particle;
	}
}
