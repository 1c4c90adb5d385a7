// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

import com.mojang.serialization.MapCodec;

/** NumericProperties: the numeric item-model property types, by id. */
public class class_10494 {
    public static final class_5699.class_10388<class_2960, MapCodec<? extends class_10495>> field_55393 = new class_5699.class_10388<>();
}
