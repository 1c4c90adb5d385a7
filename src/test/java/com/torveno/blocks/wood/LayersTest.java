/*
 * Checks layered blocks. Planks placed while sneaking start thin, grow one layer per click toward
 * their facing and lose one layer per sneaking break. Planks placed normally start full and take
 * no more layers. Colored layered blocks stack up to eight layers and shape their box from facing
 * and layer count. Every test starts from one stone block at the ground position.
 */
package com.torveno.blocks.wood;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.torveno.blocks.Layered;
import com.torveno.blocks.TestWorld;
import com.torveno.registries.ModBlocks;

import net.minecraft.class_1799;
import net.minecraft.class_238;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;

import org.junit.jupiter.api.Test;

class LayersTest {
    private final TestWorld t = new TestWorld();
    private final class_2338 ground = new class_2338(0, 63, 0);

    LayersTest() {
        t.world.method_8501(ground, ModBlocks.stone_block.method_9564());
    }

    private int planks(class_2338 pos) {
        return t.state(pos).method_11654(Planks.LAYERS);
    }

    @Test
    void sneakingAddsAndRemovesPlankLayers() {
        t.player.method_5660(true);
        // Placed on the east face while sneaking, the piece starts at one layer facing east.
        class_2338 pos = t.place(ModBlocks.planks, ground, class_2350.field_11034, 1, 0.5, 0.5);
        assertEquals(1, planks(pos));
        assertEquals(class_2350.field_11034, t.state(pos).method_11654(Planks.FACING));
        // Clicking the face the layers grow toward adds one in the same cell.
        assertEquals(pos, t.place(ModBlocks.planks, pos, class_2350.field_11034, 0.25, 0.5, 0.5));
        assertEquals(2, planks(pos));
        // Breaking while sneaking takes one layer off and leaves the rest.
        ModBlocks.planks.method_9556(t.world, t.player, pos, t.state(pos), null, class_1799.field_8037);
        assertEquals(1, planks(pos));
    }

    @Test
    void plainPlacementIsAFullBlockThatTakesNoMoreLayers() {
        class_2338 pos = t.place(ModBlocks.planks, ground, class_2350.field_11036, 0.5, 1, 0.5);
        // Without sneaking the piece starts at 4 layers, the most it takes, so a second click on
        // its top goes to the cell above.
        assertEquals(4, planks(pos));
        class_2338 next = t.place(ModBlocks.planks, pos, class_2350.field_11036, 0.5, 1, 0.5);
        assertEquals(pos.method_10084(), next);
        // A single layer broken while sneaking is broken as a whole: the block drops its item.
        t.player.method_5660(true);
        class_2338 side = t.place(ModBlocks.planks, ground, class_2350.field_11035, 0.5, 0.5, 1);
        ModBlocks.planks.method_9556(t.world, t.player, side, t.state(side), null, class_1799.field_8037);
        assertEquals(1, planks(side));
        // Counts entities of class_1542 inside the side cell's box and expects exactly one.
        assertEquals(1, t.world.method_8390(net.minecraft.class_1542.class, new class_238(side), e -> true).size());
    }

    @Test
    void layeredStacksUpToEightLayers() {
        class_2338 pos = t.place(ModBlocks.colored_layered, ground, class_2350.field_11036, 0.5, 1, 0.5);
        assertEquals(1, t.state(pos).method_11654(Layered.LAYERS));
        // Seven more clicks on the same cell take the count from 2 to 8, and each click must
        // return that same position.
        for (int i = 2; i <= 8; i++) {
            assertEquals(pos, t.place(ModBlocks.colored_layered, pos, class_2350.field_11036, 0.5, i / 8.0, 0.5));
            assertEquals(i, t.state(pos).method_11654(Layered.LAYERS));
        }
        // At eight layers the cell is full, so the next click lands one block up.
        assertEquals(pos.method_10084(), t.place(ModBlocks.colored_layered, pos, class_2350.field_11036, 0.5, 1, 0.5));
        // Three layers grown toward the west fill the east three eighths of the cell.
        class_2680 west = ModBlocks.colored_layered.method_9564().method_11657(Layered.FACING, class_2350.field_11039).method_11657(Layered.LAYERS, 3);
        // The shape comes from method_9530 on a hand-built state, so no block is placed. 3 layers
        // of 1/8 span 0.375, and growing west from the east side puts the first box's low bound at
        // 1 − 0.375 = 0.625 and its high bound at 1.
        class_238 box = ((Layered) ModBlocks.colored_layered).method_9530(west, t.world, pos, null).method_1090().getFirst();
        assertEquals(0.625, box.field_1323, 1e-9);
        assertEquals(1, box.field_1320, 1e-9);
    }
}
