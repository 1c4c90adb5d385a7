// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

import com.mojang.serialization.MapCodec;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_7923 {
    private static final Map<class_5321<?>, class_2378<?>> ROOT = new LinkedHashMap<>();

    /**
     * These registries start empty, without the host's own blocks, items or entity types, and hold
     * only what is added at run time.
     */
    public static class_7922<class_2248> field_41175 = create(class_7924.field_41254);
    public static class_7922<class_1792> field_41178 = create(class_7924.field_41197);
    public static class_7922<class_1299<?>> field_41177 = create(class_7924.field_41266);
    public static class_2378<class_2591<?>> field_41181 = create(key("block_entity_type"));
    public static class_2378<class_9331<?>> field_49658 = create(key("data_component_type"));
    public static class_2378<class_3956<?>> field_41188 = create(key("recipe_type"));
    public static class_2378<class_1865<?>> field_41189 = create(key("recipe_serializer"));
    public static class_2378<MapCodec<? extends class_2794>> field_41143 = create(key("worldgen/chunk_generator"));
    public static class_2378<MapCodec<? extends class_1966>> field_41156 = create(key("worldgen/biome_source"));

    private static <T> class_5321<class_2378<T>> key(String path) {
        return class_5321.method_29180(class_2960.method_60655("minecraft", path));
    }

    /** Stand-in: makes an empty registry and keeps it under its key. */
    public static <T> class_7922<T> create(class_5321<? extends class_2378<T>> key) {
        Simple<T> registry = new Simple<>(key);
        ROOT.put(key, registry);
        return registry;
    }

    /** Stand-in: the registry kept under a key, or null. */
    @SuppressWarnings("unchecked")
    public static <T> class_2378<T> lookup(class_5321<? extends class_2378<T>> key) {
        return (class_2378<T>) ROOT.get(key);
    }

    /** Stand-in: the id of a value in whichever registry holds it, or null. */
    @SuppressWarnings("unchecked")
    public static class_2960 idOf(Object value) {
        for (class_2378<?> registry : ROOT.values()) {
            class_2960 id = ((class_2378<Object>) registry).method_10221(value);
            if (id != null) return id;
        }
        return null;
    }

    static final class Simple<T> implements class_7922<T> {
        private final class_5321<? extends class_2378<T>> key;
        private final Map<class_2960, T> byId = new LinkedHashMap<>();
        private final Map<T, class_2960> ids = new IdentityHashMap<>();
        private final Map<class_6862<T>, List<T>> tags = new HashMap<>();

        Simple(class_5321<? extends class_2378<T>> key) {
            this.key = key;
        }

        @Override
        public class_2960 method_10221(T value) {
            return ids.get(value);
        }

        @Override
        public class_5321<? extends class_2378<T>> key() {
            return key;
        }

        @Override
        public T get(class_2960 id) {
            return byId.get(id);
        }

        /**
         * The host freezes its built-in registries once loading ends and rejects later additions;
         * this stub accepts an add at any time.
         */
        @Override
        public <V extends T> V add(class_2960 id, V value) {
            if (byId.containsKey(id)) throw new IllegalStateException("Duplicate id " + id + " in " + key);
            byId.put(id, value);
            ids.put(value, id);
            return value;
        }

        @Override
        public void setTag(class_6862<T> tag, Collection<? extends T> values) {
            tags.put(tag, new ArrayList<>(values));
        }

        @Override
        public List<T> tagged(class_6862<T> tag) {
            return tags.getOrDefault(tag, List.of());
        }

        @Override
        public Iterator<T> iterator() {
            return byId.values().iterator();
        }
    }
}
