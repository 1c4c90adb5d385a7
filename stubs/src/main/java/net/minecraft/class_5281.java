// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

/** StructureWorldAccess. */
public interface class_5281 extends class_5425 {
}
