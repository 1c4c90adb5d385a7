// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

/** FluidFillable. */
public interface class_2402 {
    /** canFillWithFluid: water may be filled in. */
    default boolean method_10310(class_1309 filler, class_1922 world, class_2338 pos, class_2680 state, class_3611 fluid) {
        return fluid == class_3612.field_15910;
    }

    default boolean method_10311(class_1936 world, class_2338 pos, class_2680 state, class_3610 fluidState) {
        return false;
    }
}
