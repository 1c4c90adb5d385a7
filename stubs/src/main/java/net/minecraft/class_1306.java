// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

/** Arm: field_6182 left, field_6183 right. */
public enum class_1306 {
    field_6182,
    field_6183
}
