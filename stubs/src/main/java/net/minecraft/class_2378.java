// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

import java.util.Collection;
import java.util.List;

/**
 * Entries by id, iterable in registration order, with tags bound to lists of entries. The
 * members without intermediary names are the stand-in's own.
 */
public interface class_2378<T> extends Iterable<T> {
    class_2960 method_10221(T value);

    class_5321<? extends class_2378<T>> key();

    T get(class_2960 id);

    <V extends T> V add(class_2960 id, V value);

    void setTag(class_6862<T> tag, Collection<? extends T> values);

    List<T> tagged(class_6862<T> tag);

    default boolean isIn(T value, class_6862<T> tag) {
        return tagged(tag).contains(value);
    }

    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        return registry.add(id, value);
    }
}
