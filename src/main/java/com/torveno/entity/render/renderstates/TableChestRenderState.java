/*
 * Render state for the table chest: three item states, whether it is open, its facing and its
 * light.
 */
package com.torveno.entity.render.renderstates;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10444;
import net.minecraft.class_11954;
import net.minecraft.class_2350;

/**
 * One item state per chest slot, 0 to 2.
 */
@Environment(EnvType.CLIENT)
public class TableChestRenderState extends class_11954 {
    public class_10444[] state = new class_10444[3];
    public boolean open;
    public class_2350 facing;
    public int light;

    /**
     * Fills the three array slots, which start null, with new class_10444 objects and returns
     * this; without this call the slots stay null.
     */
    public TableChestRenderState init() {
        for (int i = 0; i < state.length; i++) {
            state[i] = new class_10444();
        }
        return this;
    }
}
