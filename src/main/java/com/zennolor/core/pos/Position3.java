package com.zennolor.core.pos;

import java.io.Serializable;

/**
 * Mutable integer X/Y/Z position. Serializable, so subclasses saved as objects keep their
 * coordinates.
 */
public class Position3 implements Serializable {

	private static final long serialVersionUID = 1L;

	private int x, y, z;

	public Position3() {
	}

	public Position3(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Position3(Position3 p) {
		this(p.getX(), p.getY(), p.getZ());
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getZ() {
		return z;
	}

	/**
	 * Offsets by the given deltas in place.
	 */
	public void move(int x, int y, int z) {
		this.x += x;
		this.y += y;
		this.z += z;
	}

	/**
	 * Always a plain Position3, also when called on a subclass.
	 */
	public Position3 copyOf() {
		return new Position3(x, y, z);
	}
}
