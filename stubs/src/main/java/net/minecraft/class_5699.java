// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Codecs: only its id mapper is stood in for. */
public class class_5699 {
    /** IdMapper: values by id. */
    public static class class_10388<I, V> {
        private final Map<I, V> values = new HashMap<>();

        public void method_65325(I id, V value) {
            values.put(id, value);
        }

        /** Stand-in: the value put under an id, or null. */
        public V get(I id) {
            return values.get(id);
        }
    }
}
