/*
 * Checks that CachedPool hands every concurrent put of one key the same stored value, that it
 * holds at most three items by dropping the least recently used one, and that release removes an
 * item.
 */
package com.zennolor.core.concurrent;

import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import static org.junit.jupiter.api.Assertions.*;

class CachedPoolTest {

    private static class Pool extends CachedPool<String, Object> {
        Pool() {
            // The last argument, 3, is the item limit that the eviction test relies on.
            super(8000L, 1200L, 3);
        }
    }

    @Test
    void concurrentPutsAllGetTheStoredValue() throws Exception {
        Pool pool = new Pool();
        ExecutorService executor = Executors.newFixedThreadPool(4);
        List<Future<Object>> results = new ArrayList<>();
        for (int i = 0; i < 8; i++)
            results.add(executor.submit(() -> pool.put("0.0", new Object())));
        Object stored = results.getFirst().get();
        for (Future<Object> result : results)
            assertSame(stored, result.get());
        executor.shutdown();
        assertSame(stored, pool.get("0.0"));
        assertTrue(pool.has("0.0"));
    }

    @Test
    void keepsAtMostMaxItemsDroppingTheLeastRecentlyUsed() throws InterruptedException {
        Pool pool = new Pool();
        for (String key : new String[]{"a", "b", "c"}) {
            pool.put(key, key);
            // Sleeping 2 ms gives each entry its own last-use time, so the eviction order is
            // clear.
            Thread.sleep(2);
        }
        // Touching a leaves b as the least recently used entry, so putting d evicts b.
        pool.get("a");
        pool.put("d", "d");
        assertEquals(3, pool.size());
        assertFalse(pool.has("b"));
        assertEquals("a", pool.get("a"));
        pool.release("a");
        // After release the key is gone and get returns null.
        assertNull(pool.get("a"));
    }
}
