package com.torveno.gui;

import com.torveno.TorveNo;
import com.torveno.gui.radial.StanceMenu;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2960;
import net.minecraft.class_304;

/**
 * The mod's keys. The stance key (R, key code 82) opens the radial stance menu while a Pickaxe or
 * Hatchet is held.
 */
@Environment(EnvType.CLIENT)
public class KeyBindings {
    private static final class_304.class_11900 CATEGORY = class_304.class_11900.method_74698(class_2960.method_60655(TorveNo.MOD_ID, "main"));
    public static class_304 stance;

    public static void register() {
        stance = KeyBindingHelper.registerKeyBinding(new class_304("key.torveno.stance", 82, CATEGORY));
    }

    /**
     * Presses are counted by the key binding and handled at the end of each client tick.
     */
    public static void handleKeybinds() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            while (stance.method_1436()) {
                if (client.field_1724 == null) continue;
                Enum<?>[] stances = StanceMenu.stancesOf(client.field_1724.method_6047());
                if (stances != null) {
                    client.method_1507(new StanceMenu(stances));
                }
            }
        });
    }
}
