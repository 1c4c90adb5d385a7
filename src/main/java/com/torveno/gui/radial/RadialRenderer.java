/*
 * Static helpers that queue radial-menu shapes on a GUI context and turn a cursor position into an
 * angle. Each draw method wraps its arguments in a render record, together with the context's
 * matrix stack, a shared pipeline and texture setup, and a null clip rectangle. It then passes the
 * record to method_70919 of field_59826, and the record emits its vertices later.
 */
package com.torveno.gui.radial;

import com.zennolor.api.features.Colors;
import com.zennolor.math.MathUtil;
import com.torveno.gui.radial.render.RenderArch;
import com.torveno.gui.radial.render.RenderCircle;
import com.torveno.gui.radial.render.RenderHollowArch;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10799;
import net.minecraft.class_11231;
import net.minecraft.class_332;

@Environment(EnvType.CLIENT)
public class RadialRenderer {
    private static final int overlay = Colors.darkYellow;

    public static void drawCircle(class_332 context, int cx, int cy, float radius, int color) {
        // The circle is drawn 12% wider than the radius passed in: radius 50 gives 56.
        context.field_59826.method_70919(new RenderCircle(class_10799.field_56879, class_11231.method_70899(), context.method_51448(),
                cx, cy, 1.12f * radius, color, null));
    }

    public static void drawArc(class_332 context, int cx, int cy, double start, double end, float radius, int color) {
        context.field_59826.method_70919(new RenderArch(class_10799.field_56879, class_11231.method_70899(), context.method_51448(),
                cx, cy, start, end, radius, color, null));
    }

    public static void drawArcOverlay(class_332 context, int cx, int cy, double start, double end, float radius) {
        context.field_59826.method_70919(new RenderHollowArch(class_10799.field_56879, class_11231.method_70899(), context.method_51448(),
                cx, cy, start, end, radius, RadialRenderer.overlay, null));
    }

    public static double mouseAngle(int centerX, int centerY, int cursorX, int cursorY) {
        // Like the arc records, which subtract 90 from their start angle, this subtracts 90
        // degrees before MathUtil.clampAngle.
        return MathUtil.clampAngle(Math.toDegrees(MathUtil.angle(centerX, centerY,  cursorX, cursorY)) - 90);
    }
}
