/*
 * Carries four item states, a facing and a light value for drawing counter shelves.
 */
package com.torveno.entity.render.renderstates;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10444;
import net.minecraft.class_11954;
import net.minecraft.class_2350;

/**
 * One item state per shelf slot, 0 to 3.
 */
@Environment(EnvType.CLIENT)
public class CounterShelvesRenderState extends class_11954 {
    public class_10444[] state = new class_10444[4];
    public class_2350 facing;
    public int light;

    /**
     * The array starts full of nulls, so call this before using a slot; it fills each slot with a
     * new class_10444 and returns this so it can follow construction.
     */
    public CounterShelvesRenderState init() {
        for (int i = 0; i < state.length; i++) {
            state[i] = new class_10444();
        }
        return this;
    }
}
