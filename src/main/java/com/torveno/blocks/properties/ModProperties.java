/*
 * Shared block-state properties, built once as static constants so every block that lists one uses
 * the same object. Blocks add them in their own state builders and read them back by that object,
 * so same-named ones such as the three variation properties are not interchangeable.
 */
package com.torveno.blocks.properties;

import com.torveno.blocks.properties.connecting.CornerConnecting;
import com.torveno.blocks.properties.connecting.HorizontalConnected;
import com.torveno.blocks.properties.connecting.VerticalConnected;

import net.minecraft.class_2754;
import net.minecraft.class_2758;

/**
 * The block-state properties the mod's blocks share.
 */
public class ModProperties {
    /**
     * Ages 1 to 6: Flora plants are ready to flower at 6, and a sick plant at 1 can die.
     */
    public static final class_2758 AGE_6 = class_2758.method_11867("age", 1, 6);
    public static final class_2754<CornerConnecting> CORNER_CONNECTING = class_2754.method_11850("corner", CornerConnecting.class);
    public static final class_2754<DrawerState> DRAWER_STATE = class_2754.method_11850("drawer", DrawerState.class);
    /**
     * FRUITING and OXIDATION run 0 to 3, four values starting at zero rather than one.
     */
    public static final class_2758 FRUITING = class_2758.method_11867("fruiting", 0, 3);
    public static final class_2754<FueledLight> FUELED_LIGHT = class_2754.method_11850("fueled_light", FueledLight.class);
    public static final class_2754<HorizontalConnected> HORIZONTAL_CONNECTED = class_2754.method_11850("horizontal", HorizontalConnected.class);
    public static final class_2754<LinSeedPaintable> LINSEED_PAINT = class_2754.method_11850("paint", LinSeedPaintable.class);
    public static final class_2758 OXIDATION = class_2758.method_11867("oxidation", 0, 3);
    /**
     * Planks index five-entry shape arrays with it, entry 0 being the empty shape.
     */
    public static final class_2758 QUARTER_LAYERS = class_2758.method_11867("layers", 1, 4);
    /**
     * Sixteen values; a torch's light level equals its fuel while lit.
     */
    public static final class_2758 TORCH_FUEL = class_2758.method_11867("fuel", 0, 15);
    /**
     * Variation counts of 2, 3 and 4, each numbered from 1.
     */
    public static final class_2758 VARIATIONS_2 = class_2758.method_11867("variation", 1, 2);
    public static final class_2758 VARIATIONS_3 = class_2758.method_11867("variation", 1, 3);
    public static final class_2758 VARIATIONS_4 = class_2758.method_11867("variation", 1, 4);
    public static final class_2754<VerticalConnected> VERTICAL_CONNECTED = class_2754.method_11850("vertical", VerticalConnected.class);
}
