/*
 * Render state for the loot pedestal: one item state made with the object, plus var, light and
 * facing for the renderer to set.
 */
package com.torveno.entity.render.renderstates;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10444;
import net.minecraft.class_11954;
import net.minecraft.class_2350;

@Environment(EnvType.CLIENT)
public class ItemLootPedestalRenderState extends class_11954 {
    public final class_10444 renderState = new class_10444();
    public int var;
    public int light;
    public class_2350 facing;
}
