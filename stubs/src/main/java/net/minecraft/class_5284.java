// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

import com.mojang.serialization.Codec;

public class class_5284 {
    public static Codec<class_6880<class_5284>> field_24781 = entry -> String.valueOf(entry);
}
