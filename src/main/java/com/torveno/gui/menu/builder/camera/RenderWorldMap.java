/*
 * Record that draws an int[] colour grid as res by res coloured cells through a vertex consumer,
 * using its own Matrix3x2fStack for vertex positions. The secondary constructor derives the bounds
 * component from the stack, and method_70917 emits every cell's vertices. The comp_ methods hand
 * the pipeline, texture setup, scissorArea and bounds back through the implemented interfaces.
 */
package com.torveno.gui.menu.builder.camera;

import com.mojang.blaze3d.pipeline.RenderPipeline;
import com.zennolor.math.MathUtil;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11231;
import net.minecraft.class_11244;
import net.minecraft.class_11384;
import net.minecraft.class_4588;
import net.minecraft.class_8030;

import org.jetbrains.annotations.Nullable;
import org.joml.Matrix3x2fStack;

@Environment(EnvType.CLIENT)
public record RenderWorldMap(RenderPipeline pipeline, class_11231 textureSetup, Matrix3x2fStack stack, int[] image, int size, int res, @Nullable class_8030 scissorArea, @Nullable class_8030 bounds) implements class_11384, class_11244 {
    public RenderWorldMap(RenderPipeline pipeline, class_11231 textureSetup, Matrix3x2fStack stack, int[] image, int size, int res, @Nullable class_8030 bounds) {
        // The given bounds argument becomes scissorArea, while the stored bounds comes from
        // getBounds at origin 0,0 with the current stack.
        this(pipeline, textureSetup, stack, image, size, res, bounds, getBounds(0, 0, stack, bounds));
    }

    @Nullable
    private static class_8030 getBounds(int x, int y, Matrix3x2fStack pose, @Nullable class_8030 rect) {
        // A zero-size class_8030 at x,y is passed through method_65185 with the pose; when rect is
        // non-null it is combined with rect via method_49701.
        class_8030 rectangle = new class_8030(x, y, 0, 0).method_65185(pose);
        return rect != null ? rect.method_49701(rectangle) : rectangle;
    }

    public void method_70917(class_4588 vertexConsumer) {
        stack.pushMatrix();

        // The image is read as i*res+j, so it needs at least res*res entries or the read throws.
        for(int i = 0; i < res; i++) for(int j = 0; j < res; j++) {
            // MathUtil.range scales index i from 0..res toward 0..size; the int cast truncates the
            // result.
            int x = (int) MathUtil.range(i, 0.0F, res, 0.0F, size);
            int y = (int) MathUtil.range(j, 0.0F, res, 0.0F, size);
            int color = image[(i * res) + j];

            // Each cell emits two triangles, spanning a fixed 8 units regardless of size or res.
            // Each has its first corner repeated, so it fills one quad of the GUI pipeline.
            vertexConsumer.method_70815(stack(), x + 0, y + 0).method_39415(color);
            vertexConsumer.method_70815(stack(), x + 0, y + 0).method_39415(color);
            vertexConsumer.method_70815(stack(), x + 0, y + 8).method_39415(color);
            vertexConsumer.method_70815(stack(), x + 8, y + 0).method_39415(color);
            vertexConsumer.method_70815(stack(), x + 8, y + 0).method_39415(color);
            vertexConsumer.method_70815(stack(), x + 8, y + 0).method_39415(color);
            vertexConsumer.method_70815(stack(), x + 0, y + 8).method_39415(color);
            vertexConsumer.method_70815(stack(), x + 8, y + 8).method_39415(color);
        }

        // Pops the matrix pushed at the start, leaving the stack at its earlier depth.
        this.stack.popMatrix();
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
