package com.torveno.blocks.properties;

import net.minecraft.class_3542;

/**
 * The linseed paint on a wooden block. NONE is opaque white, which leaves a tinted model as it is.
 */
public enum LinSeedPaintable implements class_3542 {
    NONE("none", 0xFFFFFFFF);

    private final String name;
    private final int rgb;
    private LinSeedPaintable(String name, int rgb) { this.name = name; this.rgb = rgb; }

    public int getRGB() { return rgb; }

    @Override
    public String toString() { return name; }

    @Override
    public String method_15434() { return name; }
}
