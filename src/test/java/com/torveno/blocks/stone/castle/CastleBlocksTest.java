/*
 * Checks how castle stone blocks react to placement, breaking and neighbours: pillars join into
 * vertical runs, balustrades grow quarter by quarter inside one cell, and a waterlogged balustrade
 * starts its water once a neighbour changes. Each test runs on its own instance, since JUnit
 * builds a new one per test method, so every test starts with a fresh test world holding one stone
 * block at the ground position. Pieces are placed through t.place with a clicked position, a
 * clicked face and a hit point inside the clicked block. Those hit coordinates decide which
 * quarter or orientation a new piece takes.
 */
package com.torveno.blocks.stone.castle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torveno.blocks.TestWorld;
import com.torveno.blocks.properties.ModProperties;
import com.torveno.blocks.properties.connecting.CornerConnecting;
import com.torveno.blocks.properties.connecting.VerticalConnected;
import com.torveno.registries.ModBlocks;

import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_3612;

import org.junit.jupiter.api.Test;

class CastleBlocksTest {
    private final TestWorld t = new TestWorld();
    /**
     * Ground sits at y 63, so a piece placed on its up face lands at y 64.
     */
    private final class_2338 ground = new class_2338(0, 63, 0);

    /**
     * Runs once per test, so every test begins with the same single stone block under the
     * placements.
     */
    CastleBlocksTest() {
        t.world.method_8501(ground, ModBlocks.stone_block.method_9564());
    }

    private VerticalConnected vertical(class_2338 pos) {
        return t.state(pos).method_11654(ModProperties.VERTICAL_CONNECTED);
    }

    @Test
    void pillarStackTakesBottomMiddleTop() {
        class_2338 a = t.place(ModBlocks.pillar, ground, class_2350.field_11036, 0.5, 1, 0.5);
        // A lone pillar reads SINGLE here. The asserts below show it becomes BOTTOM once more
        // pillars stand on it.
        assertEquals(VerticalConnected.SINGLE, vertical(a));
        class_2338 b = t.place(ModBlocks.pillar, a, class_2350.field_11036, 0.5, 1, 0.5);
        class_2338 c = t.place(ModBlocks.pillar, b, class_2350.field_11036, 0.5, 1, 0.5);
        // a and b were placed before c, yet their states changed, so each placement above must
        // rewrite the pillars below it.
        assertEquals(VerticalConnected.BOTTOM, vertical(a));
        assertEquals(VerticalConnected.MIDDLE, vertical(b));
        assertEquals(VerticalConnected.TOP, vertical(c));
    }

    @Test
    void pillarsAboveAndBelowABrokenOneStandAlone() {
        class_2338 a = t.place(ModBlocks.pillar, ground, class_2350.field_11036, 0.5, 1, 0.5);
        class_2338 b = t.place(ModBlocks.pillar, a, class_2350.field_11036, 0.5, 1, 0.5);
        class_2338 c = t.place(ModBlocks.pillar, b, class_2350.field_11036, 0.5, 1, 0.5);
        // Removing the middle pillar must update both neighbours, each losing its only vertical
        // link.
        t.world.method_22352(b, false);
        assertEquals(VerticalConnected.SINGLE, vertical(a));
        assertEquals(VerticalConnected.SINGLE, vertical(c));
    }

    @Test
    void pillarsOfOtherFacingStayApartAndSneakingPicksVariationTwo() {
        class_2338 a = t.place(ModBlocks.pillar, ground, class_2350.field_11036, 0.5, 1, 0.5);
        // Sneaking stays on for both later placements, so c is also placed while sneaking, which
        // the VARIATIONS_2 check relies on.
        t.player.method_5660(true);
        // Placed against a side face the pillar lies down, so it does not join the upright one.
        class_2338 b = t.place(ModBlocks.pillar, a, class_2350.field_11034, 1, 0.5, 0.5);
        // c stands on the lying pillar b, so it has no upright neighbour below or above and stays
        // SINGLE like a.
        class_2338 c = t.place(ModBlocks.pillar, b, class_2350.field_11036, 0.5, 1, 0.5);
        assertEquals(VerticalConnected.SINGLE, vertical(a));
        assertEquals(VerticalConnected.SINGLE, vertical(c));
        assertEquals(2, t.state(c).method_11654(ModProperties.VARIATIONS_2));
    }

    private CornerConnecting corner(class_2338 pos) {
        return t.state(pos).method_11654(ModProperties.CORNER_CONNECTING);
    }

    @Test
    void balustradeBuildsUpQuarterByQuarter() {
        // A fresh piece in the lower-x, lower-z quarter faces west.
        class_2338 pos = t.place(ModBlocks.balustrade, ground, class_2350.field_11036, 0.25, 1, 0.25);
        assertEquals(CornerConnecting.RIGHT_CORNER, corner(pos));
        assertEquals(class_2350.field_11039, t.state(pos).method_11654(class_2741.field_12481));
        // The next quarter along, clicked on the piece's inner south face, makes it straight.
        assertEquals(pos, t.place(ModBlocks.balustrade, pos, class_2350.field_11035, 0.25, 0.5, 0.5));
        assertEquals(CornerConnecting.NONE, corner(pos));
        // A third quarter, on the inner north face of the other half, makes the nook.
        assertEquals(pos, t.place(ModBlocks.balustrade, pos, class_2350.field_11043, 0.75, 0.5, 0.5));
        assertEquals(CornerConnecting.RIGHT_NOOK, corner(pos));
        // A nook takes no more: the next click places a new piece beside it.
        class_2338 next = t.place(ModBlocks.balustrade, pos, class_2350.field_11043, 0.75, 0.5, 0.5);
        // The returned position is the north neighbour, so the click went to a new cell instead of
        // changing the full one.
        assertEquals(pos.method_10093(class_2350.field_11043), next);
        assertEquals(CornerConnecting.RIGHT_NOOK, corner(pos));
        assertEquals(CornerConnecting.RIGHT_CORNER, corner(next));
    }

    @Test
    void balustradeRefusesTheOppositeQuarterAndSneakingPlayers() {
        class_2338 pos = t.place(ModBlocks.balustrade, ground, class_2350.field_11036, 0.25, 1, 0.25);
        class_2680 before = t.state(pos);
        // The opposite (east) quarter cannot extend a west corner.
        t.place(ModBlocks.balustrade, pos, class_2350.field_11034, 0.5, 0.5, 0.75);
        // Comparing the whole state shows the refused click changed nothing in the cell, not just
        // its corner property.
        assertEquals(before, t.state(pos));
        // While sneaking, the same south-face click that made the piece straight in the previous
        // test places a new piece in the next cell instead.
        t.player.method_5660(true);
        class_2338 other = t.place(ModBlocks.balustrade, pos, class_2350.field_11035, 0.25, 0.5, 0.5);
        assertEquals(pos.method_10093(class_2350.field_11035), other);
        assertEquals(before, t.state(pos));
    }

    @Test
    void waterloggedBalustradeKeepsItsWaterFlowingWhenANeighbourChanges() {
        // The balustrade is set straight into the world at x 4, away from the ground block, with
        // its waterlogged property already true.
        class_2338 pos = new class_2338(4, 64, 0);
        t.world.method_8501(pos, ModBlocks.balustrade.method_9564().method_11657(class_2741.field_12508, true));
        // Setting the block alone must leave its water idle; only the block set next to it below
        // must start it, which is the flow the test name describes.
        assertFalse(t.world.method_8405().method_8677(pos, class_3612.field_15910));
        t.world.method_8501(pos.method_10084(), ModBlocks.stone_block.method_9564());
        assertTrue(t.world.method_8405().method_8677(pos, class_3612.field_15910));
    }
}
