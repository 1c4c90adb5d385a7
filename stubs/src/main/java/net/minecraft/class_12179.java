// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

public class class_12179 {
    public static class_12179 method_75535(int color) {
        return new class_12179();
    }
}
