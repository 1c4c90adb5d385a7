// Stand-in for the host (Fabric API) so the mod compiles and runs; not the host's code.
package net.fabricmc.fabric.api.datagen.v1.provider;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_1792;
import net.minecraft.class_2405;
import net.minecraft.class_7225;
import net.minecraft.class_7871;
import net.minecraft.class_8790;

/** Writes data/NAMESPACE/recipe/PATH.json for each recipe generate gives the exporter. */
public abstract class FabricRecipeProvider implements class_2405 {
    private final FabricDataOutput output;

    public FabricRecipeProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
        this.output = output;
    }

    /** Stand-in: the recipes, built with the item lookup that tag ingredients read. */
    public abstract void generate(class_7871<class_1792> itemLookup, class_8790 exporter);

    @Override
    public void run() {
        generate(new class_7871<>() {
        }, class_8790.writingTo(output));
    }
}
