/*
 * Makes item tag keys under the torveno namespace through of. init is empty, and calling it only
 * loads the class so that both keys exist. Which items a tag holds is not set here.
 */
package com.torveno.registries;

import com.torveno.TorveNo;

import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

/**
 * Item tags for the materials the portable workbench accepts.
 */
public class ModTags {
    public static final class_6862<class_1792> stone_crafting_materials = of("stone_crafting_materials");
    public static final class_6862<class_1792> wood_crafting_materials = of("wood_crafting_materials");

    private static class_6862<class_1792> of(String name) {
        return class_6862.method_40092(class_7924.field_41197, class_2960.method_60655(TorveNo.MOD_ID, name));
    }

    public static void init() {
    }
}
