// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

/** ScreenHandler. */
public class class_1703 {
    final int syncId;

    class_1703(int syncId) {
        this.syncId = syncId;
    }
}
