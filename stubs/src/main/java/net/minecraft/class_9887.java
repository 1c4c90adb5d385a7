// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

public class class_9887 {
    public static class_9887 field_52597 = new class_9887();
}
