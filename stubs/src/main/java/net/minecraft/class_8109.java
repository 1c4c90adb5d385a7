// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

/** DamageSources. */
public interface class_8109 {
    default class_1282 method_48826() {
        return new class_1282();
    }
}
