// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

public interface class_7225 {
    public interface class_7874 extends class_7871.class_7872 {
    }
}
