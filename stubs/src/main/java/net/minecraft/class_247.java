// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

/** BooleanBiFunction. AND is the only one the mod names; VoxelShapes.combine keeps what both shapes fill. */
public class class_247 {
    public static final class_247 field_16896 = new class_247();

    private class_247() {
    }
}
