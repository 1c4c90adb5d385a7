/*
 * Render state for a crate: one item state made in the constructor, plus lid, count and light
 * fields for the renderer to set.
 */
package com.torveno.entity.render.renderstates;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10444;
import net.minecraft.class_11954;

@Environment(EnvType.CLIENT)
public class CrateRenderState extends class_11954 {
    public final class_10444 renderState;
    public boolean hasLid;
    public int count;
    public int light;

    public CrateRenderState() {
        this.renderState = new class_10444();
    }
}
