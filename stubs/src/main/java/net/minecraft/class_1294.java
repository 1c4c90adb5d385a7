// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

/** StatusEffects: the two the mod names. */
public class class_1294 {
    public static final class_6880<class_1291> field_5916 = class_6880.method_40223(new class_1291());
    public static final class_6880<class_1291> field_5920 = class_6880.method_40223(new class_1291());
}
