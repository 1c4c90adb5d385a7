// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

import com.mojang.serialization.MapCodec;

/** NumericProperty: a number read off a stack for an item model's range dispatch. */
public interface class_10495 {
    float method_65639(class_1799 stack, class_638 world, class_11566 holder, int seed);

    MapCodec<? extends class_10495> method_65640();
}
