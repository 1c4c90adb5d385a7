/*
 * Draws a pedestal block entity's single item in one of two styles chosen by the block's
 * VARIATIONS_2 value. method_74331 seeds the item state from the position hash. When the block
 * state is not the default state of class_2246.field_10124, it also copies the variation, the
 * field_12481 facing and the light. method_3569 spins the item about one axis for variation 1 and
 * otherwise tilts it by 67.5 degrees according to the facing.
 */
package com.torveno.entity.render.renderer;

import com.zennolor.math.MathUtil;
import com.torveno.blocks.properties.ModProperties;
import com.torveno.entities.block.ItemLootPedestalEntity;
import com.torveno.entity.render.renderstates.ItemLootPedestalRenderState;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11659;
import net.minecraft.class_11683;
import net.minecraft.class_12075;
import net.minecraft.class_156;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_4587;
import net.minecraft.class_4608;
import net.minecraft.class_5614;
import net.minecraft.class_7833;
import net.minecraft.class_811;
import net.minecraft.class_827;

import org.jetbrains.annotations.Nullable;

@Environment(EnvType.CLIENT)
public class ItemLootPedestalRender implements class_827<ItemLootPedestalEntity, ItemLootPedestalRenderState> {
	private final class_5614.class_5615 ctx;

	public ItemLootPedestalRender(class_5614.class_5615 ctx){
		this.ctx = ctx;
	}

	@Override
	public ItemLootPedestalRenderState method_74335() {
		return new ItemLootPedestalRenderState();
	}

	@Override
	public void method_74331(ItemLootPedestalEntity blockEntity, ItemLootPedestalRenderState renderState, float tickProgress, class_243 cameraPos, @Nullable class_11683.class_11792 crumblingOverlay) {
		class_1937 world = blockEntity.method_10997();
		class_827.super.method_74331(blockEntity, renderState, tickProgress, cameraPos, crumblingOverlay);
		// The long position hash is cast to int before it is used as the item seed.
		ctx.comp_4536().method_65598(renderState.renderState, blockEntity.getStack(), class_811.field_4319, world, null, (int)blockEntity.method_11016().method_10063());
		class_2680 state = world.method_8320(blockEntity.method_11016());

		// Compares by identity against the default state of class_2246.field_10124. Any other
		// state refreshes var, facing and light.
		if(state != class_2246.field_10124.method_9564()) {
			renderState.var = state.method_11654(ModProperties.VARIATIONS_2);
			renderState.facing = state.method_11654(class_2741.field_12481);
			renderState.light = world.method_22339(blockEntity.method_11016());
		}

	}

	@Override
	public void method_3569(ItemLootPedestalRenderState state, class_4587 matrices, class_11659 queue, class_12075 cameraState) {
		// Any variation other than 1 uses the tilted style.
		if(state.var == 1){
			renderVar1(state, matrices, queue, cameraState);
		} else {
			renderVar2(state, matrices, queue, cameraState);
		}
	}

	private void renderVar1(ItemLootPedestalRenderState state, class_4587 matrices, class_11659 queue, class_12075 cameraState){
		matrices.method_22903();

		matrices.method_46416(0.5f, 0.75f, 0.5f);
		matrices.method_22905(0.5f, 0.5f, 0.5f);

		// The angle comes from method_658() divided by 1000 and passed through
		// MathUtil.clampAngle, not from tickProgress, so the spin follows a clock.
		float currentTime = class_156.method_658() / 1000f;
		float angle = MathUtil.clampAngle(currentTime);

		// The rotation is applied after the translation and scale, so the item spins in place at
		// the pedestal's center.
		matrices.method_22907(class_7833.field_40716.rotationDegrees(angle));

		state.renderState.method_65604(matrices, queue, state.light*17, class_4608.field_21444, 0);

		matrices.method_22909();
	}

	private void renderVar2(ItemLootPedestalRenderState state, class_4587 matrices, class_11659 queue, class_12075 cameraState){
		matrices.method_22903();

		// The tilted style sits at 0.8, a little higher than the spinning style at 0.75.
		matrices.method_46416(0.5f, 0.8f, 0.5f);
		matrices.method_22905(0.5f, 0.5f, 0.5f);

		// A null facing skips every rotation and draws the item untilted.
		if(state.facing != null) {
			switch (state.facing) {
				// field_11043 and field_11035 tilt by 67.5 degrees about two different axes,
				// field_40713 and field_40714.
				case field_11043 -> {
					matrices.method_22907(class_7833.field_40713.rotationDegrees(67.5f));
				}
				case field_11035 -> {
					matrices.method_22907(class_7833.field_40714.rotationDegrees(67.5f));
				}
				// For field_11034 and field_11039, the item is first turned 90 degrees about
				// field_40716. The 67.5-degree tilt that follows acts in that turned frame.
				case field_11034 -> {
					matrices.method_22907(class_7833.field_40716.rotationDegrees(90f));
					matrices.method_22907(class_7833.field_40714.rotationDegrees(67.5f));
				}
				case field_11039 -> {
					matrices.method_22907(class_7833.field_40716.rotationDegrees(90f));
					matrices.method_22907(class_7833.field_40713.rotationDegrees(67.5f));
				}
				// Other facing values leave the item untilted, the same as a null facing.
				default -> {
				}
			}
		}

		state.renderState.method_65604(matrices, queue, state.light * 17, class_4608.field_21444, 0);

		matrices.method_22909();
	}

}
