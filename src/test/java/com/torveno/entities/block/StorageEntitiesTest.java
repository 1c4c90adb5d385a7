package com.torveno.entities.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torveno.blocks.TestWorld;
import com.torveno.registries.ModBlocks;
import com.torveno.registries.ModItems;

import net.minecraft.class_11368;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2741;

import org.junit.jupiter.api.Test;

class StorageEntitiesTest {
    private final TestWorld t = new TestWorld();
    private final class_2338 pos = new class_2338(0, 64, 0);

    @Test
    void shelvesAndTableChestSlotsSurviveSaveAndLoad() {
        CounterShelvesEntity shelves = new CounterShelvesEntity(pos, ModBlocks.counter_shelves.method_9564());
        shelves.method_5447(3, new class_1799(ModItems.apple, 9));
        class_2487 saved = shelves.method_38244(null);
        CounterShelvesEntity loaded = new CounterShelvesEntity(pos, ModBlocks.counter_shelves.method_9564());
        loaded.method_11014(new class_11368(saved));
        assertEquals(4, loaded.method_5439());
        assertEquals(9, loaded.method_5438(3).method_7947());
        assertTrue(loaded.method_5438(0).method_7960());

        TableChestEntity chest = new TableChestEntity(pos, ModBlocks.table_chest.method_9564());
        chest.method_5447(2, new class_1799(ModItems.scorpion_sword));
        TableChestEntity chestLoaded = new TableChestEntity(pos, ModBlocks.table_chest.method_9564());
        chestLoaded.method_11014(new class_11368(chest.method_38244(null)));
        assertEquals(3, chestLoaded.method_5439());
        assertEquals(ModItems.scorpion_sword, chestLoaded.method_5438(2).method_7909());
    }

    @Test
    void counterChestOpensWhileSomeoneLooksInside() {
        t.world.method_8501(pos, ModBlocks.counter_chest.method_9564().method_11657(class_2741.field_12537, false));
        GenericSmallStorageEntity chest = (GenericSmallStorageEntity) t.world.method_8321(pos);
        t.player.method_17355(chest);
        assertTrue(t.state(pos).method_11654(class_2741.field_12537));
        t.player.closeHandledScreen();
        assertFalse(t.state(pos).method_11654(class_2741.field_12537));
    }
}
