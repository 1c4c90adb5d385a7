/*
 * Defines a latch block on class_2312 with two behaviours selected by MODE. In T mode, the front
 * input toggles field_10911 once per rising edge, and class_2741.field_12502 remembers that the
 * input is still high. In RS mode, either side input clears the output, and the front input sets
 * it only while no reset is present. The 15-or-0 output, tick queueing and creative-only mode
 * switching follow the same pattern as LogicGate. update runs from method_9588 and after each mode
 * switch.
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
import net.minecraft.class_2741;
import net.minecraft.class_2754;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3542;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

public class LogicLatch extends class_2312 {
    public static final class_2754<LatchMode> MODE = class_2754.method_11850("mode", LatchMode.class);

    public LogicLatch(class_4970.class_2251 settings) {
        super(settings);
        // The latch starts in T mode, unpowered and with field_12502 false, so the first high
        // input counts as a rising edge.
        this.method_9590(this.method_9564().method_11657(field_11177, class_2350.field_11043).method_11657(field_10911, false).method_11657(MODE, LatchMode.T).method_11657(class_2741.field_12502, false));
    }

    protected MapCodec<? extends class_2312> method_53969() {
        return null;
    }

    protected int method_9992(class_2680 state) {
        return 2;
    }

    protected int method_9993(class_1922 world, class_2338 pos, class_2680 state) {
        return state.method_11654(field_10911) ? 15 : 0;
    }

    private boolean mainPower(class_1937 world, class_2338 pos, class_2680 state) {
        // The state is used as is, so this samples the front input, unlike resetPower, which swaps
        // field_11177.
        return this.method_9991(world, pos, state) > 0;
    }

    // Either side input counts as reset
    private boolean resetPower(class_1937 world, class_2338 pos, class_2680 state) {
        // Any strength above 0 on a side counts, and either side alone is enough to make reset
        // true.
        boolean side1 = this.method_9991(world, pos, state.method_11657(field_11177, state.method_11654(field_11177).method_10170())) > 0;
        boolean side2 = this.method_9991(world, pos, state.method_11657(field_11177, state.method_11654(field_11177).method_10160())) > 0;
        return side1 || side2;
    }

    @Override
    public class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // Mode switching is limited to players whose method_31549 result has field_7476 set.
        if (!player.method_31549().field_7476) {
           return class_1269.field_5811;
        } else {
           state = state.method_28493(MODE);
           // Pitch 0.55 marks RS and 0.5 marks T, both read from the already reassigned state.
           world.method_8396(player, pos, class_3417.field_14762, class_3419.field_15245, 0.3F, state.method_11654(MODE) == LatchMode.RS ? 0.55F : 0.5F);
           world.method_8652(pos, state, 2);
           // Running update here applies the new mode's rules at once. field_12502 is left as it
           // was on a switch, so returning to T with the input still high does not toggle until
           // that input drops and rises again.
           this.update(world, pos, state);
           return class_1269.field_5812;
        }
    }

    protected void method_9998(class_1937 world, class_2338 pos, class_2680 state) {
        // The write is skipped when a tick is already pending at pos, so a burst of calls queues
        // only one.
        if (!world.method_8397().method_8677(pos, this)) {
           world.method_64311(pos, this, 2, class_1953.field_9314);
        }
        
     }

    private void update(class_1937 world, class_2338 pos, class_2680 state) {
        boolean main = this.mainPower(world, pos, state);
        boolean powered = state.method_11654(field_10911);
        boolean locked = state.method_11654(class_2741.field_12502);

        if (state.method_11654(MODE) == LatchMode.T) {
            // Toggle once per rising edge; LOCKED remembers that the input is still high
            if (main && !locked) {
                // Example: the input rises while locked is false, so the output goes from false to
                // true and locked becomes true. While the input stays high nothing changes. When
                // it drops, locked returns to false and the output is kept, and the next rise
                // turns the output off.
                world.method_8652(pos, state.method_11657(field_10911, !powered).method_11657(class_2741.field_12502, true), 2);
            } else if (!main && locked)
                world.method_8652(pos, state.method_11657(class_2741.field_12502, false), 2);
        } else {
            // Reset is read only in RS mode; T mode ignores both sides.
            boolean reset = this.resetPower(world, pos, state);
            // Reset wins: with main and reset both on, an on output turns off and an off output
            // stays off. Setting the output needs main on and reset off.
            if (reset && powered) {
                world.method_8652(pos, state.method_11657(field_10911, false), 2);
            } else if (main && !reset && !powered)
                world.method_8652(pos, state.method_11657(field_10911, true), 2);
        }
        // This call runs on every update, including when no write happened.
        this.method_9997(world, pos, state);
     }

    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        this.update(world, pos, state);
    }
    
    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // class_2741.field_12502 must be listed here, or the constructor default that sets it
        // would not be valid.
        builder.method_11667(field_11177, MODE, field_10911, class_2741.field_12502);
    }

    /**
     * The constants serialize as "rs" and "t" through method_15434.
     */
    public static enum LatchMode implements class_3542 {
        RS("rs"),
        T("t");

        private final String name;

        private LatchMode(String name) {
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
