/*
 * Leaf block that ripens through a FRUITING counter from 0 to 3 on random ticks and, once ripe,
 * yields one fruit item when a player uses it or when it is broken. The random tick raises the
 * counter, and the use and break paths both check for 3 before acting, so fruit only comes from a
 * fully ripe state. Use also resets the counter to 0, which restarts the cycle.
 */
package com.torveno.blocks.wood.tree;

import com.torveno.blocks.properties.ModProperties;

import net.minecraft.class_1269;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

public class FruitingLeaves extends Leaves {
    /**
     * The item handed out or dropped when ripe, fixed at construction.
     */
    private final class_1792 fruit;

    public FruitingLeaves(class_4970.class_2251 settings, class_1792 fruit) {
        super(settings);
        this.fruit = fruit;
        // Leaves start unripe; FRUITING must also be registered in method_9515 for this default
        // state to be valid.
        this.method_9590(this.method_9564().method_11657(ModProperties.FRUITING, 0));
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        if(state.method_11654(ModProperties.FRUITING) == 3) {
            player.method_64399(new class_1799(fruit, 1));
            player.method_5783(class_3417.field_17617, 1f, 1f);
            // Resetting to 0 restarts ripening; the super call still runs whether or not fruit was
            // given.
            world.method_8501(pos, state.method_11657(ModProperties.FRUITING, 0));
        }
        return super.method_55766(state, world, pos, player, hit);
    }

    @Override
    public class_2680 method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
        if(state.method_11654(ModProperties.FRUITING) == 3) {
            // Spawned at the block's integer corner coordinates rather than its centre, before the
            // parent's break handling runs.
            world.method_8649(new class_1542(world, pos.method_10263(), pos.method_10264(), pos.method_10260(), new class_1799(fruit)));
        }
        return super.method_9576(world, pos, state, player);
    }

    @Override
    protected boolean method_9542(class_2680 state) {
        // Always true so the block gets random ticks in every state, including 3 where the tick
        // changes nothing.
        return true;
    }

    @Override
    protected void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        int fruiting = state.method_11654(ModProperties.FRUITING);

        // 3 is the cap: ticks at full ripeness leave the state unchanged, so 0 to 3 takes three
        // effective ticks.
        if (fruiting >= 3) return;

        world.method_8501(pos, state.method_11657(ModProperties.FRUITING, fruiting + 1));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(ModProperties.FRUITING);
    }
}
