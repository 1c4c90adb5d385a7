// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

public class class_2398 {
    public static class_2400 field_11203 = new class_2400();
    public static class_2400 field_11227 = new class_2400();
    public static class_2400 field_11240 = new class_2400();
    public static class_2400 field_11251 = new class_2400();
    public static class_2400 field_17430 = new class_2400();
    public static class_2400 field_22247 = new class_2400();
    public static class_2400 field_23190 = new class_2400();
    public static class_2400 field_46763 = new class_2400();
}
