package com.torveno.entity.render.renderstates;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11954;

/**
 * The box corners are relative to the block position.
 */
@Environment(EnvType.CLIENT)
public class StructureBlockRenderState extends class_11954 {
    public int light;
    public boolean showOutline;
    public int x0, y0, z0, x1, y1, z1;
}
