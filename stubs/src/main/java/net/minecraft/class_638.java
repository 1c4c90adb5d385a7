// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

/** ClientWorld. */
public abstract class class_638 extends class_1937 {
    protected class_638(long seed) {
        super(true, seed);
    }
}
