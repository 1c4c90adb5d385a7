/*
 * A torch block whose FUEL burns down over random ticks while it is LIT, which darkens its tint
 * and lowers the value returned by its settings' state function until the torch goes out and may
 * be removed. Each random tick runs its steps in a fixed order: method_8419 may put the flame out,
 * then fuel may drop, then a spent torch may vanish. Through method_55766, an empty
 * class_1802.field_8162 hand picks the torch up as a ModItems.torch stack, class_1802.field_8884
 * relights it and scorpion_sword refuels it.
 */
package com.torveno.blocks;

import com.torveno.blocks.properties.ModProperties;
import com.torveno.blocks.render.ITintedBlock;
import com.torveno.blocks.render.TintUtil;
import com.torveno.registries.ModComponents;
import com.torveno.registries.ModItems;

import java.awt.Color;

import net.minecraft.class_10225;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2398;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2758;
import net.minecraft.class_3218;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

public class TorchBlock extends class_2248 implements ITintedBlock {
    protected static final class_265 SHAPE;

    private static final class_2758 FUEL = ModProperties.TORCH_FUEL;
    private static final class_2746 LIT = class_2741.field_12548;
    /**
     * Holds one blend entry between orange and black for each FUEL value, so getTint can index it
     * directly by fuel. A 16-value property gives 16 entries, with indices 0 to 15.
     */
    private static final int[] rgb = TintUtil.buildBlend(Color.orange.getRGB(), Color.black.getRGB(), FUEL.method_11898().size());

    public TorchBlock(class_4970.class_2251 settings) {
        // The function given to method_9631 returns the current FUEL while the torch is LIT and 0
        // when it is unlit, so an unlit torch gives 0 whatever fuel it has.
        super(settings.method_9631((state) -> {
            if (state.method_11654(LIT))
                return state.method_11654(FUEL);

            return 0;
        }).method_9640());

        this.method_9590(this.method_9564()
                .method_11657(FUEL, 15)
                .method_11657(LIT, false));
    }


    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
        if (state.method_11654(LIT)) {
            double d = pos.method_10263() + 0.5;
            double e = pos.method_10264() + 0.7;
            double f = pos.method_10260() + 0.5;
            world.method_8406(class_2398.field_11240, d, e, f, 0.0, 0.01f, 0.0);
            world.method_8406(class_2398.field_22247, d, e, f, 0.0, 0.18f, 0.0);
            world.method_8406(class_2398.field_11251, d, e, f, 0.0, 0.038f, 0.0);
        }
    }

    // Only torches with fuel left receive random ticks
    public boolean method_9542(class_2680 state) {
        return state.method_11654(FUEL) != 0;
    }

    /**
     * The fuel step reads the state the wet step left, so a flame put out by rain stays out; the
     * other steps read the state from the start of the tick.
     */
    @Override
    public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        playSounds(state, world, pos, random);
        isGettingWet(state, world, pos, random);
        fuelConsumption(world.method_8320(pos), world, pos, random);
        updateState(state, world, pos, random);
    }

    private void playSounds(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        if (state.method_11654(LIT) && random.method_43048(18) == 0) {
        }
    }

    private void isGettingWet(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // method_8419() is tested first, so no Dice.d4 roll is made when it is false, and an unlit
        // torch is left unchanged.
        if (world.method_8419() && Dice.d4(random) == 1 && state.method_11654(LIT)) {
            world.method_8501(pos, state.method_11657(LIT, false));
        }
    }

    private void fuelConsumption(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        if (state.method_11654(LIT)) {
            int fuel = state.method_11654(FUEL);
            // Below 5 fuel, a unit is used only on a Dice.d100 roll of 1, and from 5 up a Dice.d20
            // roll of 1 is enough. For example, fuel 5 drops to 4 on a d20 hit and from then on
            // needs d100 hits.
            if (fuel < 5) {
                if (Dice.d100(random) == 1) {
                    // The last unit sets FUEL to 0 and LIT to false in a single write, so after
                    // this step the torch is never lit with zero fuel.
                    if (fuel == 1) {
                        world.method_8501(pos, state.method_11657(FUEL, 0).method_11657(LIT, false));
                    } else {
                        world.method_8501(pos, state.method_11657(FUEL, fuel - 1));
                    }
                }
            } else if (Dice.d20(random) == 1) {
                world.method_8501(pos, state.method_11657(FUEL, fuel - 1));
            }
        }
    }

    private void updateState(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // Reads the state from the start of the tick: a lit torch with no fuel is put out, and a
        // torch with zero fuel is removed with method_22352(pos, false) on a Dice.d20 roll of 1.
        if (state.method_11654(LIT) && state.method_11654(FUEL) == 0) {
            world.method_8501(pos, state.method_11657(LIT, false));
        }

        if (state.method_11654(FUEL) == 0 && Dice.d20(random) == 1) {
            world.method_22352(pos, false);
        }
    }

    @Override
    public class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // When player.field_6266 is null, nothing is read or changed and class_1269.field_5814 is
        // returned.
        if (player.field_6266 == null) return class_1269.field_5814;

        class_1799 heldItem = player.method_5998(player.field_6266);
        class_1792 item = heldItem.method_7909();
        class_1269 actionResult;

        // Picks the torch up: a ModItems.torch stack takes the block's FUEL and LIT as components
        // and replaces the item in that hand, and then the block is removed.
        if (item == class_1802.field_8162) {
            class_1799 torch = ModItems.torch.method_7854();
            torch.method_57379(ModComponents.FUEL, state.method_11654(FUEL));
            torch.method_57379(ModComponents.LIT, state.method_11654(LIT));

            player.method_6122(player.field_6266, torch);
            world.method_22352(pos, false);
            actionResult = class_1269.field_5812;
        } else {
            actionResult = class_1269.field_5811;
            if (item == class_1802.field_8884) {
                actionResult = flintAndSteel(state, world, pos);
            }
            if (item == ModItems.scorpion_sword) {
                actionResult = updateFuel(state, world, pos);
            }
        }

        return actionResult;
    }

    private class_1269 updateFuel(class_2680 state, class_1937 world, class_2338 pos) {
        // Sets FUEL to size()-1 of its value list whether or not the torch is lit; for a 16-value
        // property that is 15, the same as the constructor's default.
        world.method_8501(pos, state.method_11657(FUEL, FUEL.method_11898().size() - 1));
        return class_1269.field_5812;
    }

    private class_1269 flintAndSteel(class_2680 state, class_1937 world, class_2338 pos) {
        // Only an unlit torch changes state, and relighting leaves FUEL as it is. The method
        // returns field_5812 when it lights the torch and field_5811 otherwise.
        if (!state.method_11654(LIT)) {
            world.method_8501(pos, state.method_11657(LIT, true));
            return class_1269.field_5812;
        }

        return class_1269.field_5811;
    }

    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return SHAPE;
    }

    @Override
    protected class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        // Only an update from class_2350.field_11033 that fails the method_9558 check turns the
        // block into class_2246.field_10124's default state; every other update goes to the
        // superclass.
        return direction == class_2350.field_11033 && !this.method_9558(state, world, pos) ? class_2246.field_10124.method_9564() : super.method_9559(state, world, tickView, pos, direction, neighborPos, neighborState, random);
    }

    protected boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        return method_20044(world, pos.method_10074(), class_2350.field_11036);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // FUEL and LIT must be added to the builder for the constructor's method_11657 calls and
        // for every method_11654 read in this class to work.
        super.method_9515(builder.method_11667(FUEL, LIT));
    }

    @Override
    public int getTint(class_2680 state, int tintIndex) {
        // Only tint index 1 is coloured, and every other index returns -1. An unlit torch uses
        // rgb[0], the same entry as zero fuel, while a lit torch uses rgb[FUEL].
        if (tintIndex == 1) {
            if (state.method_11654(LIT)) {
                return rgb[state.method_11654(FUEL)];
            } else {
                return rgb[0];
            }
        } else {
            return -1;
        }
    }

    static {
        // A column 0.125 wide, running from 0.4375 to 0.5625 and centred in the block, and 0.625
        // high.
        SHAPE = class_259.method_1081(0.4375, 0.0, 0.4375, 0.5625, 0.625, 0.5625);
    }
}
