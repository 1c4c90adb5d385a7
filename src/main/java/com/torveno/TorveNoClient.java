/*
 * Sets up the client side at start-up by registering callbacks and render settings in one pass. It
 * sends a ConnectMessage on each join and opens a StructureBlockScreen whenever a
 * StructureBlockPayload arrives. It logs every loaded mod id and, unless one of them is
 * "replaymod", replaces any class_442 screen with MainMenu before that screen initialises. It then
 * registers key bindings, entity renderers, the class_11515.field_60925 layer for cutout, soil and
 * leaf blocks, colour providers for every ITintedBlock, and item properties.
 */
package com.torveno;

import com.torveno.blocks.SoilBlock;
import com.torveno.blocks.render.ITintedBlock;
import com.torveno.blocks.wood.tree.Leaves;
import com.torveno.entity.render.ModEntitiesRenderRegistery;
import com.torveno.gui.KeyBindings;
import com.torveno.gui.SkunkWorksGuiOverlay;
import com.torveno.gui.menu.main.MainMenu;
import com.torveno.network.payloads.StructureBlockPayload;
import com.torveno.network.server.ConnectMessage;
import com.torveno.registries.ModBlocks;
import com.torveno.render.item.property.ModItemProperties;
import com.torveno.screen.StructureBlockScreen;

import java.util.Objects;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ModContainer;
import net.minecraft.class_11515;
import net.minecraft.class_310;
import net.minecraft.class_442;
import net.minecraft.class_7923;

@Environment(EnvType.CLIENT)
public class TorveNoClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // SKUNK WORKS FOR TESTING
        // Notify the server when joining
        ClientPlayConnectionEvents.JOIN.register((handler, packetSender, client) -> {packetSender.sendPacket(new ConnectMessage());});

        // Receiving packet to open the structure block screen
        ClientPlayNetworking.registerGlobalReceiver(
                StructureBlockPayload.ID,
                (payload, context) -> {
                    class_310.method_1551().method_1507(new StructureBlockScreen(payload));
                }
        );
        // TESTING THE BLACKBIRD
        SkunkWorksGuiOverlay.testingTheBlackBird();
        
        // MENUS
        boolean disableMenu = true;
        // Keep the vanilla title screen if replay mod is present
        for (ModContainer modContainer : FabricLoader.getInstance().getAllMods()) {
            String modid = modContainer.getMetadata().getId();
            TorveNo.LOGGER.info("Mod: " + modid);
            // Objects.equals also accepts a null id, and the loop keeps going after a match so
            // that every mod id is still logged.
            if (Objects.equals(modid, "replaymod")) {
                disableMenu = false;
            }
        }
        // Lambdas may only capture effectively final locals, and disableMenu is reassigned in the
        // loop, so the screen callback reads this copy.
        boolean finalDisableMenu = disableMenu;
        ScreenEvents.BEFORE_INIT.register((client, screen, scaledWidth, scaledHeight) -> {
            // The check runs before every screen initialises, so each attempt to show a class_442
            // is redirected, not only the first one.
            if (screen instanceof class_442 && finalDisableMenu) {
                client.method_1507(new MainMenu());
            }
        });

        /// KEYBINDINGS
        KeyBindings.register();
        KeyBindings.handleKeybinds();

        /// ENTITIES RENDERER
        ModEntitiesRenderRegistery.register();

        // WORLD RENDERING
        ModBlocks.CUTOUTS.forEach(block -> BlockRenderLayerMap.putBlock(block, class_11515.field_60925));
        // Scans each entry of class_7923.field_41175 once, and a block that matches several of the
        // checks below gets every registration that applies to it.
        class_7923.field_41175.forEach(block -> {
            if (block instanceof SoilBlock) {
                BlockRenderLayerMap.putBlock(block, class_11515.field_60925);
            }
            if (block instanceof Leaves) {
                BlockRenderLayerMap.putBlock(block, class_11515.field_60925);
            }
            // Tinted blocks get their colour from getTint.
            if (block instanceof ITintedBlock tinted) {
                // The provider keeps this block's ITintedBlock view and ignores world and
                // position, so the colour depends only on the state and the tint index.
                ColorProviderRegistry.BLOCK.register((state, world, pos, tintIndex) -> tinted.getTint(state, tintIndex), block);
            }
        });

        // ITEM RENDERING
        ModItemProperties.init();

    }
}
