// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

/** TickScheduler. */
public interface class_6762<T> {
    void method_39363(class_6760<T> tick);
}
