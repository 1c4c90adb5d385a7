// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

/** WorldAccess. Sounds and particles are accepted and dropped. */
public interface class_1936 extends class_4538, class_10225, class_1945, class_1924 {
    default void method_8396(class_1297 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
    }

    default void method_8406(class_2394 particle, double x, double y, double z, double vx, double vy, double vz) {
    }
}
