// Stand-in for the host (Fabric API) so the mod compiles and runs; not the host's code.
package net.fabricmc.fabric.api.datagen.v1.provider;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_2405;
import net.minecraft.class_2446;
import net.minecraft.class_7225;
import net.minecraft.class_8790;

/** Writes data/NAMESPACE/recipe/PATH.json for each recipe the recipe generator gives its exporter. */
public abstract class FabricRecipeProvider implements class_2405 {
    private final FabricDataOutput output;
    private final CompletableFuture<class_7225.class_7874> registriesFuture;

    public FabricRecipeProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
        this.output = output;
        this.registriesFuture = registriesFuture;
    }

    protected abstract class_2446 method_62766(class_7225.class_7874 registries, class_8790 exporter);

    public abstract String method_10321();

    @Override
    public void run() {
        method_62766(registriesFuture.join(), class_8790.writingTo(output)).method_10419();
    }
}
