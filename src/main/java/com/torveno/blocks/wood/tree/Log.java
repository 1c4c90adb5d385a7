/*
 * Paintable log whose axis follows the face clicked at placement, reported as a trunk to the
 * tree-type API and tinted on layer 1 by its linseed paint. Both AXIS and PAINT are added in
 * method_9515, which the default state set in the constructor depends on.
 */
package com.torveno.blocks.wood.tree;

import com.zennolor.api.features.trees.type.ITreeType;
import com.zennolor.api.features.trees.type.TreeType;
import com.torveno.blocks.properties.LinSeedPaintable;
import com.torveno.blocks.properties.ModProperties;
import com.torveno.blocks.render.ITintedBlock;

import net.minecraft.class_1750;
import net.minecraft.class_1936;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2465;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2754;
import net.minecraft.class_4970;

public class Log extends class_2465 implements ITreeType, ITintedBlock {
    private static final class_2754<class_2350.class_2351> AXIS = class_2741.field_12496;
    private static final class_2754<LinSeedPaintable> PAINT = ModProperties.LINSEED_PAINT;

    public Log(class_4970.class_2251 settings) {
        super(settings);
        // New logs are unpainted with the default axis constant until placement picks an axis.
        this.method_9590(this.method_9564().method_11657(PAINT, LinSeedPaintable.NONE).method_11657(AXIS, class_2350.class_2351.field_11052));
    }

    @Override
    public void method_9585(class_1936 world, class_2338 pos, class_2680 state) {
        // Only delegates to the parent; no extra behaviour on this event.
        super.method_9585(world, pos, state);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(AXIS, PAINT);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // Clicking a side face gives a horizontal log along that face's axis; paint stays at its
        // default.
        return this.method_9564().method_11657(AXIS, ctx.method_8038().method_10166());
    }

    @Override
    public int getTint(class_2680 state, int tintIndex) {
        // Tint layer 1 returns the paint's RGB, other layers -1.
        return tintIndex == 1 ? state.method_11654(PAINT).getRGB() : -1;
    }

    @Override
    public TreeType getType() {
        return TreeType.trunk;
    }
}
