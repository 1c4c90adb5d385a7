/*
 * A block that gives each placed source its own BushEntity. On its tick, a roll of 1 on Dice.d4
 * makes it ask that entity to grow one step.
 */
package com.torveno.blocks.flora.bush;

import com.mojang.serialization.MapCodec;
import com.torveno.blocks.Dice;

import net.minecraft.class_2237;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

public class BushSource extends class_2237 {
    public BushSource(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected boolean method_9542(class_2680 state) {
        // Returns true whatever the state's properties are.
        return true;
    }

    @Override
    protected void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        if (Dice.d4(random) == 1) {
            // The type check skips growth when the entity at pos is missing or is not a
            // BushEntity.
            if (world.method_8321(pos) instanceof BushEntity bush) {
                bush.update(state, world, pos, random);
            }
        }
    }


    @Override
    protected MapCodec<? extends class_2237> method_53969() { return method_54094(BushSource::new);}

    @Override
    public @Nullable class_2586 method_10123(class_2338 pos, class_2680 state) {
        // A new entity starts at species 0 with no steps until saved data is read into it.
        return new BushEntity(pos, state);
    }
}
