/*
 * Picks the tint for a shrub block: index 1 gives the parent's flower color, index 0 a leaf color
 * from a table built in the constructor and looked up by moisture, and any other index gives -1.
 */
package com.torveno.blocks.flora.shrubs;

import com.zennolor.math.MathUtil;
import com.torveno.blocks.render.TintUtil;

import net.minecraft.class_2680;
import net.minecraft.class_4970;

public class TallShrub extends Shrub {

    private final int[] rgb;

    public TallShrub(
            class_4970.class_2251 settings,
            int leavesColor,
            int darkColor,
            int lightColor,
            int flowerColor,
            float toughness,
            int consumptionRate,
            int floweringRange
    ) {
        super(settings, flowerColor, toughness, consumptionRate, floweringRange);
        this.rgb = TintUtil.buildBlendMap(leavesColor, darkColor, lightColor, moisture.method_11898().size());
    }

    @Override
    public int getTint(class_2680 state, int tintIndex) {
        if (tintIndex == 1) {
            return getFlowerColor();
        } else if (tintIndex == 0) {
            int moistureValue = state.method_11654(moisture);
            // Moisture 1 reads rgb[0]; lower values clamp to index 0 and higher ones to the last
            // entry.
            return rgb[MathUtil.clamp(moistureValue - 1, 0, rgb.length - 1)];
        }
        return -1;
    }
}
