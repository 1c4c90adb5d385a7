package com.torveno.blocks.properties;

import net.minecraft.class_3542;

/**
 * The life stages of a plant, healthy ones first, then the three diseases.
 */
public enum FloraStage implements class_3542 {
    HEALTHY("healthy"),
    BUDS("buds"),
    FLOWERING("flowering"),
    FRUITS("fruits"),
    BACTERIA("bacteria"),
    INSECTS("insects"),
    FUNGUS("fungus");

    private final String name;
    private FloraStage(String name) { this.name = name; }

    /**
     * True for the three diseases, false for the healthy stages.
     */
    public static boolean isSick(FloraStage stage) {
        return stage == BACTERIA || stage == INSECTS || stage == FUNGUS;
    }

    @Override
    public String toString() { return name; }

    @Override
    public String method_15434() { return name; }
}
