// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

/** StructurePlacementData: how a structure template is placed. */
public class class_3492 {
    /** Stand-in: the rotation is not kept, as nothing reads it. */
    public class_3492 method_15123(class_2470 rotation) {
        return this;
    }
}
