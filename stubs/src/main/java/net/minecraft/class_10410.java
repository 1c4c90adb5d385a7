// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** ItemModels: item models from model ids. */
public class class_10410 {
    /** Shows the model. */
    public static class_10439.class_10441 method_65481(class_2960 model) {
        return method_65483(model);
    }

    /** Shows the model, its tint indices coloured by the tint sources in turn. */
    public static class_10439.class_10441 method_65483(class_2960 model, class_10401... tints) {
        return () -> {
            JsonObject json = new JsonObject();
            json.addProperty("type", "minecraft:model");
            json.addProperty("model", model.toString());
            if (tints.length > 0) {
                JsonArray sources = new JsonArray();
                for (class_10401 tint : tints) sources.add(tint.get());
                json.add("tints", sources);
            }
            return json;
        };
    }

    /** Always the one colour. */
    public static class_10401 method_65480(int value) {
        return () -> {
            JsonObject json = new JsonObject();
            json.addProperty("type", "minecraft:constant");
            json.addProperty("value", value);
            return json;
        };
    }
}
