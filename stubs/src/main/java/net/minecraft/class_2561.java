// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

public interface class_2561 {
    public static class_5250 method_43470(String string) {
        return new class_5250(string);
    }
}
