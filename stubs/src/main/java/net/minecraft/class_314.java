// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

public class class_314 {
    public static class_10355 field_1806 = new class_10355();
}
