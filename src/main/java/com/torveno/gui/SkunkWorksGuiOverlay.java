package com.torveno.gui;

import com.zennolor.api.features.Colors;
import com.torveno.TorveNo;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.class_2960;
import net.minecraft.class_310;

/**
 * Test overlay: marks the HUD with "SKUNK WORKS" while the mod is under test.
 */
@Environment(EnvType.CLIENT)
public class SkunkWorksGuiOverlay {

    public static void testingTheBlackBird() {
        HudElementRegistry.addLast(class_2960.method_60655(TorveNo.MOD_ID, "skunk_works"), (context, tickCounter) ->
                context.method_51433(class_310.method_1551().field_1772, "SKUNK WORKS", 2, 2, Colors.ghostWhite, true));
    }
}
