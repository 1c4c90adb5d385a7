/*
 * A rooted plant that can be harvested for chives bundles and is tinted in two layers. Harvesting
 * reads AGE_6 from the state, lowers it, and adds bundles to the player's inventory. The rgb table
 * built in the constructor maps moisture to the leaf colour, while the flower colour stays fixed.
 */
package com.torveno.blocks.flora.rooted;

import com.zennolor.api.features.Colors;
import com.zennolor.math.MathUtil;
import com.torveno.blocks.properties.ModProperties;
import com.torveno.blocks.render.TintUtil;
import com.torveno.items.weapons.Sword;
import com.torveno.registries.ModItems;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

public class Chives extends RootedFlora {

    private final int flower;

    private final int[] rgb;

    public Chives(class_4970.class_2251 settings, int flower) {
        super(settings, 0.5F, 3, 8);
        this.flower = flower;
        // Builds one blend entry per value counted from the moisture property, so the clamped
        // index in getTint reaches every moisture level.
        this.rgb = TintUtil.buildBlendMap(Colors.fern, Colors.fernGreen, Colors.pastelYellow, moisture.method_11898().size());
    }

    @Override
    protected class_1269 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos,
                                      class_1657 player, class_1268 hand, class_3965 hit) {
        int age = state.method_11654(ModProperties.AGE_6);
        // At age 0 or 1 nothing is taken, so harvesting never cuts the plant below age 1.
        if (age > 1) {
            // a sword cuts the whole plant down to age 1, an empty hand picks one bundle
            if (stack.method_7909() instanceof Sword) {
                // Everything above age 1 goes to the player: from age 5 the state drops to 1 and
                // transfer is 4.
                int transfer = age - 1;
                world.method_8501(pos, state.method_11657(ModProperties.AGE_6, 1));
                player.method_31548().method_7394(ModItems.chives_bundle.method_7854().method_46651(transfer));
                return class_1269.field_5812;
            }
            else if (stack.method_7960()) {
                world.method_8501(pos, state.method_11657(ModProperties.AGE_6, age - 1));
                player.method_31548().method_7394(ModItems.chives_bundle.method_7854());
                return class_1269.field_5812;
            }
        }
        // Reached for young plants and for held items that are neither a Sword nor empty, leaving
        // the state unchanged.
        return class_1269.field_5811;
    }

    @Override
    public int getTint(class_2680 state, int tintIndex) {
        if (tintIndex == 0)
            return rgb[MathUtil.clamp(state.method_11654(moisture) - 1, 0, rgb.length - 1)];
        else if (tintIndex == 1)
            return flower;
        else return -1;
    }
}
