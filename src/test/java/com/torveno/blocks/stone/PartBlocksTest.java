/*
 * Tests partial blocks. A click's face and its spot on that face choose each part's properties and
 * shape. The brazier gives light only while lit. Rotations and mirrors turn direction and quadrant
 * properties around the compass, and VoxelTransform moves shapes the same way. bounds reduces a
 * shape to one box around all of its boxes for comparison. The constructor lays stone at ground so
 * there are faces to click, and place returns the cell the new block took.
 */
package com.torveno.blocks.stone;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torveno.blocks.TestWorld;
import com.torveno.blocks.VoxelTransform;
import com.torveno.blocks.properties.FueledLight;
import com.torveno.blocks.properties.ModProperties;
import com.torveno.blocks.properties.OrdinalDirection;
import com.torveno.blocks.properties.Quadrant;
import com.torveno.blocks.properties.Verticality;
import com.torveno.blocks.wood.tree.TreeBranch;
import com.torveno.registries.ModBlocks;

import net.minecraft.class_238;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2415;
import net.minecraft.class_2470;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_3612;

import org.junit.jupiter.api.Test;

class PartBlocksTest {
    private final TestWorld t = new TestWorld();
    private final class_2338 ground = new class_2338(0, 63, 0);

    PartBlocksTest() {
        // Stone at (0, 63, 0).
        t.world.method_8501(ground, ModBlocks.stone_block.method_9564());
    }

    /** The box around all of a shape's boxes: min x, y, z, max x, y, z. */
    private static double[] bounds(class_265 shape) {
        // Starts at the extremes so the first box sets all six values; an empty shape returns them
        // as they are.
        double[] b = {Double.MAX_VALUE, Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE};
        for (class_238 box : shape.method_1090()) {
            b[0] = Math.min(b[0], box.field_1323);
            b[1] = Math.min(b[1], box.field_1322);
            b[2] = Math.min(b[2], box.field_1321);
            b[3] = Math.max(b[3], box.field_1320);
            b[4] = Math.max(b[4], box.field_1325);
            b[5] = Math.max(b[5], box.field_1324);
        }
        return b;
    }

    @Test
    void brazierGivesLightOnlyWhileLit() {
        class_2338 pos = ground.method_10084();
        t.world.method_8501(pos, ModBlocks.stone_brazier.method_9564());
        // The default, unlit brazier gives light 0.
        assertEquals(0, t.world.method_22339(pos));
        t.world.method_8501(pos, t.state(pos).method_11657(ModProperties.FUELED_LIGHT, FueledLight.LIT));
        assertEquals(15, t.world.method_22339(pos));
    }

    @Test
    void cornerFillsTheEighthOfTheCellThatWasClicked() {
        // Clicked on the stone's east face, high up and toward the north: the corner sits in the
        // upper north-west eighth of the new cell, against the stone.
        class_2338 pos = t.place(ModBlocks.corner, ground, class_2350.field_11034, 1, 0.7, 0.2);
        assertEquals(ground.method_10093(class_2350.field_11034), pos);
        class_2680 state = t.state(pos);
        assertEquals(false, state.method_11654(Corner.X));
        assertEquals(true, state.method_11654(Corner.Y));
        assertEquals(false, state.method_11654(Corner.Z));
        // X false and Z false put the corner in the low-x, low-z half of each axis, and Y true
        // puts it in the upper half, which gives the box from (0, 0.5, 0) to (0.5, 1, 0.5).
        double[] b = bounds(((Corner) ModBlocks.corner).method_9530(state, t.world, pos, null));
        assertArrayEquals(new double[]{0, 0.5, 0, 0.5, 1, 0.5}, b, 1e-9);
    }

    @Test
    void edgeCoversTheSpotClickedOnTheFloorTheCeilingAndAWall() {
        class_2338 ceiling = new class_2338(0, 66, 0);
        t.world.method_8501(ceiling, ModBlocks.stone_block.method_9564());
        // The four floor quarters, a ceiling click toward the west and two clicks on the east face.
        assertEdgeCovers(ground, class_2350.field_11036, 0.8, 1, 0.6);
        assertEdgeCovers(ground, class_2350.field_11036, 0.2, 1, 0.4);
        assertEdgeCovers(ground, class_2350.field_11036, 0.6, 1, 0.8);
        assertEdgeCovers(ground, class_2350.field_11036, 0.4, 1, 0.2);
        // The ceiling is at y 66 and the new cell at 65, so a bottom-face click at y 0 gives a
        // spot y of 1, clamped to 0.99.
        assertEdgeCovers(ceiling, class_2350.field_11033, 0.2, 0, 0.4);
        assertEdgeCovers(ground, class_2350.field_11034, 1, 0.8, 0.6);
        assertEdgeCovers(ground, class_2350.field_11034, 1, 0.4, 0.8);
    }

    @Test
    void edgePlacedInStillWaterHoldsIt() {
        class_2338 wet = new class_2338(4, 64, 0);
        t.world.method_8501(wet, class_2246.field_10382.method_9564());
        // The edge takes the water's own cell.
        t.place(ModBlocks.edge, wet, class_2350.field_11036, 0.8, 1, 0.6);
        // It reports itself as waterlogged, and the fluid at that cell stays water.
        assertEquals(true, t.state(wet).method_11654(class_2741.field_12508));
        assertEquals(class_3612.field_15910, t.world.method_8316(wet).method_15772());
    }

    private void assertEdgeCovers(class_2338 clicked, class_2350 side, double x, double y, double z) {
        class_2338 pos = t.place(ModBlocks.edge, clicked, side, x, y, z);
        double[] b = bounds(((Edge) ModBlocks.edge).method_9530(t.state(pos), t.world, pos, null));
        // The clicked spot, just inside the new cell.
        double[] spot = {clicked.method_10263() + x - pos.method_10263(), clicked.method_10264() + y - pos.method_10264(), clicked.method_10260() + z - pos.method_10260()};
        for (int i = 0; i < 3; i++) {
            // Clamping to 0.01..0.99 moves a spot lying on a face just inside the cell before it
            // is checked against the box.
            double s = Math.min(Math.max(spot[i], 0.01), 0.99);
            assertTrue(b[i] <= s && s <= b[i + 3], side + " " + x + " " + y + " " + z + " -> " + t.state(pos));
        }
        // Clears the cell, so the next click on the same face can land in it again.
        t.world.method_8501(pos, class_2246.field_10124.method_9564());
    }

    @Test
    void branchFollowsTheFaceOrTheYawSector() {
        // A side face, not sneaking: the face's direction, level.
        class_2338 pos = t.place(ModBlocks.tree_branch, ground, class_2350.field_11039, 0, 0.5, 0.5);
        assertEquals(OrdinalDirection.W, t.state(pos).method_11654(OrdinalDirection.DIRECTIONS));
        assertEquals(Verticality.LEVEL, t.state(pos).method_11654(Verticality.VERTICALITY));
        // The top face: the 45-degree yaw sector, rising; yaw 100 is sector 2, east.
        t.player.method_36456(100);
        pos = t.place(ModBlocks.tree_branch, ground, class_2350.field_11036, 0.5, 1, 0.5);
        assertEquals(OrdinalDirection.E, t.state(pos).method_11654(OrdinalDirection.DIRECTIONS));
        assertEquals(Verticality.UP, t.state(pos).method_11654(Verticality.VERTICALITY));
        // Sneaking on a side face: the yaw sector (yaw -50 is north-west), level.
        t.player.method_36456(-50);
        // Sneaking stays on for any later place in this test.
        t.player.method_5660(true);
        pos = t.place(ModBlocks.tree_branch, ground, class_2350.field_11043, 0.5, 0.5, 0);
        assertEquals(OrdinalDirection.NW, t.state(pos).method_11654(OrdinalDirection.DIRECTIONS));
        assertEquals(Verticality.LEVEL, t.state(pos).method_11654(Verticality.VERTICALITY));
    }

    @Test
    void turnedAndMirroredPartsFollowTheCompass() {
        class_2680 ne = ModBlocks.tree_branch.method_9564().method_11657(OrdinalDirection.DIRECTIONS, OrdinalDirection.NE);
        // Turning north-east by field_11463, field_11464 and field_11465 gives south-east,
        // south-west and north-west in turn.
        assertEquals(OrdinalDirection.SE, ne.method_26186(class_2470.field_11463).method_11654(OrdinalDirection.DIRECTIONS));
        assertEquals(OrdinalDirection.SW, ne.method_26186(class_2470.field_11464).method_11654(OrdinalDirection.DIRECTIONS));
        assertEquals(OrdinalDirection.NW, ne.method_26186(class_2470.field_11465).method_11654(OrdinalDirection.DIRECTIONS));
        // Left-right swaps north and south, front-back swaps east and west.
        TreeBranch branch = (TreeBranch) ModBlocks.tree_branch;
        assertEquals(OrdinalDirection.SE, branch.method_9569(ne, class_2415.field_11300).method_11654(OrdinalDirection.DIRECTIONS));
        assertEquals(OrdinalDirection.NW, branch.method_9569(ne, class_2415.field_11301).method_11654(OrdinalDirection.DIRECTIONS));
        // A level branch pointing north-east hangs on the block south-west of it.
        assertTrue(TreeBranch.toBreak(ne, new class_2338(1, 64, -1), new class_2338(0, 64, 0)));
        // An upright edge in the (+x, +z) quarter goes round clockwise to (-x, +z).
        class_2680 edge = ModBlocks.edge.method_9564().method_11657(Quadrant.QUADRANT, Quadrant.PP);
        assertEquals(Quadrant.NP, edge.method_26186(class_2470.field_11463).method_11654(Quadrant.QUADRANT));
        assertEquals(Quadrant.PN, edge.method_26186(class_2470.field_11465).method_11654(Quadrant.QUADRANT));
        // With its axis set to x, the mirror sends quadrant PP to PN.
        assertEquals(Quadrant.PN, ((Edge) ModBlocks.edge).method_9569(edge.method_11657(class_2741.field_12496, class_2350.class_2351.field_11048), class_2415.field_11300).method_11654(Quadrant.QUADRANT));
    }

    @Test
    void shapesTurnClockwiseSeenFromAboveAndKeepBoxesThatReachOutside() {
        // A slab along the north side turns to the east side, then south, then west.
        class_265 north = class_259.method_1081(0, 0, 0, 1, 0.5, 0.25);
        // The north slab spans z 0 to 0.25. A clockwise quarter turn moves it to x 0.75 to 1, the
        // half turn to z 0.75 to 1, and the three-quarter turn to x 0 to 0.25.
        assertArrayEquals(new double[]{0.75, 0, 0, 1, 0.5, 1}, bounds(VoxelTransform.rotate90(north)), 1e-9);
        assertArrayEquals(new double[]{0, 0, 0.75, 1, 0.5, 1}, bounds(VoxelTransform.rotate180(north)), 1e-9);
        assertArrayEquals(new double[]{0, 0, 0, 0.25, 0.5, 1}, bounds(VoxelTransform.rotate270(north)), 1e-9);
        // Mirroring in y moves the slab's height range from 0..0.5 to 0.5..1.
        assertArrayEquals(new double[]{0, 0.5, 0, 1, 1, 0.25}, bounds(VoxelTransform.mirrorY(north)), 1e-9);
        // A box reaching 4 blocks west keeps its length when mirrored.
        class_265 wide = class_259.method_1081(-4, 0, 0, 1, 1, 1);
        // x from -4 to 1 maps to 0 to 5: the -4 end goes to 5 and the 1 end goes to 0, consistent
        // with x becoming 1 - x, and the length stays 5.
        assertArrayEquals(new double[]{0, 0, 0, 5, 1, 1}, bounds(VoxelTransform.mirrorX(wide)), 1e-9);
    }
}
