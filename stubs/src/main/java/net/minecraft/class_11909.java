// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

/** Click: where on the screen a mouse button went down, and which. */
public record class_11909(double comp_4798, double comp_4799, class_11910 comp_4800) {
}
