/*
 * A wooden beam block whose state combines a linseed paint value with a quadrant, an axis and the
 * flag Planks calls WATERLOGGED, and which tints one model layer with its paint colour.
 */
package com.torveno.blocks.wood;

import com.torveno.blocks.properties.LinSeedPaintable;
import com.torveno.blocks.properties.ModProperties;
import com.torveno.blocks.properties.Quadrant;
import com.torveno.blocks.render.ITintedBlock;
import com.torveno.blocks.stone.Edge;

import net.minecraft.class_2248;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2754;
import net.minecraft.class_4970;

public class Beam extends Edge implements ITintedBlock {
    private static final class_2754<LinSeedPaintable> PAINT = ModProperties.LINSEED_PAINT;

    private static final class_2754<class_2350.class_2351> AXIS = class_2741.field_12496;
    private static final class_2754<Quadrant> QUADRANT = Quadrant.QUADRANT;
    public Beam(class_4970.class_2251 settings) {
            super(settings);
            // Only PAINT is given a default here, so new beams start as LinSeedPaintable.NONE.
            method_9590(method_9564().method_11657(PAINT, LinSeedPaintable.NONE));
        }
    
        @Override
        protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
            builder.method_11667(PAINT, QUADRANT, AXIS, class_2741.field_12508);
        }

        @Override
        public int getTint(class_2680 state, int tintIndex) {
            // Index 1 takes the paint's RGB; every other index gets 0xFFFFFFFF, all channels full,
            // which leaves the texture's colour unchanged.
            return (tintIndex == 1) ? state.method_11654(PAINT).getRGB() : 0xFFFFFFFF;
        }
}
