// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

/**
 * Each sound here is a bare object with no id and no registration, unlike the game's SoundEvents,
 * whose constants are registered sound events.
 */
public class class_3417 {
    public static class_3414 field_14607 = new class_3414();
    public static class_3414 field_14709 = new class_3414();
    public static class_3414 field_14718 = new class_3414();
    public static class_3414 field_14762 = new class_3414();
    public static class_3414 field_14823 = new class_3414();
    public static class_3414 field_14976 = new class_3414();
    public static class_3414 field_14982 = new class_3414();
    public static class_3414 field_15049 = new class_3414();
    public static class_3414 field_15102 = new class_3414();
    public static class_3414 field_15145 = new class_3414();
    public static class_3414 field_15159 = new class_3414();
    public static class_3414 field_15197 = new class_3414();
    public static class_3414 field_17617 = new class_3414();
}
