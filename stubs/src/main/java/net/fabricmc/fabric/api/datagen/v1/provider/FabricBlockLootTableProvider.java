// Stand-in for the host (Fabric API) so the mod compiles and runs; not the host's code.
package net.fabricmc.fabric.api.datagen.v1.provider;

import com.google.common.collect.ImmutableMap;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_2248;
import net.minecraft.class_2405;
import net.minecraft.class_2960;
import net.minecraft.class_7225;
import net.minecraft.class_7923;

/** Writes data/NAMESPACE/loot_table/blocks/PATH.json for each block given a drop in generate. */
public abstract class FabricBlockLootTableProvider implements class_2405 {
    private final FabricDataOutput output;

    protected FabricBlockLootTableProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registryLookup) {
        this.output = output;
    }

    public abstract void generate();

    @Override
    public void run() {
        generate();
    }

    /** The block drops its own item, one per break, if it survives the explosion that broke it. */
    public void addDrop(class_2248 block) {
        class_2960 id = class_7923.field_41175.method_10221(block);
        Map<String, Object> pool = ImmutableMap.of(
                "rolls", 1,
                "entries", List.of(ImmutableMap.of("type", "minecraft:item", "name", class_7923.field_41178.method_10221(block.method_8389()).toString())),
                "conditions", List.of(ImmutableMap.of("condition", "minecraft:survives_explosion")));
        output.writeJson("data/" + id.method_12836() + "/loot_table/blocks/" + id.method_12832() + ".json",
                ImmutableMap.of("type", "minecraft:block", "pools", List.of(pool)));
    }
}
