// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/** NbtCompound: here a plain map of the values a block entity wrote. */
public class class_2487 {
    final Map<String, Object> values = new LinkedHashMap<>();

    @Override
    public String toString() {
        return values.toString();
    }
}
