/*
 * Immutable render element for a filled circular sector. It stores a center, an angular range, a
 * radius and a color, and when drawn it writes six wedges, each a quad whose first two vertices
 * are the center. The convenience constructor derives bounds from the clip rectangle, and the
 * comp_ methods return the pipeline, texture setup, clip and bounds components.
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
public record RenderArch(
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
     * The last argument is stored as scissorArea, and bounds is computed from it and the center,
     * so a null clip yields just the transformed center point.
     */
    public RenderArch(RenderPipeline pipeline, class_11231 textureSetup, org.joml.Matrix3x2fStack stack, int cx, int cy, double start, double end, float radius, int color, @Nullable class_8030 bounds) {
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
        double division = delta / 6;
        // steps is always 6 for a nonzero range: start 0 and end 60 give a division of 10 and six
        // wedges. When start equals end, 0/0 is NaN, the loop test fails, and nothing is drawn.
        double steps = delta / division;
        // The 90-degree shift puts angle 0 at the point (cx, cy - radius), since cos(-90°) is 0
        // and sin(-90°) is -1.
        double start = this.start - 90;
        stack.pushMatrix();
        for (double i = 0; i < steps; i++) {
            double t = start + (i * division);
            double angle0 = Math.toRadians(t);
            double angle1 = Math.toRadians(t + division);

            float x0 = cx + (float) (Math.cos(angle0) * radius);
            float y0 = cy + (float) (Math.sin(angle0) * radius);
            float x1 = cx + (float) (Math.cos(angle1) * radius);
            float y1 = cy + (float) (Math.sin(angle1) * radius);
            vertexConsumer.method_70815(stack(), cx, cy).method_39415(color);
            vertexConsumer.method_70815(stack(), cx, cy).method_39415(color);
            vertexConsumer.method_70815(stack(), x1, y1).method_39415(color);
            vertexConsumer.method_70815(stack(), x0, y0).method_39415(color);
        }
        // This pairs with the pushMatrix above, leaving the stack depth unchanged on return.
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
