// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

/** SaveProperties: what a save records about its world (here only its level name). */
public interface class_5219 {
    String method_150();
}
