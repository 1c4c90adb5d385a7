/*
 * Defines a bowl block that carries a linseed-paint property, can only stand where the block below
 * gives it support, and reports one fixed outline for every state. The constructor sets the paint
 * default after method_9515 has registered the property. Mug overrides that builder and re-lists
 * the property.
 */
package com.torveno.blocks.wood.utensils;

import com.torveno.blocks.properties.LinSeedPaintable;
import com.torveno.blocks.properties.ModProperties;
import com.torveno.blocks.render.ITintedBlock;

import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_3726;
import net.minecraft.class_4538;
import net.minecraft.class_4970;

public class Bowl extends class_2248 implements ITintedBlock {

    /**
     * Every bowl starts unpainted. The default can name LINSEED_PAINT only because method_9515 has
     * already added it to the state definition.
     */
    public Bowl(class_4970.class_2251 settings) {
        super(settings);
        method_9590(this.method_9564().method_11657(ModProperties.LINSEED_PAINT, LinSeedPaintable.NONE));
    }
    @Override
    public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        // Support is checked on the block directly below. It must either have a top rim or have an
        // up face that covers the small centre square. A block that fails both makes placement
        // invalid.
        class_2338 blockPos = pos.method_10074();
        return method_16361(world, blockPos) || method_20044(world, blockPos, class_2350.field_11036);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(ModProperties.LINSEED_PAINT);
    }

    /**
     * Thirteen cuboids in block units, where 0.0625 is one pixel. There is a base plate, then
     * rings that step outward as they rise, ending in a rim 0.125 to 0.25 high that spans 0.125 to
     * 0.875.
     */
    private final static class_265 shape = class_259.method_17786(
            class_259.method_1081(0.3125, 0.000, 0.3125, 0.6875, 0.0625, 0.6875),
            class_259.method_1081(0.6875, 0, 0.3125, 0.75, 0.125, 0.6875),
            class_259.method_1081(0.25, 0, 0.3125, 0.3125, 0.125, 0.6875),
            class_259.method_1081(0.25, 0, 0.6875, 0.75, 0.125, 0.75),
            class_259.method_1081(0.25, 0, 0.25, 0.75, 0.125, 0.3125),
            class_259.method_1081(0.1875, 0.0625, 0.1875, 0.8125, 0.1875, 0.25),
            class_259.method_1081(0.1875, 0.0625, 0.75, 0.8125, 0.1875, 0.8125),
            class_259.method_1081(0.75, 0.0625, 0.25, 0.8125, 0.1875, 0.75),
            class_259.method_1081(0.1875, 0.0625, 0.25, 0.25, 0.1875, 0.75),
            class_259.method_1081(0.125, 0.125, 0.125, 0.1875, 0.25, 0.875),
            class_259.method_1081(0.8125, 0.125, 0.125, 0.875, 0.25, 0.875),
            class_259.method_1081(0.1875, 0.125, 0.8125, 0.8125, 0.25, 0.875),
            class_259.method_1081(0.1875, 0.125, 0.125, 0.8125, 0.25, 0.1875)
    );


    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // The same shape is returned for every state, so paint never changes the outline.
        return shape;
    }
}
