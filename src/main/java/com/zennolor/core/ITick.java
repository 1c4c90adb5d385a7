/*
 * Declares a single no-argument tick step for implementers to run.
 */
package com.zennolor.core;

public interface ITick {

	void tick();

}
