/*
 * A flower plant aged by AGE_6 whose tint index 0 follows its moisture. The constructor blends the
 * given colour with pastel yellow into one entry per moisture value, and getTint reads the entry
 * for the current moisture.
 */
package com.torveno.blocks.flora.flowers;

import com.zennolor.api.features.Colors;
import com.zennolor.math.MathUtil;
import com.torveno.blocks.flora.Flora;
import com.torveno.blocks.properties.ModProperties;
import com.torveno.blocks.render.TintUtil;

import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_4970;

/**
 * A flower whose foliage fades from pastel yellow when dry to its own colour when wet.
 */
public class FlowerFlora extends Flora {

    /**
     * One colour per moisture value.
     */
    protected final int[] rgb;

    public FlowerFlora(class_4970.class_2251 settings, int rgb, float toughness, int consumptionRate, int floweringRange) {
        super(settings, ModProperties.AGE_6, toughness, consumptionRate, floweringRange);
        this.rgb = TintUtil.buildBlend(rgb, Colors.pastelYellow, moisture.method_11898().size());
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // AGE_6 must be listed, as it is the age Flora reads and sets on this block.
        builder.method_11667(stage, moisture, ModProperties.AGE_6, layers);
    }

    @Override
    public int getTint(class_2680 state, int tintIndex) {
        // Moisture 1 to 4 gives entries 0 to 3; the clamp keeps the index inside rgb.
        return tintIndex == 0 ? rgb[MathUtil.clamp(state.method_11654(moisture) - 1, 0, rgb.length - 1)] : -1;
    }
}
