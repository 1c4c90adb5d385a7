/*
 * Holds an object paired with a fixed integer key; both are set once at construction.
 */
package com.zennolor.registeries.core;

public class RegistryObject<T>{

	private final T instance;
	
	private final int id;

	public RegistryObject(T object, int id) {
		this.instance = object;
		this.id = id;
	}

	public T getInstance() {
		return instance;
	}
	
	public int getKey() {
		return this.id;
	}
}
