/*
 * A Flora plant aged by AGE_6 that ignores moisture and stage when tinted: index 0 gets the colour
 * fixed at construction, every other index -1.
 */
package com.torveno.blocks.flora.grass;

import com.torveno.blocks.flora.Flora;
import com.torveno.blocks.properties.ModProperties;

import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_4970;

/**
 * Grass with one fixed colour on tint index 0.
 */
public class Grass extends Flora {

    private final int rgb;

    public Grass(class_4970.class_2251 settings, int rgb, float toughness, int consumptionRate, int floweringRange) {
        super(settings, ModProperties.AGE_6, toughness, consumptionRate, floweringRange);
        this.rgb = rgb;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // AGE_6 is listed because Flora reads and sets age on these states.
        builder.method_11667(stage, moisture, ModProperties.AGE_6, layers);
    }

    @Override
    public int getTint(class_2680 state, int tintIndex) {
        return tintIndex == 0 ? rgb : -1;
    }
}
