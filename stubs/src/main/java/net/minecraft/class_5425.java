// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

/** ServerWorldAccess: a world view that belongs to a server world. */
public interface class_5425 extends class_1936 {
    class_3218 method_8410();
}
