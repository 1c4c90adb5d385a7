/*
 * Defines a pedestal block whose state holds a two-value variant, a facing and an enabled flag,
 * paired with an ItemLootPedestalEntity that holds the item. Using the block with a non-empty
 * stack on an empty pedestal sets the flag and passes the item to the entity. Using it with an
 * empty stack clears the flag and asks the entity to give the item back. The flag then drives the
 * particles and the 15-or-0 signal outputs, while the variant and facing pick an outline from
 * shapes built once in the static block.
 */
package com.torveno.blocks.dungeon;

import com.mojang.serialization.MapCodec;
import com.torveno.blocks.VoxelTransform;
import com.torveno.blocks.properties.ModProperties;
import com.torveno.entities.block.ItemLootPedestalEntity;
import com.torveno.registries.ModEntities;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2398;
import net.minecraft.class_2415;
import net.minecraft.class_2470;
import net.minecraft.class_2586;
import net.minecraft.class_259;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2754;
import net.minecraft.class_2758;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

public class DungeonItemLootPedestal extends class_2237 {
    /**
     * Outline used whenever VARS is 1: a full-width base slab with a raised centre plate and four
     * corner posts.
     */
    private static final class_265 SHAPE_FLOOR;
    private static final class_265[] SHAPE_WALL;
    /**
     * VARS value 1 selects the floor shape and floor particles; any other value selects the wall
     * ones.
     */
    private static final class_2758 VARS = ModProperties.VARIATIONS_2;
    private static final class_2746 ENABLED = class_2741.field_12515;
    private static final class_2754<class_2350> FACING = class_2741.field_12481;

    public DungeonItemLootPedestal(class_4970.class_2251 settings) {
        super(settings);
        // Default state is the floor variant facing field_11043 and disabled, so a fresh block
        // shows no particles and emits 0.
        this.method_9590(this.method_9564().method_11657(VARS, 1).method_11657(FACING, class_2350.field_11043).method_11657(ENABLED, false));
    }

    /**
     * Rotation and mirroring only remap the facing; VARS and ENABLED carry over unchanged.
     */
    protected class_2680 method_9598(class_2680 state, class_2470 rotation) {
        return state.method_11657(class_2741.field_12481, rotation.method_10503(state.method_11654(class_2741.field_12481)));
    }

    protected class_2680 method_9569(class_2680 state, class_2415 mirror) {
        return state.method_11657(class_2741.field_12481, mirror.method_10343(state.method_11654(class_2741.field_12481)));
    }

    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
        // Particles appear only while ENABLED is set; the entity itself is not queried here.
        if (state.method_11654(ENABLED)) {
            if (state.method_11654(VARS) == 1) {
                floorParticles(world, pos, random);
            } else {
                wallParticles(world, pos, random);
            }
        }
    }

    private void floorParticles(class_1937 world, class_2338 pos, class_5819 random) {
        // X and Z land in [0.125, 0.75) and Y in [0.8, 1.18) from the block origin; for example, a
        // random value of 0.5 puts X at origin plus 0.4375. Each particle gets a downward velocity
        // of 0.12.
        double spawnX = pos.method_10263() + 0.125 + random.method_43058() * 0.625;
        double spawnY = pos.method_10264() + 0.8 + random.method_43058() * 0.38;
        double spawnZ = pos.method_10260() + 0.125 + random.method_43058() * 0.625;
        world.method_8406(class_2398.field_23190, spawnX, spawnY, spawnZ, 0.0, -0.12, 0.0);
    }

    private void wallParticles(class_1937 world, class_2338 pos, class_5819 random) {
        // The spread is narrower and higher than on the floor: X and Z in [0.25, 0.75) and Y in
        // [1.25, 1.5), so particles start above the block's own top and fall at 0.05.
        double spawnX = pos.method_10263() + 0.25 + random.method_43058() * 0.5;
        double spawnY = pos.method_10264() + 1.25 + random.method_43058() * 0.25;
        double spawnZ = pos.method_10260() + 0.25 + random.method_43058() * 0.5;
        world.method_8406(class_2398.field_23190, spawnX, spawnY, spawnZ, 0.0, -0.05, 0.0);
    }

    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        if (world.method_8321(pos) instanceof ItemLootPedestalEntity entity) {
            // Placing needs both an empty entity and a non-empty stack from method_6047, and the
            // state is flagged before placeItem runs. A full pedestal used with a non-empty stack
            // skips both branches and returns field_5811.
            if (entity.isEmpty() && !player.method_6047().method_7960()) {
                world.method_8501(pos, state.method_11657(ENABLED, true));
                entity.placeItem(player);
                return class_1269.field_5812;
            }

            // An empty stack always reaches takeItem, even on an empty pedestal, where the flag is
            // simply set false again.
            if (player.method_6047().method_7960()) {
                world.method_8501(pos, state.method_11657(ENABLED, false));
                entity.takeItem(player);
                return class_1269.field_5812;
            }
        }

        // Also reached when the block entity at pos is missing or of another type.
        return class_1269.field_5811;
    }

    protected MapCodec<? extends class_2237> method_53969() {
        return method_54094(DungeonItemLootPedestal::new);
    }

    @Nullable
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new ItemLootPedestalEntity(pos, state);
    }

    @Nullable
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // A ticker is returned only when the requested type matches ModEntities.itemLootPedestal,
        // and each tick goes to ItemLootPedestalEntity.tick.
        return method_31618(type, ModEntities.itemLootPedestal, ItemLootPedestalEntity::tick);
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(VARS, FACING, ENABLED);
    }

    @Nullable
    public class_2680 method_9605(class_1750 ctx) {
        // Only FACING comes from the placement context; VARS keeps its default of 1, so a placed
        // block is the floor variant unless its state is changed elsewhere.
        return this.method_9564().method_11657(FACING, ctx.method_8042());
    }

    protected boolean method_9506(class_2680 state) {
        return state.method_11654(ENABLED);
    }

    protected int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        // Gives 15 toward every direction while enabled, whatever FACING is.
        return state.method_11654(ENABLED) ? 15 : 0;
    }

    protected int method_9603(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        if (state.method_11654(ENABLED)) {
            // Unlike method_9524, this gives 15 only toward the single direction equal to FACING.
            return state.method_11654(FACING) == direction ? 15 : 0;
        } else {
            return 0;
        }
    }

    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        if (state.method_11654(VARS) == 1) {
            return SHAPE_FLOOR;
        } else {
            // Facings outside the four handled cases fall through to the class_259.method_1077
            // shape.
            class_2350 facing = state.method_11654(FACING);
            switch(facing) {
                case field_11043:
                    return SHAPE_WALL[0];
                case field_11034:
                    return SHAPE_WALL[1];
                case field_11035:
                    return SHAPE_WALL[2];
                case field_11039:
                    return SHAPE_WALL[3];
                default:
                    return class_259.method_1077();
            }
        }
    }

    static {
        SHAPE_FLOOR = class_259.method_17786(
                class_259.method_1081(0.0, 0.0, 0.0 , 1, 0.25, 1),
                new class_265[] {
                        class_259.method_1081(0.125, 0.25, 0.125, 0.875, 0.5, 0.875),
                        class_259.method_1081(0.0625, 0.25, 0.0625 , 0.3125, 0.75, 0.3125),
                        class_259.method_1081(0.6875, 0.25, 0.0625 , 0.9375, 0.75, 0.3125),
                        class_259.method_1081(0.0625, 0.25, 0.6875 , 0.3125, 0.75, 0.9375),
                        class_259.method_1081(0.6875, 0.25, 0.6875 , 0.9375, 0.75, 0.9375)
                }
        );
        SHAPE_WALL = new class_265[4];
        // Modelled for field_11043; the top two boxes reach to z -0.0625 and -0.125, beyond the
        // block's own bounds on that side.
        SHAPE_WALL[0] = class_259.method_17786(
                class_259.method_1081(0.1875, 0 , 0     , 0.8125, 0.125 , 0.625),
                new class_265[] {
                        class_259.method_1081(0.25 , 0.125 , 0     , 0.75    , 0.625 , 0.5),
                        class_259.method_1081(0.25 , 0.5   , 0.5   , 0.75    , 0.625 , 0.875),
                        class_259.method_1081(0.125, 0.625 , 0.25  , 0.875   , 0.75  , 0.5625),
                        class_259.method_1081(0    , 0.625 , -0.0625, 1       , 0.875 , 0.25),
                        class_259.method_1081(0    , 0.875 , -0.125, 1       , 1     , 0),
                }
        );
        // The other facings are rotations of index 0 through VoxelTransform, so any change to
        // index 0 carries over to all three. The index order must match the switch in method_9530.
        SHAPE_WALL[1] = VoxelTransform.rotate90(SHAPE_WALL[0]);
        SHAPE_WALL[2] = VoxelTransform.rotate180(SHAPE_WALL[0]);
        SHAPE_WALL[3] = VoxelTransform.rotate270(SHAPE_WALL[0]);
    }
}
