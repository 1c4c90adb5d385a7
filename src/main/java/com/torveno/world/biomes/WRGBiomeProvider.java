/*
 * Supplies a single configured biome for every coordinate, and that biome is read from and written
 * to the "biome" codec field. It also keeps a World reference, which the chunk generator supplies
 * through setWorld while it is being constructed.
 */
package com.torveno.world.biomes;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.zennolor.World;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.class_1959;
import net.minecraft.class_1966;
import net.minecraft.class_2338;
import net.minecraft.class_6544;
import net.minecraft.class_6880;

public class WRGBiomeProvider extends class_1966 {
    public static final MapCodec<WRGBiomeProvider> CODEC = RecordCodecBuilder.mapCodec(instance ->
            instance.group(class_1959.field_24677.fieldOf("biome").forGetter(biomeSource -> biomeSource.biome))
                    .apply(instance, WRGBiomeProvider::new));

    private final class_6880<class_1959> biome;
    private World world;

    public WRGBiomeProvider(class_6880<class_1959> biome){
        this.biome = biome;
    }

    public void setWorld(World world){
        this.world = world;
    }

    protected MapCodec<? extends class_1966> method_28442() {
        return CODEC;
    }

    /**
     * Each call returns a new empty stream rather than the configured biome.
     */
    protected Stream<class_6880<class_1959>> method_49494() {
        return Stream.empty();
    }

    /**
     * The coordinates and the noise argument are ignored, so every position gets the same biome.
     */
    public class_6880<class_1959> method_38109(int x, int y, int z, class_6544.class_6552 noise) {
        return biome;
    }

    @Override
    public void method_38114(List<String> info, class_2338 pos, class_6544.class_6552 noiseSampler) {
        info.add("WRG Biome builder");
    }

}
