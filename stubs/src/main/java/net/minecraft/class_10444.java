// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

public class class_10444 {
    boolean empty = true;

    public void method_65604(class_4587 matrices, class_11659 queue, int light, int overlay, int outlineColor) {
    }

    public boolean method_65606() {
        return empty;
    }
}
