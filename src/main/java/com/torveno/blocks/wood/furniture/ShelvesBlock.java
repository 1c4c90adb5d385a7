/*
 * Defines a wall shelf block with two item slots held by a ShelvesEntity. Using the block works
 * out which half of the shelf was hit and swaps the player's stack with slot 0 or 1. It then marks
 * the entity dirty and sends a block update so the change is saved and shown. The shelf faces away
 * from the player who places it. Its shape is chosen from four rotations of one north-facing
 * model.
 */
package com.torveno.blocks.wood.furniture;

import com.mojang.serialization.MapCodec;
import com.torveno.blocks.VoxelTransform;
import com.torveno.blocks.properties.LinSeedPaintable;
import com.torveno.blocks.properties.ModProperties;
import com.torveno.blocks.render.ITintedBlock;
import com.torveno.entities.block.ShelvesEntity;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2415;
import net.minecraft.class_243;
import net.minecraft.class_2470;
import net.minecraft.class_2586;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2754;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

public class ShelvesBlock extends class_2237 implements ITintedBlock {
  /**
   * Indexed north, east, south, west to match the switch in method_9530.
   */
  private static final class_265[] SHAPE;
  private static final class_2754<class_2350> FACING;
  private static final class_2754<LinSeedPaintable> PAINT;

  static{
    SHAPE = new class_265[4];
    // North model: a board at height 0.25 to 0.375 covering the z half from 0.5 to 1, with
    // brackets under each end at x 0 to 0.125 and 0.875 to 1.
    SHAPE[0] = class_259.method_17786(class_259.method_1081(0, 0.25, 0.5, 1, 0.375, 1),
        class_259.method_1081(0.875, 0.125, 0.6875, 1, 0.25, 0.8125),
        class_259.method_1081(0.875, 0, 0.8125, 1, 0.25, 1),
        class_259.method_1081(0, 0, 0.8125, 0.125, 0.25, 1),
        class_259.method_1081(0, 0.125, 0.6875, 0.125, 0.25, 0.8125)
    );
    SHAPE[1] = VoxelTransform.rotate90(SHAPE[0]);
    SHAPE[2] = VoxelTransform.rotate180(SHAPE[0]);
    SHAPE[3] = VoxelTransform.rotate270(SHAPE[0]);
  }
  static {
    // Static blocks run top to bottom at class load, so FACING and PAINT are set before any
    // constructor or state builder reads them.
    FACING = class_2741.field_12481;
    PAINT = ModProperties.LINSEED_PAINT;
  }

  public ShelvesBlock(class_4970.class_2251 settings) {
    super(settings);
    // Default state faces north and is unpainted.
    this.method_9590(this.method_9564()
      .method_11657(FACING, class_2350.field_11043)
      .method_11657(PAINT, LinSeedPaintable.NONE)
    );
  }

  @Override
  protected class_2680 method_9598(class_2680 state, class_2470 rotation) {
    // Turns the facing with the block's rotation, for example north becomes east after a clockwise
    // quarter turn.
    return state.method_11657(FACING, rotation.method_10503(state.method_11654(FACING)));
  }

  @Override
  protected class_2680 method_9569(class_2680 state, class_2415 mirror) {
    return state.method_11657(FACING, mirror.method_10343(state.method_11654(FACING)));
  }

  @Override
  protected MapCodec<? extends class_2237> method_53969() {
    // The codec rebuilds the block through the same constructor, so it needs no fields beyond the
    // settings.
    return method_54094(ShelvesBlock::new);
  }

  @Override
  protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
    // Pick the slot by which half of the shelf was hit
    class_243 offset = pos.method_46558().method_1020(hit.method_17784());
    // Offset is centre minus hit point. On a north or south facing shelf the x half decides: with
    // pos x 10, the centre is 10.5, so a hit at 10.2 gives 0.3 > 0, slot is true and stack 0 is
    // used. On an east or west facing shelf the z component decides in the same way.
    boolean slot = state.method_11654(class_2741.field_12481).method_10166() == class_2350.class_2351.field_11051 ?
      offset.field_1352 > 0 : offset.field_1350 > 0;
    // If no ShelvesEntity is present the use passes through unhandled.
    if(world.method_8321(pos) instanceof ShelvesEntity shelves) {
      if(slot) {
        shelves.swapStack(0, player);
      } else {
        shelves.swapStack(1, player);
      }
      // Must run after the swap so the new contents are saved and sent out.
      handleInteraction(shelves, world, pos, state);
      return class_1269.field_5812;
    }
    return class_1269.field_5811;
  }

  private void handleInteraction(ShelvesEntity shelves, class_1937 world, class_2338 pos, class_2680 state) {
    // Marks the entity as changed so the swapped stacks are written out.
    shelves.method_5431();
    // Sends a block update with the same old and new state, so clients refresh the shelf contents
    // even though the state itself did not change.
    world.method_8413(pos, state, state, 0);
  }

  @Override
  protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
    builder.method_11667(FACING, PAINT);
  }

  @Override
  public class_2680 method_9605(class_1750 context) {
    // The shelf faces opposite to the player's look, so it points back toward the person placing
    // it.
    return this.method_9564()
      .method_11657(FACING, context.method_8042().method_10153());
  }

  @Override
  protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
    return switch (state.method_11654(FACING)) {
      case field_11043 -> SHAPE[0];
      case field_11034 -> SHAPE[1];
      case field_11035 -> SHAPE[2];
      case field_11039 -> SHAPE[3];
      default -> class_259.method_1077();
    };
  }

  @Nullable
  @Override
  public class_2586 method_10123(class_2338 pos, class_2680 state) {
    // Each shelf gets a fresh ShelvesEntity that holds its two slots.
    return new ShelvesEntity(pos, state);
  }
}
