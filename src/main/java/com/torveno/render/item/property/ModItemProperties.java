/*
 * Registers three stateless property records in init, each under its torveno id with a unit codec.
 * Every record reads one component from the stack and turns it into a float, ignoring world,
 * holder and seed.
 */
package com.torveno.render.item.property;

import com.mojang.serialization.MapCodec;
import com.torveno.TorveNo;
import com.torveno.registries.ModComponents;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10494;
import net.minecraft.class_10495;
import net.minecraft.class_11566;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_638;

/**
 * Numeric item-model properties, for range dispatch in the item models: torveno:fuel (the torch's
 * FUEL, 0 to 15), torveno:lit (1 while the torch's LIT is set, else 0) and torveno:stance (the
 * tool's ITEM_STANCE). A stack without the component gives 0.
 */
@Environment(EnvType.CLIENT)
public class ModItemProperties {

    public static void init() {
        class_10494.field_55393.method_65325(class_2960.method_60655(TorveNo.MOD_ID, "fuel"), Fuel.CODEC);
        class_10494.field_55393.method_65325(class_2960.method_60655(TorveNo.MOD_ID, "lit"), Lit.CODEC);
        class_10494.field_55393.method_65325(class_2960.method_60655(TorveNo.MOD_ID, "stance"), Stance.CODEC);
    }

    public record Fuel() implements class_10495 {
        /**
         * A unit codec decodes to this one instance without reading any field, so a model names
         * the property by id alone.
         */
        public static final MapCodec<Fuel> CODEC = MapCodec.unit(new Fuel());

        @Override
        public float method_65639(class_1799 stack, class_638 world, class_11566 holder, int seed) {
            Integer fuel = stack.method_58694(ModComponents.FUEL);
            // A torch stack with FUEL 7 gives 7.0, and a stack with no FUEL gives 0.
            return fuel == null ? 0 : fuel;
        }

        @Override
        public MapCodec<Fuel> method_65640() {
            return CODEC;
        }
    }

    public record Lit() implements class_10495 {
        public static final MapCodec<Lit> CODEC = MapCodec.unit(new Lit());

        @Override
        public float method_65639(class_1799 stack, class_638 world, class_11566 holder, int seed) {
            // Boolean.TRUE.equals is false for both null and false, so only a set LIT gives 1.
            return Boolean.TRUE.equals(stack.method_58694(ModComponents.LIT)) ? 1 : 0;
        }

        @Override
        public MapCodec<Lit> method_65640() {
            return CODEC;
        }
    }

    public record Stance() implements class_10495 {
        public static final MapCodec<Stance> CODEC = MapCodec.unit(new Stance());

        @Override
        public float method_65639(class_1799 stack, class_638 world, class_11566 holder, int seed) {
            Integer stance = stack.method_58694(ModComponents.ITEM_STANCE);
            // Unboxing a null Integer would throw, so a stack without ITEM_STANCE is checked first
            // and gives 0; stance 2 gives 2.0.
            return stance == null ? 0 : stance;
        }

        @Override
        public MapCodec<Stance> method_65640() {
            return CODEC;
        }
    }
}
