/*
 * Checks the client side after both entrypoints have run. It tests that each ITintedBlock's
 * registered colour provider agrees with its own getTint, and that the HUD element registered as
 * skunk_works draws just its label. It also tests that the fuel, lit and stance item properties
 * are the registered ones and read components stored on a stack.
 */
package com.torveno;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torveno.blocks.render.ITintedBlock;
import com.torveno.registries.ModBlocks;
import com.torveno.registries.ModComponents;
import com.torveno.registries.ModItems;
import com.torveno.render.item.property.ModItemProperties;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.class_10494;
import net.minecraft.class_10495;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_322;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_7923;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class TorveNoClientTest {

    @BeforeAll
    static void start() {
        // ensure runs the main entrypoint before the client one, each at most once per JVM, so
        // this class can share that state with TorveNoTest.
        ClientStart.ensure();
    }

    @Test
    void tintedBlocksAnswerTheirColours() {
        int tinted = 0;
        for (class_2248 block : class_7923.field_41175) {
            if (block instanceof ITintedBlock tint) {
                class_322 provider = ColorProviderRegistry.BLOCK.get(block);
                class_2680 state = block.method_9564();
                // Tint indexes 0 and 1 are compared, and the provider is called with null for its
                // two middle arguments, so it must answer from state and index alone.
                for (int index = 0; index < 2; index++) {
                    assertEquals(tint.getTint(state, index), provider.method_1697(state, null, null, index), block + " " + index);
                }
                tinted++;
            }
        }
        // A floor on the count: with 20 or fewer ITintedBlock instances found, the test fails even
        // if every comparison above held.
        assertTrue(tinted > 20, "tinted blocks: " + tinted);
        // Chives are green, their flower lilac.
        class_322 chives = ColorProviderRegistry.BLOCK.get(ModBlocks.chives);
        assertNotEquals(chives.method_1697(ModBlocks.chives.method_9564(), null, null, 0), chives.method_1697(ModBlocks.chives.method_9564(), null, null, 1));
    }

    @Test
    void theTestOverlayMarksTheHud() {
        List<String> texts = new ArrayList<>();
        // Only text passed to this method_51433 overload is recorded; anything drawn through other
        // methods is not seen.
        class_332 context = new class_332() {
            @Override
            public void method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
                texts.add(text);
            }
        };
        HudElementRegistry.ELEMENTS.get(class_2960.method_60655(TorveNo.MOD_ID, "skunk_works")).render(context, null);
        // List equality means the element drew exactly one string through that overload, and it
        // was this one.
        assertEquals(List.of("SKUNK WORKS"), texts);
    }

    /** The property registered under torveno:name reads the stack. */
    private static float property(String name, class_10495 property, class_1799 stack) {
        // The property instance must report the very object registered under torveno:name in
        // class_10494.field_55393; the read then passes null for the two middle arguments and 0.
        assertSame(property.method_65640(), class_10494.field_55393.get(class_2960.method_60655(TorveNo.MOD_ID, name)));
        return property.method_65639(stack, null, null, 0);
    }

    @Test
    void itemModelsReadFuelLitAndStance() {
        class_1799 torch = new class_1799(ModItems.torch);
        assertEquals(0, property("fuel", new ModItemProperties.Fuel(), torch));
        assertEquals(0, property("lit", new ModItemProperties.Lit(), torch));
        // method_57379 stores each component on this same stack, which is read again below: fuel 7
        // reads back as 7 and lit true as 1.
        torch.method_57379(ModComponents.FUEL, 7);
        torch.method_57379(ModComponents.LIT, true);
        assertEquals(7, property("fuel", new ModItemProperties.Fuel(), torch));
        assertEquals(1, property("lit", new ModItemProperties.Lit(), torch));

        class_1799 hatchet = ModItems.hatchet.method_7854();
        hatchet.method_57379(ModComponents.ITEM_STANCE, 2);
        assertEquals(2, property("stance", new ModItemProperties.Stance(), hatchet));
    }
}
