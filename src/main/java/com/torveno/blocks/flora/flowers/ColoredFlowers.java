/*
 * Gives a flowering plant a two-layer tint. Layer 0 follows the block's moisture through the
 * inherited rgb table, and is blended toward pastel pink when the stage counts as sick. Layer 1 is
 * the fixed flower colour set at construction, and any other layer gets -1.
 */
package com.torveno.blocks.flora.flowers;

import com.zennolor.api.features.Colors;
import com.zennolor.math.MathUtil;
import com.torveno.blocks.properties.FloraStage;
import com.torveno.blocks.render.TintUtil;

import net.minecraft.class_2680;
import net.minecraft.class_4970;

public class ColoredFlowers extends FlowerFlora {

    private final int flower;

    public ColoredFlowers(class_4970.class_2251 settings, int rgb, int flower, float toughness,
                          int consumptionRate, int floweringRange) {
        super(settings, rgb, toughness, consumptionRate, floweringRange);
        this.flower = flower;
    }

    @Override
    public int getTint(class_2680 state, int tintIndex) {
        if (tintIndex == 0) {
            // Moisture is treated as one-based here: clamping keeps zero on the first entry and
            // oversized values on the last.
            int base = rgb[MathUtil.clamp(state.method_11654(moisture) - 1, 0, rgb.length - 1)];
            if (FloraStage.isSick(state.method_11654(stage))) return TintUtil.blend(base, Colors.pastelPink, 0.75F);
            else return base;
        }
        else if (tintIndex == 1)
            return flower;
        else return -1;
    }

}
