// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

import com.mojang.serialization.Codec;

/** WriteView: writes into an in-memory compound (values are kept as they are, stacks copied). */
public class class_11372 {
    private final class_2487 target;

    public class_11372(class_2487 target) {
        this.target = target;
    }

    void put(String key, Object value) {
        target.values.put(key, value instanceof class_1799 stack ? stack.method_7972() : value);
    }

    public void method_71465(String key, int value) {
        put(key, value);
    }

    public <T> void method_71468(String key, Codec<T> codec, T value) {
        put(key, value);
    }
}
