/*
 * Holds a mutable integer x/z point; move adds offsets and set replaces both values.
 */
package com.zennolor.core.pos;

public class Pos2 {

	private int x, z;

	public Pos2() {
		x = 0;
		z = 0;
	}

	public Pos2(int x, int z) {
		this.x = x;
		this.z = z;
	}

	public Pos2(Pos2 p) {
		this.x = p.getX();
		this.z = p.getZ();
	}

	public static Pos2 of(int x, int z) {
		return new Pos2(x, z);
	}

	public int getX() {
		return x;
	}

	public int getZ() {
		return z;
	}

	public void move(int x, int z) {
		this.x += x;
		this.z += z;
	}

	@Override
	public String toString() {
		return "x: " + x + " z: " + z;
	}

	public void setX(int i) {
		this.x = i;
	}

	public void setZ(int i) {
		this.z = i;
	}

	public void set(int x, int z) {
		this.x = x;
		this.z = z;
	}

	/**
	 * Returns a separate instance, so moving the copy leaves this point unchanged.
	 */
	public Pos2 copy() {
		return new Pos2(x, z);
	}
}
