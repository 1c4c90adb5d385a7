package com.torveno.entity.render.renderstates;

import com.torveno.blocks.properties.DrawerState;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10444;
import net.minecraft.class_11954;
import net.minecraft.class_2350;

/**
 * One item state per drawer slot: 0 to 3 for the lower drawer, 4 to 7 for the upper one.
 */
@Environment(EnvType.CLIENT)
public class DrawerRenderState extends class_11954 {
    public class_10444[] state = new class_10444[8];
    public DrawerState drawerState;
    public class_2350 facing;
    public int light;

    public DrawerRenderState init() {
        for (int i = 0; i < state.length; i++) {
            state[i] = new class_10444();
        }
        return this;
    }
}
