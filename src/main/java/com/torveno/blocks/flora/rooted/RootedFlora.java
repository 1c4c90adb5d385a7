/*
 * A base for rooted plants that ties Flora growth to AGE_6 and registers stage, moisture, AGE_6
 * and layers on the block state. It routes sickness handling to spreadDisease with the current
 * stage and the plant's toughness.
 */
package com.torveno.blocks.flora.rooted;

import com.torveno.blocks.flora.Flora;
import com.torveno.blocks.properties.ModProperties;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_3218;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

public class RootedFlora extends Flora {

    public RootedFlora(class_4970.class_2251 settings, float toughness, int consumptionRate, int floweringRange) {
        // Every rooted plant applies method_23351(0.8F) to the settings it is given, whichever
        // subclass calls it.
        super(settings.method_23351(0.8F), ModProperties.AGE_6, toughness, consumptionRate, floweringRange);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(stage, moisture, ModProperties.AGE_6, layers);
    }

    @Override
    public void handleSickness(class_3218 world, class_2680 state, class_2338 pos, class_5819 random) {
        spreadDisease(world, state, pos, random, state.method_11654(stage), toughness);
    }
}
