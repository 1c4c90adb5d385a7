/*
 * Keeps entries in a list in insertion order and maps each name to an Indentifier built from that
 * name and the entry's list index.
 */
package com.zennolor.registeries.core;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class Registry<T> implements IRegistery<T>{

	private final HashMap<String, Indentifier> keyChain = new HashMap<String, Indentifier>();
	
	private final ArrayList<T> entries = new ArrayList<T>();
	
	@Override
	public T register(String name, T object) {
		entries.add(object);
		
		// indexOf returns the first equal entry, so registering an object equal to an earlier one
		// gives the new name the earlier index. A repeated name replaces its Indentifier, but the
		// list keeps both objects.
		keyChain.put(name, new Indentifier(name, entries.indexOf(object)));
		
		return object;
	}

	@Override
	public String getId(T object) {	
		// This is a linear scan over all names. It returns the first name, in HashMap order, whose
		// index matches, or null when the object was never added, because indexOf then gives -1.
		for(String id : keyChain.keySet()) {
			if(keyChain.get(id).id() == entries.indexOf(object)) {
				return id;
			}
		}
		return null;
	}

	@Override
	public Indentifier get(String name) {
		return keyChain.get(name);
	}
	
	@Override
	public T get(int id) {
		return entries.get(id);
	}

	/**
	 * Returns the live map, so any change a caller makes alters this registry.
	 */
	public HashMap<String, Indentifier> getKeyChain() {
		return keyChain;
	}
}
