/*
 * Immutable render element for a filled disc, drawn as a fan of wedges around its center in a
 * single color. Like the arc records, its convenience constructor derives bounds from the clip
 * rectangle, and it exposes the pipeline, texture setup, clip and bounds through the comp_
 * methods. Drawing uses no start or end angle.
 */
package com.torveno.gui.radial.render;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11231;
import net.minecraft.class_11244;
import net.minecraft.class_11384;
import net.minecraft.class_4588;
import net.minecraft.class_8030;

import org.jetbrains.annotations.Nullable;

@Environment(EnvType.CLIENT)
public record RenderCircle(
        RenderPipeline pipeline,
        class_11231 textureSetup,
        org.joml.Matrix3x2fStack stack,
        int cx,
        int cy,
        float radius,
        int color,
        @Nullable class_8030 scissorArea,
        @Nullable class_8030 bounds
) implements class_11384, class_11244 {
    /**
     * The final parameter becomes scissorArea. bounds is the center transformed by stack,
     * intersected with that clip when it is not null.
     */
    public RenderCircle(RenderPipeline pipeline, class_11231 textureSetup, org.joml.Matrix3x2fStack stack, int cx, int cy, float radius, int color, @Nullable class_8030 bounds) {
        this(pipeline, textureSetup, stack, cx, cy, radius, color, bounds,
                getBounds(cx, cy, stack, bounds));
    }

    /**
     * Gets the transformed rectangle at the given point, intersected with rect when one is given.
     */
    @Nullable
    private static class_8030 getBounds(int x, int y,
                                                      org.joml.Matrix3x2fStack pose,
                                                      @Nullable class_8030 rect) {
        // The rectangle has zero size, so the computed bounds cover only the transformed center
        // point rather than the disc.
        class_8030 rectangle = new class_8030(x, y, 0, 0).method_65185(pose);
        return rect != null ? rect.method_49701(rectangle) : rectangle;
    }

    public void method_70917(class_4588 vertexConsumer) {
        stack.pushMatrix();
        // This 30 is both the wedge count and the degree step of each wedge: i = 2 spans 60 to 90
        // degrees.
        double steps = 30;
        for (double i = 0; i < steps; i++) {
            // There is no -90 shift here, so the first wedge starts at (cx + radius, cy).
            double angle0 = Math.toRadians(i * steps);
            double angle1 = Math.toRadians((i * steps) + steps);
            float x0 = cx + (float) (Math.cos(angle0) * radius);
            float y0 = cy + (float) (Math.sin(angle0) * radius);
            float x1 = cx + (float) (Math.cos(angle1) * radius);
            float y1 = cy + (float) (Math.sin(angle1) * radius);
            // Four vertices per wedge with the center repeated, as in RenderArch, so each quad of
            // the GUI pipeline collapses to a triangle (center, end, start).
            vertexConsumer.method_70815(stack(), cx, cy).method_39415(color);
            vertexConsumer.method_70815(stack(), cx, cy).method_39415(color);
            vertexConsumer.method_70815(stack(), x1, y1).method_39415(color);
            vertexConsumer.method_70815(stack(), x0, y0).method_39415(color);
        }
        // This matches the pushMatrix at the start, so the stack depth is the same on return.
        stack.popMatrix();
    }

    public RenderPipeline comp_4055() {
        return pipeline;
    }

    public class_11231 comp_4056() {
        return textureSetup;
    }

    @Nullable
    public class_8030 comp_4069() {
        return scissorArea;
    }

    @Nullable
    public class_8030 comp_4274() {
        return bounds;
    }
}
