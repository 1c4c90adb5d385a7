// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

/** ServerPlayerEntity. */
public class class_3222 extends class_1657 {
    public class_3222(class_3218 world) {
        super(world);
    }
}
