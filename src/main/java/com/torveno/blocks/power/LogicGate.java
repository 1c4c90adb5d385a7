/*
 * Defines a two-input gate block on class_2312 whose state holds field_11177, field_10911 and a
 * MODE of AND or XOR. method_9990 reads two side inputs by calling method_9991 with field_11177
 * swapped to two derived directions, then combines them according to MODE. update compares that
 * result with field_10911, writes a change with flag 2 and then calls method_9997. update runs
 * from the scheduled tick in method_9588 and right after a mode change. method_9998 queues a tick
 * unless one is already pending for this block at pos.
 */
package com.torveno.blocks.power;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_1953;
import net.minecraft.class_2248;
import net.minecraft.class_2312;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2754;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3542;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

public class LogicGate extends class_2312 {
    /**
     * Stored in the block state under the name "mode" and serialized through
     * GateMode.method_15434.
     */
    public static final class_2754<GateMode> MODE = class_2754.method_11850("mode", GateMode.class);

    public LogicGate(class_4970.class_2251 settings) {
        super(settings);
        // The gate starts facing class_2350.field_11043, unpowered, in AND mode.
        this.method_9590(this.method_9564().method_11657(field_11177, class_2350.field_11043).method_11657(field_10911, false).method_11657(MODE, GateMode.AND));
    }

    protected MapCodec<? extends class_2312> method_53969() {
        return null;
    }

    protected int method_9992(class_2680 state) {
        // The value is 2 for every state, regardless of MODE or power.
        return 2;
    }

    protected int method_9993(class_1922 world, class_2338 pos, class_2680 state) {
        // Output is all or nothing: 15 when field_10911 is set and 0 otherwise, so input strengths
        // never pass through.
        return state.method_11654(field_10911) ? 15 : 0;
    }

    // Combines the two side inputs according to the selected mode
    protected boolean method_9990(class_1937 world, class_2338 pos, class_2680 state) {
        // A copy of state with field_11177 replaced is passed, so method_9991 samples a side
        // instead of the front; the real block state is never written here. Any strength above 0
        // counts as on.
        boolean side1 = this.method_9991(world, pos, state.method_11657(field_11177, state.method_11654(field_11177).method_10170())) > 0;
        boolean side2 = this.method_9991(world, pos, state.method_11657(field_11177, state.method_11654(field_11177).method_10160())) > 0;
        
        // AND returns true only for (on, on), and XOR returns true for (on, off) or (off, on).
        // Every other combination, including both inputs off, falls through to false.
        if (state.method_11654(MODE) == GateMode.AND && side1 && side2) {
            return true;
        } else if (state.method_11654(MODE) == GateMode.XOR && side1 != side2) {
            return true;
        }
        return false;
    }

    @Override
    public class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // Only players whose method_31549 result has field_7476 set can switch modes; for everyone
        // else nothing changes.
        if (!player.method_31549().field_7476) {
           return class_1269.field_5811;
        } else {
           // The reassigned state is the one that the pitch choice, the write and update all use,
           // so each of them sees the new MODE, not the one that was clicked.
           state = state.method_28493(MODE);
           world.method_8396(player, pos, class_3417.field_14762, class_3419.field_15245, 0.3F, state.method_11654(MODE) == GateMode.XOR ? 0.55F : 0.5F);
           world.method_8652(pos, state, 2);
           // The gate is recomputed at once instead of waiting for a tick, so the output matches
           // the new mode within the same interaction.
           this.update(world, pos, state);
           return class_1269.field_5812;
        }
    }

    protected void method_9998(class_1937 world, class_2338 pos, class_2680 state) {
        // The pending check keeps repeated calls from queueing more than one tick at pos.
        if (!world.method_8397().method_8677(pos, this)) {
           world.method_64311(pos, this, 2, class_1953.field_9314);
        }
        
     }

    private void update(class_1937 world, class_2338 pos, class_2680 state) {
        // A write happens only when the computed value and field_10911 differ, so a gate in a
        // steady state rewrites nothing.
        boolean main = this.method_9990(world, pos, state);
        boolean powered = state.method_11654(field_10911);

        if (powered && !main)
            world.method_8652(pos, state.method_11657(field_10911, false), 2);
        else if (!powered && main)
            world.method_8652(pos, state.method_11657(field_10911, true), 2);
        
        // This call is reached on every update, whether or not field_10911 changed.
        this.method_9997(world, pos, state);
     }

    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        this.update(world, pos, state);
    }
    
    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // MODE must be listed here for the constructor's default to be valid.
        builder.method_11667(field_11177, MODE, field_10911);
    }

    /**
     * Each constant's lowercase name serves as both its toString and its serialized value from
     * method_15434.
     */
    public static enum GateMode implements class_3542 {
        AND("and"),
        XOR("xor");

        private final String name;

        private GateMode(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return this.name;
        }

        @Override
        public String method_15434() {
            return this.name;
        }
    }
}
