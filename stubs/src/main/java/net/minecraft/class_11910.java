// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

/** MouseInput: a mouse button and the modifier keys held with it. */
public record class_11910(int comp_4801, int comp_4797) {
}
