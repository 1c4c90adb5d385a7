/*
 * Declares two shared class_4174 values built from the same builder chain, differing only in their
 * int and float arguments.
 */
package com.torveno.registries;

import net.minecraft.class_4174;

public class ModFoodComponents {
    public static final class_4174 WILD_FOOD = new class_4174.class_4175()
            .method_19238(3)
            .method_19237(0.25f)
            .method_19242();

    public static final class_4174 APPLE = new class_4174.class_4175()
            .method_19238(5)
            .method_19237(0.5f)
            .method_19242();
}
