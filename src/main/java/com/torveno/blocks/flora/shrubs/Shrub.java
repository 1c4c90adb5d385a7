/*
 * A Flora plant aged by AGE_6 that tints only index 1, with the flower colour fixed at
 * construction; index 0 and all others get -1, and getFlowerColor returns the same value.
 */
package com.torveno.blocks.flora.shrubs;

import com.torveno.blocks.flora.Flora;
import com.torveno.blocks.properties.ModProperties;

import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_4970;

/**
 * A shrub whose flowers take one fixed colour on tint index 1.
 */
public class Shrub extends Flora {

    private final int flowerColor;

    public Shrub(class_4970.class_2251 settings, int flowerColor, float toughness, int consumptionRate, int floweringRange) {
        super(settings, ModProperties.AGE_6, toughness, consumptionRate, floweringRange);
        this.flowerColor = flowerColor;
    }

    public int getFlowerColor() {
        return flowerColor;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // AGE_6 is listed because it is the age passed to super, which Flora reads and sets.
        builder.method_11667(stage, moisture, ModProperties.AGE_6, layers);
    }

    @Override
    public int getTint(class_2680 state, int tintIndex) {
        return tintIndex == 1 ? flowerColor : -1;
    }
}
