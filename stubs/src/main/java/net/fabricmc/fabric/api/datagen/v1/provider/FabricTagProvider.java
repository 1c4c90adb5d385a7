// Stand-in for the host (Fabric Loader / Fabric API) so the mod compiles and runs; not the host's code.
package net.fabricmc.fabric.api.datagen.v1.provider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2474;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_6862;
import net.minecraft.class_7225;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/** Writes data/NAMESPACE/tags/REGISTRY/PATH.json for each tag configured. */
public abstract class FabricTagProvider<T> extends class_2474<T> {
    private final FabricDataOutput output;
    private final class_5321<? extends class_2378<T>> registryKey;
    private final CompletableFuture<class_7225.class_7874> registriesFuture;

    public FabricTagProvider(FabricDataOutput output, class_5321<? extends class_2378<T>> registryKey, CompletableFuture<class_7225.class_7874> registriesFuture) {
        this.output = output;
        this.registryKey = registryKey;
        this.registriesFuture = registriesFuture;
    }

    @Override
    public void run() {
        method_10514(registriesFuture.join());
        for (Map.Entry<class_6862<T>, List<class_2960>> tag : tags.entrySet()) {
            class_2960 id = tag.getKey().id();
            List<String> values = tag.getValue().stream().map(class_2960::toString).toList();
            // Only the registry key's path names the folder. That matches Minecraft for its own
            // registries, for example data/NS/tags/block/PATH.json, but Minecraft puts a registry
            // from another namespace under tags/NAMESPACE/PATH.
            output.writeJson("data/" + id.method_12836() + "/tags/" + registryKey.method_29177().method_12832() + "/" + id.method_12832() + ".json",
                    Map.of("values", values));
        }
    }

    /** Stand-in: the builder of a tag, adding registered values by their ids. */
    protected FabricTagBuilder getOrCreateTagBuilder(class_6862<T> tag) {
        return new FabricTagBuilder(tags.computeIfAbsent(tag, t -> new ArrayList<>()));
    }

    public final class FabricTagBuilder {
        private final List<class_2960> ids;

        private FabricTagBuilder(List<class_2960> ids) {
            this.ids = ids;
        }

        public FabricTagBuilder add(T value) {
            ids.add(class_7923.lookup(registryKey).method_10221(value));
            return this;
        }
    }

    public abstract static class BlockTagProvider extends FabricTagProvider<class_2248> {
        public BlockTagProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
            super(output, class_7924.field_41254, registriesFuture);
        }
    }

    public abstract static class ItemTagProvider extends FabricTagProvider<class_1792> {
        public ItemTagProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> completableFuture) {
            super(output, class_7924.field_41197, completableFuture);
        }
    }
}
