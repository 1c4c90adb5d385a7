// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

/** EntityLike. */
public interface class_5568 {
    class_2338 method_24515();

    class_238 method_5829();

    default boolean method_31747() {
        return false;
    }
}
