/*
 * A Grass variant that fixes its numeric constructor arguments, and whose method_9516 answers
 * false for every state and type.
 */
package com.torveno.blocks.flora.grass;

import net.minecraft.class_10;
import net.minecraft.class_2680;
import net.minecraft.class_4970;

public class TallGrass extends Grass {

    public TallGrass(class_4970.class_2251 settings, int rgb) {
        super(settings.method_23351(0.5F), rgb, 0.8F, 3, 6);
    }

    @Override
    public boolean method_9516(class_2680 state, class_10 type) {
        return false;
    }

}
