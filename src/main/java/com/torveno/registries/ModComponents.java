package com.torveno.registries;

import com.mojang.serialization.Codec;
import com.torveno.TorveNo;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;
import net.minecraft.class_9331;

/**
 * Item data: the torch's FUEL and LIT, copied from the block when it is picked up, and the index of
 * a tool's stance at the workbench.
 */
public class ModComponents {
    public static final class_9331<Integer> FUEL = register("fuel", Codec.INT, class_9135.field_49675);
    public static final class_9331<Boolean> LIT = register("lit", Codec.BOOL, class_9135.field_48547);
    public static final class_9331<Integer> ITEM_STANCE = register("item_stance", Codec.INT, class_9135.field_49675);

    private static <T> class_9331<T> register(String name, Codec<T> codec, class_9139<? super class_9129, T> packetCodec) {
        return class_2378.method_10230(class_7923.field_49658, class_2960.method_60655(TorveNo.MOD_ID, name),
                class_9331.<T>method_57873().method_57881(codec).method_57882(packetCodec).method_57880());
    }

    /**
     * Loads the class, which registers the fields above.
     */
    public static void init() {
    }
}
