/*
 * Declares lookups by name and by index, plus registration, for a typed registry.
 */
package com.zennolor.registeries.core;

public interface IRegistery<T> {
	
	public String getId(T object);
	
	public Indentifier get(String id);
	
	public T get(int id);
	
	public T register(String id, T object);

}
