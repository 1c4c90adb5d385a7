/*
 * Render state for shelves with two items: leftState and rightState are made once and stay the
 * same instances, while facing and light are plain fields.
 */
package com.torveno.entity.render.renderstates;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10444;
import net.minecraft.class_11954;
import net.minecraft.class_2350;

@Environment(EnvType.CLIENT)
public class ShelvesRenderState extends class_11954 {
    public final class_10444 leftState = new class_10444();
    public final class_10444 rightState = new class_10444();
    public class_2350 facing;
    public int light;
}
