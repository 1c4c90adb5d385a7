/*
 * Tests block entities that store items. It checks that slots survive a save and load, that the
 * update data sent for a store clears the copy once the store is emptied, and that a counter
 * chest's block state follows a player opening and closing it. Saves go through method_38244 and
 * loads through method_11014 with a class_11368 wrapping the written tag; sync() follows the same
 * path using method_16887.
 */
package com.torveno.entities.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torveno.blocks.TestWorld;
import com.torveno.registries.ModBlocks;
import com.torveno.registries.ModItems;

import java.util.function.Consumer;

import net.minecraft.class_11368;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2741;

import org.junit.jupiter.api.Test;

class StorageEntitiesTest {
    private final TestWorld t = new TestWorld();
    private final class_2338 pos = new class_2338(0, 64, 0);

    @Test
    void shelvesAndTableChestSlotsSurviveSaveAndLoad() {
        CounterShelvesEntity shelves = new CounterShelvesEntity(pos, ModBlocks.counter_shelves.method_9564());
        // Only slot 3 is filled, so the load can also show that untouched slots come back empty.
        shelves.method_5447(3, new class_1799(ModItems.apple, 9));
        class_2487 saved = shelves.method_38244(null);
        CounterShelvesEntity loaded = new CounterShelvesEntity(pos, ModBlocks.counter_shelves.method_9564());
        loaded.method_11014(new class_11368(saved));
        // The loaded entity reports 4 slots, even though only one slot held items.
        assertEquals(4, loaded.method_5439());
        assertEquals(9, loaded.method_5438(3).method_7947());
        assertTrue(loaded.method_5438(0).method_7960());

        TableChestEntity chest = new TableChestEntity(pos, ModBlocks.table_chest.method_9564());
        // A single-item stack in the last of the chest's three slots.
        chest.method_5447(2, new class_1799(ModItems.scorpion_sword));
        TableChestEntity chestLoaded = new TableChestEntity(pos, ModBlocks.table_chest.method_9564());
        chestLoaded.method_11014(new class_11368(chest.method_38244(null)));
        assertEquals(3, chestLoaded.method_5439());
        assertEquals(ModItems.scorpion_sword, chestLoaded.method_5438(2).method_7909());
    }

    /** The update data the server sends for an entity, read by the client's copy of it. */
    private static void sync(class_2586 entity, Consumer<class_11368> copy) {
        copy.accept(new class_11368(entity.method_16887(null)));
    }

    @Test
    void emptiedStoresSyncAsEmpty() {
        // Each store is paired with a copy that receives nothing but its update data through
        // sync().
        CrateEntity crate = new CrateEntity(pos, ModBlocks.crate.method_9564()), crateCopy = new CrateEntity(pos, ModBlocks.crate.method_9564());
        ItemLootPedestalEntity pedestal = new ItemLootPedestalEntity(pos, ModBlocks.dungeon_item_loot_pedestal.method_9564()),
                pedestalCopy = new ItemLootPedestalEntity(pos, ModBlocks.dungeon_item_loot_pedestal.method_9564());
        ShelvesEntity shelves = new ShelvesEntity(pos, ModBlocks.shelves.method_9564()), shelvesCopy = new ShelvesEntity(pos, ModBlocks.shelves.method_9564());
        GenericSingleStorageEntity table = new GenericSingleStorageEntity(pos, ModBlocks.storage_table.method_9564()),
                tableCopy = new GenericSingleStorageEntity(pos, ModBlocks.storage_table.method_9564());
        PortableWorkbenchEntity bench = new PortableWorkbenchEntity(pos, ModBlocks.portable_workbench.method_9564()),
                benchCopy = new PortableWorkbenchEntity(pos, ModBlocks.portable_workbench.method_9564());
        // The stores are filled with 10, 2, 3, 4 and 5 apples, each by its own route: directly,
        // from the stack set with hold(), or through setStack.
        crate.store(new class_1799(ModItems.apple, 10));
        t.hold(new class_1799(ModItems.apple, 2));
        pedestal.placeItem(t.player);
        t.hold(new class_1799(ModItems.apple, 3));
        shelves.swapStack(0, t.player);
        table.setStack(new class_1799(ModItems.apple, 4));
        bench.setStack(new class_1799(ModItems.apple, 5));
        // The same runnable syncs all five pairs before and after emptying, so the second round
        // shows whether each copy drops what the first round gave it.
        Runnable syncAll = () -> {
            sync(crate, crateCopy::method_11014);
            sync(pedestal, pedestalCopy::method_11014);
            sync(shelves, shelvesCopy::method_11014);
            sync(table, tableCopy::method_11014);
            sync(bench, benchCopy::method_11014);
        };
        syncAll.run();
        assertEquals(10, crateCopy.count);
        // Emptied, each writes no stack, and the copies that showed one become empty.
        crate.retrieve();
        // A second swapStack on slot 0 must leave that shelf slot empty, as the later isEmpty
        // check requires.
        shelves.swapStack(0, t.player);
        pedestal.takeItem(t.player);
        table.setStack(class_1799.field_8037);
        bench.setStack(class_1799.field_8037);
        syncAll.run();
        // The crate copy is checked for both isEmpty and count, because count was 10 after the
        // first sync.
        assertTrue(crateCopy.isEmpty() && crateCopy.count == 0);
        assertTrue(pedestalCopy.isEmpty() && shelvesCopy.isEmpty() && tableCopy.isEmpty() && benchCopy.isEmpty());
    }

    @Test
    void counterChestOpensWhileSomeoneLooksInside() {
        // Placed with field_12537 false, so a true reading after opening can only come from the
        // open screen.
        t.world.method_8501(pos, ModBlocks.counter_chest.method_9564().method_11657(class_2741.field_12537, false));
        GenericSmallStorageEntity chest = (GenericSmallStorageEntity) t.world.method_8321(pos);
        t.player.method_17355(chest);
        assertTrue(t.state(pos).method_11654(class_2741.field_12537));
        // With its only viewer gone, the property must return to false.
        t.player.closeHandledScreen();
        assertFalse(t.state(pos).method_11654(class_2741.field_12537));
    }
}
