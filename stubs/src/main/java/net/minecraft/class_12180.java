// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

public class class_12180 {
    public static void method_75542(class_238 box, class_12179 color, boolean thick) {
    }
}
