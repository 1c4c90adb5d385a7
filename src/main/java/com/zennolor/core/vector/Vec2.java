package com.zennolor.core.vector;

import java.io.Serializable;

/**
 * Mutable float 2-vector; y holds the world Z. The fields are public, and the getters and setters
 * read and write the same fields.
 */
public class Vec2 implements Serializable {

	public float x, y;

	public Vec2() {
	}

	public Vec2(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public void setX(float x) {
		this.x = x;
	}

	public void setY(float y) {
		this.y = y;
	}
}
