/*
 * A stair block that carries the linseed paint property next to the four properties it registers
 * from its parent.
 */
package com.torveno.blocks.wood;

import com.torveno.blocks.properties.LinSeedPaintable;
import com.torveno.blocks.properties.ModProperties;
import com.torveno.blocks.render.ITintedBlock;

import net.minecraft.class_2248;
import net.minecraft.class_2510;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2754;
import net.minecraft.class_4970;

public class PaintedStairs extends class_2510 implements ITintedBlock {
    private static class_2754<LinSeedPaintable> PAINT = ModProperties.LINSEED_PAINT;
    public PaintedStairs(class_2680 baseBlockState, class_4970.class_2251 settings) {
        super(baseBlockState, settings);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // No super call is made, so the four inherited fields must be listed here by hand along
        // with PAINT, or the stair would lose them.
        builder.method_11667(PAINT, field_11571, field_11572, field_11565, field_11573);
    }
}
