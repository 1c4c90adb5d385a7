// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

/** SpawnGroup. */
public enum class_1311 {
    field_6294,
    field_17715
}
