package com.torveno.screen;

import com.torveno.network.payloads.StructureBlockPayload;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_342;
import net.minecraft.class_437;
import net.minecraft.class_4185;

/**
 * Edits a structure block's box: the two corners, relative to the block, and whether the box is
 * shown. Done sends them back to the server in the same payload, for the block at the same
 * position; the server applies it only for an operator.
 */
@Environment(EnvType.CLIENT)
public class StructureBlockScreen extends class_437 {
    private final StructureBlockPayload payload;
    private boolean show;
    // from x, y, z, then to x, y, z
    private final class_342[] corners = new class_342[6];

    public StructureBlockScreen(StructureBlockPayload payload) {
        super(class_2561.method_43470("Structure Block"));
        this.payload = payload;
        this.show = payload.show();
    }

    @Override
    protected void method_25426() {
        int x = this.field_22789 / 2 - 100;
        int y = this.field_22790 / 2 - 50;
        int[] values = {payload.from().method_10263(), payload.from().method_10264(), payload.from().method_10260(),
                payload.to().method_10263(), payload.to().method_10264(), payload.to().method_10260()};
        for (int i = 0; i < 6; i++) {
            // Three fields a row: the first row is the "from" corner, the second the "to" corner.
            corners[i] = this.method_37063(new class_342(this.field_22793, x + (i % 3) * 70, y + (i / 3) * 24, 60, 20, class_2561.method_43470(String.valueOf(values[i]))));
            corners[i].method_1852(String.valueOf(values[i]));
        }
        this.method_37063(class_4185.method_46430(showText(), button -> {
            show = !show;
            button.method_25355(showText());
        }).method_46434(x, y + 48, 200, 20).method_46431());
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Done"), button -> done()).method_46434(x, y + 72, 200, 20).method_46431());
    }

    private class_2561 showText() {
        return class_2561.method_43470(show ? "Show box: on" : "Show box: off");
    }

    /**
     * A field that does not hold a number keeps the corner's value from the payload.
     */
    private int corner(int i, int old) {
        try {
            return Integer.parseInt(corners[i].method_1882().trim());
        } catch (NumberFormatException e) {
            return old;
        }
    }

    private void done() {
        class_2338 from = payload.from();
        class_2338 to = payload.to();
        ClientPlayNetworking.send(new StructureBlockPayload(payload.pos(),
                new class_2338(corner(0, from.method_10263()), corner(1, from.method_10264()), corner(2, from.method_10260())),
                new class_2338(corner(3, to.method_10263()), corner(4, to.method_10264()), corner(5, to.method_10260())),
                show));
        this.method_25419();
    }
}
