// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

public class class_746 extends class_1657 {
    /** Stand-in: the client's player in a world. */
    public class_746(class_1937 world) {
        super(world);
    }
}
