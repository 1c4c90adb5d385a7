/*
 * Immutable render element for the outline of a circular arc: a thin band between radius and 1.05
 * times radius, split into six quads over the angle range. It follows the same construction,
 * bounds and accessor pattern as the filled arc record, and RadialRenderer draws it in a fixed
 * overlay color.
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
public record RenderHollowArch(
        RenderPipeline pipeline,
        class_11231 textureSetup,
        org.joml.Matrix3x2fStack stack,
        int cx,
        int cy,
        double start,
        double end,
        float radius,
        int color,
        @Nullable class_8030 scissorArea,
        @Nullable class_8030 bounds
) implements class_11384, class_11244 {
    /**
     * scissorArea receives the last argument. bounds comes from getBounds, using the center and
     * the stack.
     */
    public RenderHollowArch(RenderPipeline pipeline, class_11231 textureSetup, org.joml.Matrix3x2fStack stack, int cx, int cy, double start, double end, float radius, int color, @Nullable class_8030 bounds) {
        this(pipeline, textureSetup, stack, cx, cy, start, end, radius, color, bounds, getBounds(cx, cy, stack, bounds));
    }

    /**
     * Gets the transformed rectangle at the given point, intersected with rect when one is given.
     */
    @Nullable
    private static class_8030 getBounds(int x, int y,
                                                      org.joml.Matrix3x2fStack pose,
                                                      @Nullable class_8030 rect) {
        class_8030 rectangle = new class_8030(x, y, 0, 0).method_65185(pose);
        return rect != null ? rect.method_49701(rectangle) : rectangle;
    }

    public void method_70917(class_4588 vertexConsumer) {
        double delta = end - start;
        // As in the filled arc, the range splits into six equal divisions. A start equal to end
        // gives NaN steps, and no quads are drawn.
        double division = delta / 6;
        double steps = delta / division;
        // Subtracting 90 makes angle 0 begin at the point (cx, cy - radius).
        double start = this.start - 90;
        // This is the outer edge factor: radius 40 puts the outer edge at 42, a band 2 units
        // thick.
        float mod = 1.05f;
        stack.pushMatrix();
        for (double i = 0; i < steps; i++) {
            double t = start + (i * division);
            double angle0 = Math.toRadians(t);
            double angle1 = Math.toRadians(t + division);

            float x0 = cx + (float) (Math.cos(angle0) * radius);
            float y0 = cy + (float) (Math.sin(angle0) * radius);

            float x1 = cx + (float) (Math.cos(angle1) * radius);
            float y1 = cy + (float) (Math.sin(angle1) * radius);

            float x2 = cx + (float) (Math.cos(angle0) * mod * radius);
            float y2 = cy + (float) (Math.sin(angle0) * mod * radius);

            float x3 = cx + (float) (Math.cos(angle1) * mod * radius);
            float y3 = cy + (float) (Math.sin(angle1) * mod * radius);

            // The quad order is inner start, inner end, outer end, outer start, walking the band's
            // outline so the four corners form one convex quad.
            vertexConsumer.method_70815(stack(), x0, y0).method_39415(color);
            vertexConsumer.method_70815(stack(), x1, y1).method_39415(color);
            vertexConsumer.method_70815(stack(), x3, y3).method_39415(color);
            vertexConsumer.method_70815(stack(), x2, y2).method_39415(color);
        }
        // This undoes the pushMatrix before the loop, leaving the stack depth unchanged.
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
