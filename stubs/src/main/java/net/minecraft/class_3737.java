// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

/** Waterloggable. */
public interface class_3737 extends class_2402, class_2263 {
}
