// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

/** ModifiableWorld. */
public interface class_1945 {
    default boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        return false;
    }

    default boolean method_22352(class_2338 pos, boolean drop) {
        return method_8652(pos, class_2246.field_10124.method_9564(), 3);
    }

    default boolean method_8649(class_1297 entity) {
        return false;
    }
}
