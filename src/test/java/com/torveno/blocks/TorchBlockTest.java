/*
 * Tests the torch block's fuel and flame rules in a TestWorld. Random ticks fed with scripted
 * rolls burn fuel, put the flame out at zero or in rain, and crumble a spent torch. Use calls with
 * different held items pick the torch up, light it, refuel it or leave it alone. Each test sets a
 * state built by the torch helper at the shared position and reads it back, so assertions compare
 * whole block states or the fuel property alone.
 */
package com.torveno.blocks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torveno.ModStart;
import com.torveno.blocks.properties.ModProperties;
import com.torveno.registries.ModBlocks;
import com.torveno.registries.ModComponents;
import com.torveno.registries.ModItems;

import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_3218;
import net.minecraft.class_3965;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

class TorchBlockTest {
    private final class_2338 pos = new class_2338(0, 64, 0);
    /**
     * One top-face hit at (0.5, 0.6, 0.5) inside the cell, shared by every use call in the class.
     */
    private final class_3965 hit = TestWorld.hit(pos, class_2350.field_11036, 0.5, 0.6, 0.5);
    private final TorchBlock torch;

    TorchBlockTest() {
        // Runs before the cast so the registry field is read only after start-up has been ensured.
        ModStart.ensure();
        torch = (TorchBlock) ModBlocks.torch;
    }

    /**
     * Starts from the default state and sets only fuel and lit, so the states compared in
     * assertions match in every other property.
     */
    private class_2680 torch(int fuel, boolean lit) {
        return ModBlocks.torch.method_9564().method_11657(ModProperties.TORCH_FUEL, fuel).method_11657(class_2741.field_12548, lit);
    }

    private int fuel(TestWorld t) {
        return t.state(pos).method_11654(ModProperties.TORCH_FUEL);
    }

    @Test
    void litTorchBurnsDownAndGoesOutAtZero() {
        TestWorld t = new TestWorld();
        t.world.method_8501(pos, torch(15, true));
        // Above fuel 5 a d20 of 1 burns one unit.
        torch.method_9514(t.state(pos), t.world, pos, TestWorld.rolls(5, 0));
        assertEquals(14, fuel(t));
        // A roll of 7 after the same first roll burns nothing, so fuel stays at 14.
        torch.method_9514(t.state(pos), t.world, pos, TestWorld.rolls(5, 7));
        assertEquals(14, fuel(t));
        // The last unit goes on a d100 of 1 and puts the flame out; then random ticks stop.
        t.world.method_8501(pos, torch(1, true));
        // From fuel 1 the same rolls that burned one unit above now empty the torch and clear lit
        // in the same tick.
        torch.method_9514(t.state(pos), t.world, pos, TestWorld.rolls(5, 0));
        assertEquals(torch(0, false), t.state(pos));
        assertFalse(torch.method_9542(t.state(pos)));
        // A spent torch crumbles on a d20 of 1.
        torch.method_9514(t.state(pos), t.world, pos, TestWorld.rolls(0));
        assertTrue(t.state(pos).method_27852(class_2246.field_10124));
    }

    @Test
    void rainPutsTheFlameOut() {
        // The world subclass answers true to its rain check, so the torch sees rain wherever it
        // stands.
        TestWorld t = new TestWorld(new class_3218(new MinecraftServer(), null, 1L) {
            @Override
            public boolean method_8419() {
                return true;
            }
        });
        t.world.method_8501(pos, torch(10, true));
        // The second roll is the 0 that burned a unit in the test above, yet fuel stays at 10; in
        // rain the tick only clears lit.
        torch.method_9514(t.state(pos), t.world, pos, TestWorld.rolls(5, 0, 5));
        assertEquals(torch(10, false), t.state(pos));
    }

    @Test
    void emptyHandPicksTheTorchUpWithItsFuel() {
        TestWorld t = new TestWorld();
        t.world.method_8501(pos, torch(9, true));
        t.hold(class_1799.field_8037);
        // The block becomes air and the main hand gets an item that carries the fuel of 9 and the
        // lit flag as components.
        assertEquals(class_1269.field_5812, torch.method_55766(t.state(pos), t.world, pos, t.player, hit));
        class_1799 item = t.player.method_6047();
        assertEquals(ModItems.torch, item.method_7909());
        assertEquals(9, (int) item.method_58694(ModComponents.FUEL));
        assertTrue(item.method_58694(ModComponents.LIT));
        assertTrue(t.state(pos).method_27852(class_2246.field_10124));
    }

    @Test
    void flintAndSteelLightsAndTheScorpionSwordRefuels() {
        TestWorld t = new TestWorld();
        t.world.method_8501(pos, torch(3, false));
        t.hold(new class_1799(class_1802.field_8884));
        // Lighting keeps the fuel at 3 and only sets lit.
        assertEquals(class_1269.field_5812, torch.method_55766(t.state(pos), t.world, pos, t.player, hit));
        assertEquals(torch(3, true), t.state(pos));
        // Lighting a lit torch does nothing.
        assertEquals(class_1269.field_5811, torch.method_55766(t.state(pos), t.world, pos, t.player, hit));
        t.hold(new class_1799(ModItems.scorpion_sword));
        // The sword raises fuel from 3 to the full 15 and leaves the torch lit.
        torch.method_55766(t.state(pos), t.world, pos, t.player, hit);
        assertEquals(torch(15, true), t.state(pos));
        // Any other item, or no hand in use, leaves it as it is.
        t.hold(new class_1799(ModItems.apple));
        assertEquals(class_1269.field_5811, torch.method_55766(t.state(pos), t.world, pos, t.player, hit));
        t.player.field_6266 = null;
        // With no hand in use the result differs from the pass the apple gets.
        assertEquals(class_1269.field_5814, torch.method_55766(t.state(pos), t.world, pos, t.player, hit));
    }
}
