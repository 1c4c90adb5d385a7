package com.zennolor.core.concurrent;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Thread-safe pool. Entries not accessed for timeToLive ms are dropped by a sweep that runs on
 * access at most once per cleanupInterval ms, and past maxItems the least recently accessed entry
 * goes. has, get and put all count as an access, so an entry found by has is still there for the
 * get that follows.
 */
public abstract class CachedPool<K, V> implements CachePool<K, V> {

	private final long timeToLive;
	private final long cleanupInterval;
	private final int maxItems;
	private final ConcurrentHashMap<K, Entry<V>> pool = new ConcurrentHashMap<>();
	private volatile long lastCleanup = System.currentTimeMillis();

	private static final class Entry<V> {
		final V value;
		volatile long lastAccess = System.currentTimeMillis();

		Entry(V value) {
			this.value = value;
		}
	}

	protected CachedPool(long timeToLive, long cleanupInterval, int maxItems) {
		this.timeToLive = timeToLive;
		this.cleanupInterval = cleanupInterval;
		this.maxItems = maxItems;
	}

	@Override
	public boolean has(K key) {
		return get(key) != null;
	}

	@Override
	public V get(K key) {
		Entry<V> entry = pool.get(key);
		if (entry == null)
			return null;
		entry.lastAccess = System.currentTimeMillis();
		return entry.value;
	}

	/**
	 * Keeps the value already stored under the key, if any, and returns the value now in the pool.
	 */
	public V put(K key, V value) {
		Entry<V> entry = pool.computeIfAbsent(key, k -> new Entry<>(value));
		entry.lastAccess = System.currentTimeMillis();
		cleanup();
		return entry.value;
	}

	@Override
	public void release(K key) {
		pool.remove(key);
	}

	@Override
	public void shutdown() {
		pool.clear();
	}

	@Override
	public int size() {
		return pool.size();
	}

	private void cleanup() {
		long now = System.currentTimeMillis();
		if (now - lastCleanup >= cleanupInterval) {
			lastCleanup = now;
			pool.entrySet().removeIf(e -> now - e.getValue().lastAccess > timeToLive);
		}
		while (pool.size() > maxItems) {
			Map.Entry<K, Entry<V>> oldest = null;
			for (Map.Entry<K, Entry<V>> e : pool.entrySet())
				if (oldest == null || e.getValue().lastAccess < oldest.getValue().lastAccess)
					oldest = e;
			if (oldest != null)
				pool.remove(oldest.getKey(), oldest.getValue());
		}
	}
}
