/*
 * Lists six axis directions, each with a key matching declaration order, its opposite's key and a
 * unit offset.
 */
package com.zennolor.core.pos;

public enum Direction {

	north(0, 2, 0, 0, 1),
	east(1, 3, 1, 0, 0),
	south(2, 0, 0, 0, -1),
	west(3, 1, -1, 0, 0),
	up(4, 5, 0, 1, 0),
	down(5, 4, 0, -1, 0);

	public final int key, opposite, x, y, z;

	Direction(int key, int opposite, int x, int y, int z) {
		this.key = key;
		this.opposite = opposite;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Direction getMirror() {
		return values()[opposite];
	}

	public static Direction get(int x, int y, int z) {
		// Checks x, then y, then z, and returns at the first ±1, so get(1, 0, 1) gives east;
		// anything else gives north.
		if (x == -1)
			return west;
		if (x == 1)
			return east;
		if (y == -1)
			return down;
		if (y == 1)
			return up;
		if (z == -1)
			return south;
		if (z == 1)
			return north;
		return north;
	}

	@Override
	public String toString() {
		return super.toString();
	}
}
