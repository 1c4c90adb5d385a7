// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

/** ComponentMap. */
@FunctionalInterface
public interface class_9323 {
    boolean method_57832(class_9331<?> type);
}
