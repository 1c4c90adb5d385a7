// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.List;
import java.util.stream.Stream;

public abstract class class_1966 implements class_6780 {
    /** Stand-in: encodes a biome source through its own map codec. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Codec<class_1966> field_24713 = source -> ((MapCodec) source.method_28442()).encode(source);

    protected class_1966() {
    }

    public void method_38114(List<String> info, class_2338 pos, class_6544.class_6552 noise) {
    }

    protected abstract MapCodec<? extends class_1966> method_28442();

    protected abstract Stream<class_6880<class_1959>> method_49494();

    public abstract class_6880<class_1959> method_38109(int x, int y, int z, class_6544.class_6552 noise);
}
