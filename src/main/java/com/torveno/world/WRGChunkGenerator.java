/*
 * Builds chunks by running decorator objects over them, and answers height queries from a World
 * object that it creates and owns. The constructor makes the World, hands it to the biome source
 * when that source is a WRGBiomeProvider, then builds six decorators that each receive this
 * generator. method_12088 runs the base and bedrock decorators on a chunk, and method_12102 later
 * runs the flora, tree, structure and feature decorators against a class_5281. Several other
 * overrides are empty or return constants. The codec stores the biome source and the settings so
 * that an instance can be rebuilt through the constructor.
 */
package com.torveno.world;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.zennolor.World;
import com.zennolor.WorldConstants;
import com.torveno.TorveNo;
import com.torveno.world.biomes.WRGBiomeProvider;
import com.torveno.world.decorator.BaseDecorator;
import com.torveno.world.decorator.BedrockDecorator;
import com.torveno.world.decorator.FeatureDecorator;
import com.torveno.world.decorator.FloraDecorator;
import com.torveno.world.decorator.StructureDecorator;
import com.torveno.world.decorator.TreeDecorator;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiFunction;

import net.minecraft.class_1966;
import net.minecraft.class_2338;
import net.minecraft.class_2791;
import net.minecraft.class_2794;
import net.minecraft.class_2902;
import net.minecraft.class_3233;
import net.minecraft.class_4543;
import net.minecraft.class_4966;
import net.minecraft.class_5138;
import net.minecraft.class_5281;
import net.minecraft.class_5284;
import net.minecraft.class_5539;
import net.minecraft.class_6748;
import net.minecraft.class_6880;
import net.minecraft.class_7138;

public class WRGChunkGenerator extends class_2794 {
    /**
     * The codec reads "biome_source" from the inherited field_12761 and "settings" from the
     * settings field. The cast gives the constructor reference its two-argument function type.
     */
    public static final MapCodec<WRGChunkGenerator> CODEC = RecordCodecBuilder.mapCodec(instance ->
            instance.group(class_1966.field_24713.fieldOf("biome_source").forGetter(g -> g.field_12761),
                    class_5284.field_24781.fieldOf("settings").forGetter(g -> g.settings))
                    .apply(instance, instance.stable((BiFunction<class_1966, class_6880, WRGChunkGenerator>) WRGChunkGenerator::new)));

    private final World world;
    /**
     * Kept so the codec can write the "settings" field back out.
     */
    private final class_6880<class_5284> settings;
    private final BaseDecorator decorator;
    private final BedrockDecorator bedrockDecorator;
    private final TreeDecorator treeDecorator;
    private final FloraDecorator floraDecorator;
    private final StructureDecorator structureDecorator;
    private final FeatureDecorator featureDecorator;

    public WRGChunkGenerator(class_1966 biomeSource, class_6880<class_5284> settings) {
        super(biomeSource);

        this.settings = settings;

        // The world is assigned before any decorator receives this, so getWorld() already returns
        // it by then.
        world = new World();
        // Only a WRGBiomeProvider gets the World. Any other biome source is passed to the
        // superclass and left untouched.
        if(biomeSource instanceof WRGBiomeProvider biomeProvider){
            biomeProvider.setWorld(world);
        }
        decorator = new BaseDecorator(this);
        bedrockDecorator = new BedrockDecorator();
        floraDecorator = new FloraDecorator(this);
        treeDecorator = new TreeDecorator(this);
        structureDecorator = new StructureDecorator(this);
        featureDecorator = new FeatureDecorator(this);
        TorveNo.LOGGER.info("Chunk generator init");
    }


    protected MapCodec<? extends class_2794> method_28506() {
        return CODEC;
    }

    public void method_12108(class_3233 chunkRegion, long seed, class_7138 noiseConfig, class_4543 biomeAccess, class_5138 structureAccessor, class_2791 chunk) {}

    public void method_12110(class_3233 region, class_5138 structures, class_7138 noiseConfig, class_2791 chunk) {}

    public void method_12107(class_3233 region) {}

    public int method_12104() {
        return WorldConstants.worldHeight;
    }

    public CompletableFuture<class_2791> method_12088(class_6748 blender, class_7138 noiseConfig, class_5138 structureAccessor, class_2791 chunk) {
        // The base decorator runs before the bedrock decorator, so where both write the same
        // block, the bedrock decorator's write is the one that stays.
        decorator.apply(chunk);
        bedrockDecorator.apply(chunk);
        // All work happens on the calling thread, and the returned future is already complete.
        return CompletableFuture.completedFuture(chunk);
    }

    public void method_12102(class_5281 world, class_2791 chunk, class_5138 structureAccessor) {
        // The four decorators run in this fixed order on every call, and each one sees the changes
        // made by those before it.
        floraDecorator.apply(world, chunk);
        treeDecorator.apply(world, chunk);
        structureDecorator.apply(world, chunk);
        featureDecorator.apply(world, chunk);
    }

    @Override
    public int method_16398() {
        return WorldConstants.sea;
    }

    @Override
    public int method_33730() {
        return 0;
    }

    @Override
    public int method_16397(int x, int z, class_2902.class_2903 heightmap, class_5539 world, class_7138 noiseConfig) {
        // The heightmap, world and noiseConfig arguments are ignored, so every heightmap kind gets
        // the same value. The (int) cast truncates toward zero, so a height of 63.8 becomes 63.
        return (int) getWorld().generator.getHeightMapPos(x,z).getHeight();
    }

    @Override
    public class_4966 method_26261(int x, int z, class_5539 world, class_7138 noiseConfig) {
        return null;
    }

    @Override
    public void method_40450(List<String> text, class_7138 noiseConfig, class_2338 pos) {}

    public World getWorld(){
        return world;
    }
}
