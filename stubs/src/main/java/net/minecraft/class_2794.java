// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

import com.mojang.serialization.MapCodec;

import java.util.List;
import java.util.concurrent.CompletableFuture;

public abstract class class_2794 {
    public class_1966 field_12761;

    public class_2794(class_1966 biomeSource) {
        this.field_12761 = biomeSource;
    }

    public abstract CompletableFuture<class_2791> method_12088(class_6748 blender, class_7138 noiseConfig, class_5138 structures, class_2791 chunk);

    /**
     * Abstract in this stub, whereas the host's chunk generator gives this method a body that
     * places features, so every subclass here must supply its own.
     */
    public abstract void method_12102(class_5281 world, class_2791 chunk, class_5138 structures);

    public abstract int method_12104();

    public abstract void method_12107(class_3233 region);

    public abstract void method_12108(class_3233 region, long seed, class_7138 noiseConfig, class_4543 biomeAccess, class_5138 structures, class_2791 chunk);

    public abstract void method_12110(class_3233 region, class_5138 structures, class_7138 noiseConfig, class_2791 chunk);

    public abstract int method_16397(int x, int z, class_2902.class_2903 heightmap, class_5539 world, class_7138 noiseConfig);

    public abstract int method_16398();

    public abstract class_4966 method_26261(int x, int z, class_5539 world, class_7138 noiseConfig);

    protected abstract MapCodec<? extends class_2794> method_28506();

    public abstract int method_33730();

    public abstract void method_40450(List<String> text, class_7138 noiseConfig, class_2338 pos);
}
