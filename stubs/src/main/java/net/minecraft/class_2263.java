// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

/** FluidDrainable. */
public interface class_2263 {
    /** tryDrainFluid: the stand-in has no buckets, so nothing is drained. */
    default class_1799 method_9700(class_1309 drainer, class_1936 world, class_2338 pos, class_2680 state) {
        return class_1799.field_8037;
    }
}
