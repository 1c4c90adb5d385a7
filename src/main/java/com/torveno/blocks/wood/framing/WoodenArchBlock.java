/*
 * Builds a wooden arch block on ArchBlock, adding paint and field_12508 to a state that also holds
 * the axis field_12529 and the half field_12518. Placement sets field_12508 from the fluid at the
 * target cell and picks the half from the vertical hit position. It takes the axis from the facing
 * in the placement context.
 */
package com.torveno.blocks.wood.framing;

import com.torveno.blocks.properties.LinSeedPaintable;
import com.torveno.blocks.properties.ModProperties;
import com.torveno.blocks.render.ITintedBlock;
import com.torveno.blocks.stone.castle.ArchBlock;

import net.minecraft.class_1750;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2754;
import net.minecraft.class_2760;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3737;
import net.minecraft.class_4970;

public class WoodenArchBlock extends ArchBlock implements class_3737, ITintedBlock {

    private static final class_2754<LinSeedPaintable> PAINT = ModProperties.LINSEED_PAINT;

    public WoodenArchBlock(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.method_9564().method_11657(PAINT, LinSeedPaintable.NONE).method_11657(class_2741.field_12529, class_2350.class_2351.field_11048).method_11657(class_2741.field_12508, false).method_11657(class_2741.field_12518, class_2760.field_12619));
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        class_3610 fluidState = ctx.method_8045().method_8316(ctx.method_8037());
        boolean waterlogged = fluidState.method_15772() == class_3612.field_15910;
        class_2680 blockstate = this.method_9564().method_11657(class_2741.field_12508, waterlogged);
        class_2338 centerPos = ctx.method_8037();
        class_243 centerVec = centerPos.method_46558();
        class_243 incomingVec = centerVec.method_1020(ctx.method_17698());
        // This is the cell's center y minus the hit y, so the value falls as the hit rises.
        double incomingAtPlane = incomingVec.field_1351;
        // Clicking near the top of the block selects the other half
        if (incomingAtPlane < 0.12F) {
            blockstate = blockstate.method_11657(class_2741.field_12518, class_2760.field_12617);
        }
        // Only the facing's axis is kept, so opposite facings give the same state.
        return blockstate.method_11657(class_2741.field_12529, ctx.method_8042().method_10166());
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // This replaces the parent's list without calling it, so these four must cover every
        // property set in the constructor and in method_9605.
        builder.method_11667(PAINT, class_2741.field_12529, class_2741.field_12508, class_2741.field_12518);
    }

}
