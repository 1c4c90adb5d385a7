/*
 * Tests metal blocks. Bars and lanterns raise an oxidation property on random ticks driven by
 * scripted rolls, which count from 0, so a roll of 0 is a face of 1. Metal and irons fill and then
 * light with flint and steel, and a second item empties them. Bars placed in still water keep the
 * water, and their axis follows rotations while mirrors leave it alone. Every test works at the
 * shared pos, and oxidation reads the property back from there.
 */
package com.torveno.blocks.metal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.torveno.blocks.TestWorld;
import com.torveno.blocks.metal.lights.MetalAndIrons;
import com.torveno.blocks.metal.lights.MetalLantern;
import com.torveno.blocks.properties.FueledLight;
import com.torveno.blocks.properties.ModProperties;
import com.torveno.registries.ModBlocks;

import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2415;
import net.minecraft.class_2470;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_3612;
import net.minecraft.class_3965;

import org.junit.jupiter.api.Test;

class MetalTest {
    private final TestWorld t = new TestWorld();
    private final class_2338 pos = new class_2338(0, 64, 0);

    private int oxidation() {
        return t.state(pos).method_11654(ModProperties.OXIDATION);
    }

    @Test
    void barsOxidiseStepByStepOrAllAtOnce() {
        MetalBars bars = (MetalBars) ModBlocks.metal_bars;
        t.world.method_8501(pos, bars.method_9564());
        // A roll of 0 takes the first step, oxidation 0 to 1.
        bars.method_9514(t.state(pos), t.world, pos, TestWorld.rolls(0));
        assertEquals(1, oxidation());
        // Rolls 50 and 7 miss both the step and the jump, so oxidation stays at 1.
        bars.method_9514(t.state(pos), t.world, pos, TestWorld.rolls(50, 7));
        assertEquals(1, oxidation());
        // Missing the 1-in-100 step but hitting the 1-in-500 jump rusts it through.
        bars.method_9514(t.state(pos), t.world, pos, TestWorld.rolls(50, 0));
        assertEquals(3, oxidation());
        // At 3 the bars no longer take random ticks.
        assertFalse(bars.method_9542(t.state(pos)));
    }

    @Test
    void barsPlacedInStillWaterHoldIt() {
        t.world.method_8501(pos, class_2246.field_10382.method_9564());
        t.place(ModBlocks.metal_bars, pos, class_2350.field_11036, 0.5, 1, 0.5);
        // The fluid left at pos is still water after the bars take the cell.
        assertEquals(class_3612.field_15910, t.world.method_8316(pos).method_15772());
    }

    @Test
    void lanternStepsOnThreeD100SummingToNineOrLess() {
        MetalLantern lantern = (MetalLantern) ModBlocks.metal_lantern;
        t.world.method_8501(pos, lantern.method_9564());
        // A single roll of 50 is already over the limit, so nothing changes.
        lantern.method_9514(t.state(pos), t.world, pos, TestWorld.rolls(50));
        assertEquals(0, oxidation());
        // Rolls of 2, 2, 2 are faces 3 + 3 + 3 = 9, just within the limit, so oxidation steps from
        // 0 to 1.
        lantern.method_9514(t.state(pos), t.world, pos, TestWorld.rolls(2, 2, 2));
        assertEquals(1, oxidation());
        // Three rolls miss, then five rolls summing to 9 jump to the last stage.
        lantern.method_9514(t.state(pos), t.world, pos, TestWorld.rolls(50, 50, 50, 0, 0, 0, 0, 4));
        assertEquals(3, oxidation());
    }

    @Test
    void flintAndSteelFillsThenLightsTheIronsAndGlassEmptiesThem() {
        MetalAndIrons irons = (MetalAndIrons) ModBlocks.metal_and_irons;
        t.world.method_8501(pos, irons.method_9564());
        class_3965 hit = TestWorld.hit(pos, class_2350.field_11036, 0.5, 0.5, 0.5);
        // A use that changes the fuel is handled, so the host does not go on to light a fire beside it.
        t.hold(new class_1799(class_1802.field_8884));
        // The first use fills the irons.
        assertEquals(class_1269.field_5812, irons.method_55766(t.state(pos), t.world, pos, t.player, hit));
        // The second use lights them.
        assertEquals(class_1269.field_5812, irons.method_55766(t.state(pos), t.world, pos, t.player, hit));
        assertEquals(FueledLight.LIT, t.state(pos).method_11654(ModProperties.FUELED_LIGHT));
        // Once lit, flint and steel has nothing left to do and passes.
        assertEquals(class_1269.field_5811, irons.method_55766(t.state(pos), t.world, pos, t.player, hit));
        t.hold(new class_1799(class_1802.field_8280));
        // Using the second item while lit is handled and leaves the irons empty.
        assertEquals(class_1269.field_5812, irons.method_55766(t.state(pos), t.world, pos, t.player, hit));
        assertEquals(FueledLight.EMPTY, t.state(pos).method_11654(ModProperties.FUELED_LIGHT));
    }

    @Test
    void barsTurnTheirAxisAndMirrorsKeepIt() {
        MetalBars bars = (MetalBars) ModBlocks.metal_bars;
        class_2680 x = bars.method_9564().method_11657(class_2741.field_12529, class_2350.class_2351.field_11048);
        class_2680 z = x.method_11657(class_2741.field_12529, class_2350.class_2351.field_11051);
        // field_11463 swaps the x axis for z.
        assertEquals(z, x.method_26186(class_2470.field_11463));
        // field_11464 leaves the x axis as it is.
        assertEquals(x, x.method_26186(class_2470.field_11464));
        // field_11465 brings z back to x.
        assertEquals(x, z.method_26186(class_2470.field_11465));
        // Both mirrors keep whichever horizontal axis the bars have.
        assertEquals(x, bars.method_9569(x, class_2415.field_11300));
        assertEquals(z, bars.method_9569(z, class_2415.field_11301));
    }
}
