// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

/** HeightLimitView: y from -64 to 319. */
public interface class_5539 {
    default int method_31605() {
        return 384;
    }
}
