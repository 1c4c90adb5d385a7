/*
 * Defines a lantern block whose state holds an OXIDATION stage and a LIT flag, starting at stage 0
 * and unlit. While OXIDATION is below 3, the tick path runs setOxidation, which may advance the
 * stage by chance. Using the block while holding class_1802.field_8162 flips LIT, and the settings
 * callback maps LIT to 12 or 0. method_9530 returns one fixed shape for every state, built in the
 * static block.
 */
package com.torveno.blocks.metal.lights;

import com.zennolor.math.MathUtil;
import com.torveno.blocks.Dice;
import com.torveno.blocks.properties.ModProperties;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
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
import net.minecraft.class_4970;
import net.minecraft.class_5819;

public class MetalLantern extends class_2248 {
    private static final class_265 SHAPE;
    /**
     * Reused from ModProperties rather than created here; this class treats 3 as the final stage
     * and never writes a value above it.
     */
    private static final class_2758 OXIDATION = ModProperties.OXIDATION;
    private static final class_2746 LIT;

    public MetalLantern(class_4970.class_2251 settings) {
        // The callback given to settings maps each state to 12 when LIT is true and to 0
        // otherwise, so that value follows LIT with no extra bookkeeping.
        super(settings.method_9631(state -> state.method_11654(LIT) ? 12 : 0));
        // Both properties set here are the ones added in method_9515.
        this.method_9590(this.method_9564().method_11657(LIT, false).method_11657(OXIDATION, 0));
    }

    // Only keeps ticking until fully oxidized
    public boolean method_9542(class_2680 state) {
        // Stages 0, 1 and 2 return true and stage 3 returns false, so the capped stage ends the
        // progression.
        return state.method_11654(OXIDATION) < 3;
    }

    @Override
    public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        setOxidation(state, world, pos, random);
    }

    // Usually advances oxidation by one step, occasionally jumps straight to full oxidation
    private void setOxidation(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // This uses two rolls. If the first passes, the stage rises by one, capped through
        // MathUtil.min: stage 2 gives min(3, 3) = 3. The second roll is tried only when the first
        // fails, and it jumps straight to 3. If both fail, nothing is written. Each write starts
        // from the current state, so LIT keeps its value.
        if (Dice.d100(random, 3) <= 9)
            world.method_8501(pos, state.method_11657(OXIDATION, MathUtil.min(state.method_11654(OXIDATION) + 1, 3)));
        else if (Dice.d100(random, 5) <= 9)
            world.method_8501(pos, state.method_11657(OXIDATION, 3));
    }

    @Override
    public class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // The field is checked for null before it is used to fetch the held stack; with no value
        // the method falls through to field_5811.
        if (player.field_6266 != null) {
            class_1799 heldItem = player.method_5998(player.field_6266);
            class_1792 item = heldItem.method_7909();
            // Only this exact item toggles LIT, and each matching use flips LIT from its current
            // value. The held stack is read but not changed.
            if (item == class_1802.field_8162) {
                world.method_8501(pos, state.method_11657(LIT, !state.method_11654(LIT)));
                return class_1269.field_5812;
            }
        }
        // Any other item, or none, returns field_5811 rather than field_5812 and leaves the state
        // untouched.
        return class_1269.field_5811;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Both properties must be listed here for the defaults set in the constructor to be valid.
        builder.method_11667(LIT, OXIDATION);
    }

    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 ctx) {
        return SHAPE;
    }
    
    static {
        // Boxes are in block units from 0 to 1. There is a base slab from 0.3125 to 0.6875 across
        // and 0.0625 high, and a top plate from 0.4375 to 0.5 with a small cap above it up to
        // 0.5625. Four corner posts and inner cores run between heights 0.0625 and 0.4375.
        SHAPE = class_259.method_17786(class_259.method_1081(0.3125, 0.0, 0.3125, 0.6875, 0.0625, 0.6875), new class_265[]{
            class_259.method_1081(0.3125, 0.4375, 0.3125, 0.6875, 0.5, 0.6875), 
            class_259.method_1081(0.4375, 0.5, 0.4375, 0.5625, 0.5625, 0.5625), 
            class_259.method_1081(0.3125, 0.0625, 0.3125, 0.375, 0.4375, 0.375), 
            class_259.method_1081(0.625, 0.0625, 0.3125, 0.6875, 0.4375, 0.375), 
            class_259.method_1081(0.3125, 0.0625, 0.625, 0.375, 0.4375, 0.6875), 
            class_259.method_1081(0.625, 0.0625, 0.625, 0.6875, 0.4375, 0.6875), 
            class_259.method_1081(0.375, 0.0625, 0.375, 0.625, 0.4375, 0.625),
            class_259.method_1081(0.375, 0.0625, 0.375, 0.625, 0.4375, 0.625),
            class_259.method_1081(0.34375, 0.0625, 0.34375, 0.65625, 0.4375, 0.65625),
        });
        LIT = class_2741.field_12548;
    }
}
