// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

import java.util.List;

public class class_6885<T> {
    private final List<T> entries;

    /** Stand-in: a fixed list of entries. */
    public class_6885(List<T> entries) {
        this.entries = entries;
    }

    /** Stand-in: the entries in the list. */
    public List<T> entries() {
        return entries;
    }

    public static class class_6888<T> extends class_6885<T> {
        private final class_6862<T> tag;

        /** Stand-in: the entries bound to a tag in its registry, read when asked for. */
        public class_6888(class_6862<T> tag) {
            super(List.of());
            this.tag = tag;
        }

        /** Stand-in: the tag this list is named by. */
        public class_6862<T> tag() {
            return tag;
        }

        @Override
        public List<T> entries() {
            class_2378<T> registry = class_7923.lookup(tag.registry());
            return registry == null ? List.of() : registry.tagged(tag);
        }
    }
}
