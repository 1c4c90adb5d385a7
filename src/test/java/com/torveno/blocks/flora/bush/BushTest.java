package com.torveno.blocks.flora.bush;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torveno.blocks.TestWorld;
import com.torveno.blocks.wood.tree.Leaves;
import com.torveno.blocks.wood.tree.Log;
import com.torveno.blocks.wood.tree.TreeBranch;
import com.torveno.registries.ModBlocks;
import com.zennolor.registeries.Trees;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2487;

import org.junit.jupiter.api.Test;

class BushTest {
    private final TestWorld t = new TestWorld();
    private final class_2338 pos = new class_2338(0, 64, 0);

    /** Logs, branches and leaves standing within 20 blocks above the source. */
    private int bushBlocks() {
        int found = 0;
        for (int x = -20; x <= 20; x++)
            for (int y = 65; y <= 100; y++)
                for (int z = -20; z <= 20; z++) {
                    Object block = t.state(new class_2338(x, y, z)).method_26204();
                    if (block instanceof Log || block instanceof TreeBranch || block instanceof Leaves) found++;
                }
        return found;
    }

    /** The source's block entity is made again and reads the save, as when the world loads. */
    private void load(class_2487 saved) {
        t.world.method_8501(pos, class_2246.field_10124.method_9564());
        t.world.method_8501(pos, ModBlocks.bush_source.method_9564());
        ((BushEntity) t.world.method_8321(pos)).method_11014(new class_11368(saved));
    }

    /** Random ticks that all get through the source's 1-in-4 gate. */
    private void tick(int n) {
        for (int i = 0; i < n; i++) ((BushSource) ModBlocks.bush_source).method_9514(t.state(pos), t.world, pos, TestWorld.rolls(0));
    }

    @Test
    void sourceGrowsItsBushWhichGrowsOnAfterASaveAndLoad() {
        // The species comes only from a save; an oak grows in bursts, at steps 1 and 20.
        class_2487 oak = new class_2487();
        new class_11372(oak).method_71465("species", Trees.oak.getKey());
        load(oak);
        tick(10);
        int grown = bushBlocks();
        assertTrue(grown > 1, grown + " blocks");
        load(t.world.method_8321(pos).method_38244(null));
        tick(10);
        assertTrue(bushBlocks() > grown, bushBlocks() + " blocks, " + grown + " before the load");
    }
}
