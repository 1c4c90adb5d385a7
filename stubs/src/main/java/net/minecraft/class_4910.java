// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

import com.google.gson.JsonObject;

import java.util.function.BiConsumer;

/** BlockStateModelGenerator: hands block states on under their block's id and models under theirs. */
public class class_4910 {
    public final BiConsumer<class_2960, class_10411> field_22831;
    private final BiConsumer<class_2960, class_10411> blockStates;

    /** Stand-in: a generator handing block states and models to the two collectors. */
    public class_4910(BiConsumer<class_2960, class_10411> blockStates, BiConsumer<class_2960, class_10411> modelCollector) {
        this.blockStates = blockStates;
        this.field_22831 = modelCollector;
    }

    /** Every state of the block shows one model: block/PATH in the block's namespace. */
    public void method_25681(class_2248 block) {
        class_2960 id = class_7923.field_41175.method_10221(block);
        JsonObject model = new JsonObject();
        model.addProperty("model", class_2960.method_60655(id.method_12836(), "block/" + id.method_12832()).toString());
        JsonObject variants = new JsonObject();
        variants.add("", model);
        JsonObject state = new JsonObject();
        state.add("variants", variants);
        blockStates.accept(id, () -> state);
    }
}
