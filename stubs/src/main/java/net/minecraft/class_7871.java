// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

public interface class_7871<T> {
    default class_6885.class_6888<T> method_46735(class_6862<T> tag) {
        return new class_6885.class_6888<>(tag);
    }

    public interface class_7872 {
        /** Stand-in: a registry's lookup, whose tags are named sets that data packs fill. */
        default <T> class_7871<T> method_46751(class_5321<? extends class_2378<? extends T>> registry) {
            return new class_7871<>() {
            };
        }
    }
}
