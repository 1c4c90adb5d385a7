/*
 * Defines a sittable stool block that can be waterlogged and painted. Right-clicking on the server
 * either refuses, unseats non-player riders or spawns a SitEntity seat at this stool's height and
 * mounts the player on it. Breaking the block discards every SitEntity found inside its box. The
 * shape is the same for every state, and mobs are never allowed to path through it.
 */
package com.torveno.blocks.wood.furniture;

import com.torveno.blocks.properties.LinSeedPaintable;
import com.torveno.blocks.properties.ModProperties;
import com.torveno.blocks.render.ITintedBlock;
import com.torveno.entities.block.SitEntity;
import com.torveno.registries.ModEntities;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_10;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2464;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2754;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_3730;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

public class Stool extends class_2248 implements ITintedBlock {
  /**
   * Four legs 0.375 tall stand under a seat slab that tops out at 0.5.
   */
  private static final class_265 shape = class_259.method_17786(
    class_259.method_1081(0.6875, 0.0, 0.1875, 0.8125, 0.375, 0.3125),
    class_259.method_1081(0.1875, 0.0, 0.1875, 0.3125, 0.375, 0.3125),
    class_259.method_1081(0.6875, 0.0, 0.6875, 0.8125, 0.375, 0.8125),
    class_259.method_1081(0.1875, 0.0, 0.6875, 0.3125, 0.375, 0.8125),
    class_259.method_1081(0.125, 0.375, 0.125, 0.875, 0.5, 0.875));

  private static final class_2754<LinSeedPaintable> PAINT = ModProperties.LINSEED_PAINT;
  private static final class_2746 WATERLOGGED = class_2741.field_12508;
  /**
   * Vertical offset above the block's base where the seat entity spawns, so riders sit at this
   * height.
   */
  private final float height;

  public Stool(class_4970.class_2251 settings, float height) {
    super(settings);
    // Starts unpainted and dry, and both properties are registered in method_9515.
    method_9590(this.method_9564().method_11657(PAINT, LinSeedPaintable.NONE).method_11657(WATERLOGGED, false));
    this.height = height;
  }

  @Override
  protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
    builder.method_11667(PAINT, WATERLOGGED);
  }

  @Override
  protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
    return shape;
  }

  @Override
  public class_2680 method_9605(class_1750 ctx) {
    class_3610 fluidState = ctx.method_8045().method_8316(ctx.method_8037());

    // Only water counts: the stool is waterlogged when the fluid at the placement spot is water,
    // and any other fluid leaves it dry.
    return this.method_9564().method_11657(WATERLOGGED, fluidState.method_15772() == class_3612.field_15910);
  }

  @Override
  public class_3610 method_9545(class_2680 state) {
    // A waterlogged stool reports still water as its fluid, and otherwise defers to the parent.
    return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
  }

  public class_2464 method_9604(class_2680 state) {
    // Renders through the block model.
    return class_2464.field_11458;
  }

  @Override
  protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
    // The client side only acknowledges the use, and seats are spawned only on the server.
    if (world.method_8608()) return class_1269.field_21466;
    // Spectators and sneaking players cannot sit.
    if (player.method_7325() || player.method_5715()) return class_1269.field_5814;
    // Only seat entities inside this block's box that currently carry a rider are collected.
    List<SitEntity> active = world.method_8390(SitEntity.class, new class_238(pos), class_1297::method_5782);
    List<class_1297> passengers = new ArrayList<>();
    // Records the first passenger of each occupied seat.
    active.forEach(seat -> passengers.add(seat.method_31483()));
    // If a player already sits here the use fails, so a second player cannot take the stool.
    if (!active.isEmpty() && passengers.stream().anyMatch(class_1297::method_31747)) {
      return class_1269.field_5814;
    } else if (!active.isEmpty()) {
      // Non-player riders are unseated instead, which frees the stool without seating the clicking
      // player on that use.
      passengers.forEach(class_1297::method_5848);
      return class_1269.field_5812;
    } else {
      if (sitEntity(world, pos, state, player) == class_1269.field_5812) {
        return class_1269.field_5812;
      }
    }

    return class_1269.field_21466;
  }

  protected class_1269 sitEntity(class_1937 world, class_2338 pos, class_2680 state, class_1297 entityToSit) {
    // With pos (10, 64, -3) and height 0.5, the seat spawns at (10.5, 64.5, -2.5), centred on the
    // block.
    double posX = pos.method_10263() + 0.5;
    double posY = pos.method_10264() + height;
    double posZ = pos.method_10260() + 0.5;
    float yaw = entityToSit.method_36454();
    // Each call creates a new seat entity rather than reusing one.
    SitEntity seat = ModEntities.sitAbleEntity.method_5883(world, class_3730.field_16470);
    seat.method_5808(posX, posY, posZ, yaw, 0);
    seat.method_5875(true);
    seat.method_5803(true);
    seat.method_5648(false);
    seat.method_5684(true);
    // The rider is turned and mounted only if the seat actually spawned; otherwise the result
    // signals no success.
    if (world.method_8649(seat)) {
      // Aligns the rider's yaw, body and head to the angle the seat was spawned with.
      entityToSit.method_36456(yaw);
      entityToSit.method_5636(yaw);
      entityToSit.method_5847(yaw);
      // Mounts the rider on the new seat, with both flags passed as true.
      entityToSit.method_5873(seat, true, true);
      return class_1269.field_5812;
    }
    return class_1269.field_21466;
  }

  @Override
  protected boolean method_9516(class_2680 state, class_10 type) {
    // Mobs never treat a stool as passable when pathfinding.
    return false;
  }

  /**
   * Removes the seats inside this block's box, not the one sitEntity stored last.
   */
  public void method_9585(class_1936 world, class_2338 pos, class_2680 state) {
    // Matches every SitEntity in the box, occupied or not.
    world.method_8390(SitEntity.class, new class_238(pos), seat -> true).forEach(SitEntity::method_31472);
  }
}
