package com.torveno.gui.radial;

import com.zennolor.api.features.Colors;
import com.torveno.items.tools.Hatchet;
import com.torveno.items.tools.Pickaxe;
import com.torveno.network.server.StanceMessage;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_11909;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;

/**
 * Radial menu of the held tool's stances, one sector each, clockwise from straight up. A click
 * sends the sector under the cursor to the server, which sets it as the tool's stance.
 */
@Environment(EnvType.CLIENT)
public class StanceMenu extends class_437 {
    private static final float radius = 60f;
    private final Enum<?>[] stances;

    public StanceMenu(Enum<?>[] stances) {
        super(class_2561.method_43470("Stance"));
        this.stances = stances;
    }

    /**
     * The stances of the tool in the stack, or null when it is no Pickaxe or Hatchet.
     */
    public static Enum<?>[] stancesOf(class_1799 stack) {
        if (stack.method_7909() instanceof Pickaxe) return Pickaxe.Stances.values();
        if (stack.method_7909() instanceof Hatchet) return Hatchet.Stances.values();
        return null;
    }

    /**
     * The sector an angle from RadialRenderer.mouseAngle falls in: with three sectors, 0 to 120
     * degrees is 0, 120 to 240 is 1 and 240 to 360 is 2.
     */
    public static int sector(double angle, int count) {
        return (int) (angle / (360.0 / count)) % count;
    }

    private int hovered(double mouseX, double mouseY) {
        return sector(RadialRenderer.mouseAngle(this.field_22789 / 2, this.field_22790 / 2, (int) mouseX, (int) mouseY), stances.length);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        int cx = this.field_22789 / 2;
        int cy = this.field_22790 / 2;
        double span = 360.0 / stances.length;
        int hovered = hovered(mouseX, mouseY);

        RadialRenderer.drawCircle(context, cx, cy, radius, Colors.darkGrey);
        for (int i = 0; i < stances.length; i++) {
            RadialRenderer.drawArc(context, cx, cy, i * span, (i + 1) * span, radius, i == hovered ? Colors.grey : Colors.black);
            // The name sits halfway out along the middle of its sector; 0 degrees points up.
            double middle = Math.toRadians(i * span + span / 2 - 90);
            context.method_27534(this.field_22793, class_2561.method_43470(stances[i].name()),
                    cx + (int) (Math.cos(middle) * radius / 2), cy + (int) (Math.sin(middle) * radius / 2), Colors.ghostWhite);
        }
        RadialRenderer.drawArcOverlay(context, cx, cy, hovered * span, (hovered + 1) * span, radius);
    }

    @Override
    public boolean method_25402(class_11909 click, boolean doubled) {
        ClientPlayNetworking.send(new StanceMessage(hovered(click.comp_4798(), click.comp_4799())));
        this.method_25419();
        return true;
    }
}
