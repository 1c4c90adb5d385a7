// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

import com.mojang.serialization.MapCodec;

import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;

public interface class_8790 {
    void method_53819(class_5321<class_1860<?>> key, class_1860<?> recipe, class_8779 advancement);

    /**
     * Stand-in: writes each recipe to data/NAMESPACE/recipe/PATH.json under the output, as its
     * serializer's id ("type", when registered) and the fields its serializer's codec gives.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static class_8790 writingTo(FabricDataOutput output) {
        return (key, recipe, advancement) -> {
            Map<String, Object> json = new LinkedHashMap<>();
            class_2960 type = class_7923.idOf(recipe.method_8119());
            if (type != null) json.put("type", type.toString());
            json.putAll(((MapCodec) recipe.method_8119().method_53736()).encode(recipe));
            class_2960 id = key.method_29177();
            output.writeJson("data/" + id.method_12836() + "/recipe/" + id.method_12832() + ".json", json);
        };
    }
}
