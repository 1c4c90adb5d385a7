// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

/** TickPriority. */
public class class_1953 {
    public static final class_1953 field_9314 = new class_1953();

    private class_1953() {
    }
}
