// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

public class class_5134 {
    public static class_6880<?> field_23716 = class_6880.method_40223(new Object());
    public static class_6880<?> field_23719 = class_6880.method_40223(new Object());
    public static class_6880<?> field_23721 = class_6880.method_40223(new Object());
    public static class_6880<?> field_23724 = class_6880.method_40223(new Object());
}
