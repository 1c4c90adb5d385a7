/*
 * Declares a keyed pool with lookup, release, presence check, size and shutdown.
 */
package com.zennolor.core.concurrent;

public interface CachePool<K, V> {

	V get(K key);

	void release(K key);

	void shutdown();

	boolean has(K key);

	int size();
}
