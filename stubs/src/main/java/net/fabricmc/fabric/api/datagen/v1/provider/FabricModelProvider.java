// Stand-in for the host (Fabric API) so the mod compiles and runs; not the host's code.
package net.fabricmc.fabric.api.datagen.v1.provider;

import java.util.Map;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_2405;
import net.minecraft.class_2960;

/** Writes assets/NAMESPACE/blockstates, models and items/PATH.json with what the two generate methods add. */
public abstract class FabricModelProvider implements class_2405 {
    private final FabricDataOutput output;

    public FabricModelProvider(FabricDataOutput output) {
        this.output = output;
    }

    public abstract void generateBlockStateModels(Assets blockStateModelGenerator);

    public abstract void generateItemModels(Assets itemModelGenerator);

    @Override
    public void run() {
        Assets assets = new Assets(output);
        generateBlockStateModels(assets);
        generateItemModels(assets);
    }

    /** Stand-in: the asset files a model provider writes, each a plain JSON object under its id. */
    public static final class Assets {
        private final FabricDataOutput output;

        private Assets(FabricDataOutput output) {
            this.output = output;
        }

        public void blockState(class_2960 id, Map<String, Object> json) {
            write("blockstates", id, json);
        }

        public void model(class_2960 id, Map<String, Object> json) {
            write("models", id, json);
        }

        public void item(class_2960 id, Map<String, Object> json) {
            write("items", id, json);
        }

        private void write(String kind, class_2960 id, Map<String, Object> json) {
            output.writeJson("assets/" + id.method_12836() + "/" + kind + "/" + id.method_12832() + ".json", json);
        }
    }
}
