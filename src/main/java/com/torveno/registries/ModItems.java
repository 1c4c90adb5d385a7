/*
 * Creates and registers the mod's items in two calls, registerFruit and register, rather than in
 * static initializers, so the caller decides when each runs. Each item goes through the private
 * register, which makes the torveno id, stores it as a registry key in the settings, and only then
 * builds the item from those settings.
 */
package com.torveno.registries;

import com.torveno.TorveNo;
import com.torveno.items.tools.Hatchet;
import com.torveno.items.tools.Pickaxe;
import com.torveno.items.weapons.Sword;

import java.util.function.Function;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/**
 * The fruit is registered before ModBlocks, since FruitingLeaves take it; the rest after, since
 * the torch item places the torch block.
 */
public class ModItems {
    /**
     * Null until registerFruit runs.
     */
    public static class_1792 apple;

    /**
     * These stay null until register runs.
     */
    public static class_1792 torch;
    public static class_1792 scorpion_sword;
    public static class_1792 chives_bundle;
    public static class_1792 pickaxe;
    public static class_1792 hatchet;

    public static void registerFruit() {
        apple = register("apple", class_1792::new, new class_1792.class_1793().method_19265(ModFoodComponents.APPLE));
    }

    public static void register() {
        // ModBlocks.torch is read when this line runs, which is why register must follow the
        // blocks.
        torch = register("torch", settings -> new class_1747(ModBlocks.torch, settings), new class_1792.class_1793());
        scorpion_sword = register("scorpion_sword", Sword::new, new class_1792.class_1793().method_7889(1));
        chives_bundle = register("chives_bundle", class_1792::new, new class_1792.class_1793().method_19265(ModFoodComponents.WILD_FOOD));
        // Tools start in their first stance, so they can craft at the workbench as they are.
        pickaxe = register("pickaxe", Pickaxe::new, new class_1792.class_1793().method_7889(1).method_57349(ModComponents.ITEM_STANCE, 0));
        hatchet = register("hatchet", Hatchet::new, new class_1792.class_1793().method_7889(1).method_57349(ModComponents.ITEM_STANCE, 0));
    }

    /**
     * The key goes into the settings before factory.apply, since the factory builds the item from
     * those settings.
     */
    private static class_1792 register(String name, Function<class_1792.class_1793, class_1792> factory, class_1792.class_1793 settings) {
        class_2960 id = class_2960.method_60655(TorveNo.MOD_ID, name);
        return class_2378.method_10230(class_7923.field_41178, id,
                factory.apply(settings.method_63686(class_5321.method_29179(class_7924.field_41197, id))));
    }
}
