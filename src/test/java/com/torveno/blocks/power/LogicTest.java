/*
 * Tests the logic gate and the logic latch placed at pos. The power helper drives an input by
 * setting a lit loot pedestal beside pos, or air in its place, and runs three world ticks so the
 * change reaches the block. powered reads the block's powered property. Using the block switches
 * its mode: the gate goes from AND to XOR, and the latch goes from toggling to RS. A player
 * without the right to change the world cannot switch the mode.
 */
package com.torveno.blocks.power;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torveno.blocks.TestWorld;
import com.torveno.registries.ModBlocks;

import net.minecraft.class_1269;
import net.minecraft.class_2246;
import net.minecraft.class_2312;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2741;

import org.junit.jupiter.api.Test;

class LogicTest {
    private final TestWorld t = new TestWorld();
    private final class_2338 pos = new class_2338(0, 64, 0);
    private final class_2338 east = pos.method_10093(class_2350.field_11034);
    private final class_2338 west = pos.method_10093(class_2350.field_11039);
    private final class_2338 north = pos.method_10093(class_2350.field_11043);

    /** A pedestal holding an item gives power 15 on every side; an empty place gives none. */
    private void power(class_2338 at, boolean on) {
        // The lit state is set directly and holds no item.
        t.world.method_8501(at, on ? ModBlocks.dungeon_item_loot_pedestal.method_9564().method_11657(class_2741.field_12515, true)
                : class_2246.field_10124.method_9564());
        // Three ticks, so updates scheduled by the change can reach the block under test.
        for (int i = 0; i < 3; i++) t.world.tick();
    }

    private boolean powered() {
        return t.state(pos).method_11654(class_2312.field_10911);
    }

    @Test
    void andGateNeedsBothSides() {
        t.world.method_8501(pos, ModBlocks.logic_gate.method_9564());
        power(east, true);
        // East alone is not enough in the default mode.
        assertFalse(powered());
        power(west, true);
        assertTrue(powered());
        // While on, the gate reports an output of 15.
        assertEquals(15, ((LogicGate) ModBlocks.logic_gate).method_9993(t.world, pos, t.state(pos)));
        power(east, false);
        assertFalse(powered());
    }

    @Test
    void usingTheGateSwitchesToXorAtOnce() {
        LogicGate gate = (LogicGate) ModBlocks.logic_gate;
        t.world.method_8501(pos, gate.method_9564());
        power(east, true);
        power(west, true);
        // The switch is handled, so the host does not go on to use the held item on the gate.
        assertEquals(class_1269.field_5812, gate.method_55766(t.state(pos), t.world, pos, t.player, TestWorld.hit(pos, class_2350.field_11036, 0.5, 0.1, 0.5)));
        assertEquals(LogicGate.GateMode.XOR, t.state(pos).method_11654(LogicGate.MODE));
        // After one use, with both inputs high, XOR is off.
        assertFalse(powered());
        power(west, false);
        // Only east high turns XOR on.
        assertTrue(powered());
        // A player who may not change the world cannot switch it back.
        t.player.method_31549().field_7476 = false;
        assertEquals(class_1269.field_5811, gate.method_55766(t.state(pos), t.world, pos, t.player, TestWorld.hit(pos, class_2350.field_11036, 0.5, 0.1, 0.5)));
        assertEquals(LogicGate.GateMode.XOR, t.state(pos).method_11654(LogicGate.MODE));
    }

    @Test
    void tLatchTogglesOncePerRisingInput() {
        t.world.method_8501(pos, ModBlocks.logic_latch.method_9564());
        power(north, true);
        // The first rising input turns the latch on, and the falling edge keeps it on.
        assertTrue(powered());
        power(north, false);
        assertTrue(powered());
        power(north, true);
        // The second rise turns it off.
        assertFalse(powered());
    }

    @Test
    void rsLatchIsSetByItsInputAndResetByASide() {
        LogicLatch latch = (LogicLatch) ModBlocks.logic_latch;
        t.world.method_8501(pos, latch.method_9564());
        // One use switches the default mode to RS.
        assertEquals(class_1269.field_5812, latch.method_55766(t.state(pos), t.world, pos, t.player, TestWorld.hit(pos, class_2350.field_11036, 0.5, 0.1, 0.5)));
        assertEquals(LogicLatch.LatchMode.RS, t.state(pos).method_11654(LogicLatch.MODE));
        power(north, true);
        assertTrue(powered());
        power(north, false);
        // The latch stays set after the input falls.
        assertTrue(powered());
        // Reset wins while both are high.
        power(north, true);
        power(west, true);
        assertFalse(powered());
    }
}
