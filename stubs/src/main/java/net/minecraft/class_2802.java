// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

import java.util.function.BooleanSupplier;

public abstract class class_2802 {
    public void method_12127(BooleanSupplier shouldKeepTicking, boolean tickChunks) {
    }
}
