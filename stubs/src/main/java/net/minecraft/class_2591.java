// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

import java.util.Set;

/** BlockEntityType. The world makes block entities through their block's method_10123, so the factory is not kept. */
public class class_2591<T extends class_2586> {
    public class_2591(class_2591.class_5559<? extends T> factory, Set<class_2248> blocks) {
    }

    /** BlockEntityFactory. */
    @FunctionalInterface
    public interface class_5559<T extends class_2586> {
        T create(class_2338 pos, class_2680 state);
    }
}
