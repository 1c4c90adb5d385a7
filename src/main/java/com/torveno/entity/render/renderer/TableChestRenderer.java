/*
 * Shows three item stacks inside a TableChestEntity while its block is open. method_74335 returns
 * an initialised state holding three item states. method_74331 fills slots 0 to 2 from method_5438
 * and, if the block is not a class_2189, sets open from class_2741.field_12537, facing from
 * field_12481, and light. method_3569 draws only when facing is set and open is true.
 */
package com.torveno.entity.render.renderer;

import com.torveno.entities.block.TableChestEntity;
import com.torveno.entity.render.renderstates.TableChestRenderState;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11659;
import net.minecraft.class_11683;
import net.minecraft.class_12075;
import net.minecraft.class_1937;
import net.minecraft.class_2189;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_4587;
import net.minecraft.class_4608;
import net.minecraft.class_5614;
import net.minecraft.class_811;
import net.minecraft.class_827;

import org.jetbrains.annotations.Nullable;

@Environment(EnvType.CLIENT)
public class TableChestRenderer implements class_827<TableChestEntity, TableChestRenderState> {
    private final class_5614.class_5615 ctx;

    public TableChestRenderer(class_5614.class_5615 ctx) {this.ctx = ctx;}

    @Override
    public TableChestRenderState method_74335() {return new TableChestRenderState().init();}

    @Override
    public void method_74331(TableChestEntity blockEntity, TableChestRenderState renderState, float tickProgress, class_243 cameraPos, @Nullable class_11683.class_11792 crumblingOverlay) {
        class_1937 world = blockEntity.method_10997();
        class_827.super.method_74331(blockEntity, renderState, tickProgress, cameraPos, crumblingOverlay);

        // Every slot passes 0 as the final argument instead of a position-derived value.
        ctx.comp_4536().method_65598(renderState.state[0], blockEntity.method_5438(0), class_811.field_4319, world, null, 0);
        ctx.comp_4536().method_65598(renderState.state[1], blockEntity.method_5438(1), class_811.field_4319, world, null, 0);
        ctx.comp_4536().method_65598(renderState.state[2], blockEntity.method_5438(2), class_811.field_4319, world, null, 0);

        class_2680 state = world.method_8320(blockEntity.method_11016());
        if(!(state.method_26204() instanceof class_2189)) {
            renderState.open = state.method_11654(class_2741.field_12537);
            renderState.facing = state.method_11654(class_2741.field_12481);
            renderState.light = world.method_22339(blockEntity.method_11016());
        }
    }

    @Override
    public void method_3569(TableChestRenderState state, class_4587 matrices, class_11659 queue, class_12075 cameraState) {
        if(state.facing == null) return;
        if(!state.open) return;
        // The bound of 3 matches the three item states filled in method_74331, and renderSlot
        // indexes state[slot] directly.
        for(int i = 0; i < 3; i++)
            renderSlot(i, state, matrices, queue, cameraState);
    }

    private void renderSlot(int slot, TableChestRenderState state, class_4587 matrices, class_11659 queue, class_12075 cameraState) {
        matrices.method_22903();
        // Only the direction's axis matters, so both directions on one axis give the same layout.
        // For field_11051 the slots run along the first coordinate at 0.3, 0.5 and 0.7 with the
        // third fixed at 0.5; otherwise they run along the third coordinate with the first fixed
        // at 0.5.
        if(state.facing.method_10166() == class_2350.class_2351.field_11051) {
            matrices.method_46416(0.3f + (0.2f * slot), 0.2f, 0.5f);
        } else {
            matrices.method_46416(0.5f, 0.2f, 0.3f + (0.2f * slot));
        }
        // The one-eighth scale comes after the offset, so it does not move the slot positions.
        matrices.method_22905(0.125f, 0.125f, 0.125f);

        state.state[slot].method_65604(matrices, queue, state.light * 17, class_4608.field_21444, 0);

        matrices.method_22909();
    }
}
