/*
 * Draws the one item stack of a crate block entity. method_74331 seeds the item render state from
 * the position's method_10063() and, unless the block is a class_2189, copies the field_12537
 * flag, the count and the light. method_3569 uses the flag to choose between a smaller item lifted
 * by the count and a full-size item at height 1.0.
 */
package com.torveno.entity.render.renderer;

import com.zennolor.math.MathUtil;
import com.torveno.entities.block.CrateEntity;
import com.torveno.entity.render.renderstates.CrateRenderState;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11659;
import net.minecraft.class_11683;
import net.minecraft.class_12075;
import net.minecraft.class_1937;
import net.minecraft.class_2189;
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
public class CrateRenderer implements class_827<CrateEntity, CrateRenderState> {
	private final class_5614.class_5615 ctx;

	public CrateRenderer(class_5614.class_5615 ctx){
		this.ctx = ctx;
	}

	@Override
	public CrateRenderState method_74335() {
		return new CrateRenderState();
	}

	@Override
	public void method_74331(CrateEntity blockEntity, CrateRenderState renderState, float tickProgress, class_243 cameraPos, @Nullable class_11683.class_11792 crumblingOverlay) {
		class_1937 world = blockEntity.method_10997();
		class_827.super.method_74331(blockEntity, renderState, tickProgress, cameraPos, crumblingOverlay);
		// The long from method_10063() is cast to int, so only its low 32 bits reach the seed.
		ctx.comp_4536().method_65598(renderState.renderState, blockEntity.getStack(), class_811.field_4319, world, null, (int)blockEntity.method_11016().method_10063());
		class_2680 state = world.method_8320(blockEntity.method_11016());
		if (!(state.method_26204() instanceof class_2189)) {
			renderState.hasLid = state.method_11654(class_2741.field_12537);
			// Count is copied only while the block is present; otherwise the previous count stays.
			renderState.count = blockEntity.count;
			renderState.light = world.method_22339(blockEntity.method_11016());
		}

	}

	@Override
	public void method_3569(CrateRenderState state, class_4587 matrices, class_11659 queue, class_12075 cameraState) {
		matrices.method_22903();

		if(state.hasLid) {
			// The item rises by MathUtil.range(count, 0, 1024, 0, 0.3) above a base of 0.2, so its
			// height follows the stored count.
			float range = MathUtil.range(state.count, 0f, 1024f, 0f, 0.3f);
			matrices.method_46416(0.5f, 0.2f + range, 0.5f);
			matrices.method_22905(0.75f, 0.75f, 0.75f);
			state.renderState.method_65604(matrices, queue, state.light * 17, class_4608.field_21444, 0);
		} else {
			// Without the flag, the item sits at the top face, and a scale of 1 keeps its full
			// size.
			matrices.method_46416(0.5f, 1f, 0.5f);
			matrices.method_22905(1f, 1f, 1f);
			state.renderState.method_65604(matrices, queue, state.light * 17, class_4608.field_21444, 0);
		}


		// One pop serves both branches because each branch pushes nothing extra.
		matrices.method_22909();
	}

}
