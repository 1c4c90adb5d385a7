// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

/** StructurePlacementData: how a structure template is placed (here only its rotation). */
public class class_3492 {
    private class_2470 rotation = class_2470.field_11467;

    public class_3492 method_15123(class_2470 rotation) {
        this.rotation = rotation;
        return this;
    }

    /** Stand-in: the rotation set. */
    public class_2470 getRotation() {
        return rotation;
    }
}
