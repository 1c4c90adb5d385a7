// Stand-in for the host (Fabric API) so the mod compiles and runs; not the host's code.
package net.fabricmc.fabric.api.datagen.v1.provider;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.function.BiConsumer;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_10411;
import net.minecraft.class_2405;
import net.minecraft.class_2960;
import net.minecraft.class_4910;
import net.minecraft.class_4915;
import net.minecraft.class_7923;

/** Writes assets/NAMESPACE/blockstates, models and items/PATH.json with what the two generators are given. */
public abstract class FabricModelProvider implements class_2405 {
    private final FabricDataOutput output;

    public FabricModelProvider(FabricDataOutput output) {
        this.output = output;
    }

    public abstract void generateBlockStateModels(class_4910 blockStateModelGenerator);

    public abstract void generateItemModels(class_4915 itemModelGenerator);

    @Override
    public void run() {
        BiConsumer<class_2960, class_10411> models = (id, model) -> write("models", id, model);
        // In this stub each file is written as soon as it is handed over, so an entry given twice
        // keeps the last one; Minecraft's model provider throws on a duplicate instead.
        generateBlockStateModels(new class_4910((id, state) -> write("blockstates", id, state), models));
        generateItemModels(new class_4915((item, model) -> write("items", class_7923.field_41178.method_10221(item), () -> {
            JsonObject asset = new JsonObject();
            asset.add("model", model.get());
            return asset;
        }), models));
    }

    private void write(String kind, class_2960 id, Supplier<JsonElement> json) {
        output.writeJson("assets/" + id.method_12836() + "/" + kind + "/" + id.method_12832() + ".json", json.get());
    }
}
