// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

/** WorldView. */
public interface class_4538 extends class_1941, class_5539 {
    default boolean method_8608() {
        return false;
    }

    /** Block light: the brightest luminance within reach, less one per step (walls do not block it). */
    default int method_22339(class_2338 pos) {
        int light = 0;
        for (int dx = -14; dx <= 14; dx++)
            for (int dy = -14 + Math.abs(dx); dy <= 14 - Math.abs(dx); dy++)
                for (int dz = -14 + Math.abs(dx) + Math.abs(dy); dz <= 14 - Math.abs(dx) - Math.abs(dy); dz++) {
                    int lum = method_8320(new class_2338(pos.x + dx, pos.y + dy, pos.z + dz)).luminance();
                    light = Math.max(light, lum - Math.abs(dx) - Math.abs(dy) - Math.abs(dz));
                }
        return light;
    }
}
