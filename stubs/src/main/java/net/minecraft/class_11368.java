// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

import com.mojang.serialization.Codec;

import java.util.Optional;

/** ReadView: reads from an in-memory compound. */
public class class_11368 {
    private final class_2487 source;

    public class_11368(class_2487 source) {
        this.source = source;
    }

    Object get(String key) {
        Object value = source.values.get(key);
        return value instanceof class_1799 stack ? stack.method_7972() : value;
    }

    public int method_71424(String key, int fallback) {
        return get(key) instanceof Integer i ? i : fallback;
    }

    @SuppressWarnings("unchecked")
    public <T> Optional<T> method_71426(String key, Codec<T> codec) {
        return Optional.ofNullable((T) get(key));
    }
}
