// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

import java.util.function.BiConsumer;

/** ItemModelGenerator: hands the model each item shows, and item models under their ids, on. */
public class class_4915 {
    public final class_10405 field_55245;
    public final BiConsumer<class_2960, class_10411> field_55246;

    public class_4915(class_10405 output, BiConsumer<class_2960, class_10411> modelCollector) {
        this.field_55245 = output;
        this.field_55246 = modelCollector;
    }
}
