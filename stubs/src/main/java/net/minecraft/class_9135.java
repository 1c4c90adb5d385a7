// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

public class class_9135 {
    public static class_9139<Object, Boolean> field_48547 = class_9139.standIn();
    public static class_9139<Object, Integer> field_49675 = class_9139.standIn();
}
