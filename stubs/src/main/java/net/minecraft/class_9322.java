// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

/** ComponentHolder. */
public interface class_9322 extends class_9473 {
    class_9323 method_57353();
}
