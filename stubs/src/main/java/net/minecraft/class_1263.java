// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

/** Inventory. */
public interface class_1263 {
    /** A player opened / closed a menu over this inventory. */
    default void method_5435(class_1657 player) {
    }

    default void method_5432(class_1657 player) {
    }

    int method_5439();

    class_1799 method_5438(int slot);

    void method_5447(int slot, class_1799 stack);
}
