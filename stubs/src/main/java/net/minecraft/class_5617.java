// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

public interface class_5617<T extends class_1297> {
    class_897<T, ?> create(class_5617.class_5618 ctx);

    public static class class_5618 {
    }
}
