// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

public class class_11231 {
    private static final class_11231 EMPTY = new class_11231();

    public static class_11231 method_70899() {
        return EMPTY;
    }
}
