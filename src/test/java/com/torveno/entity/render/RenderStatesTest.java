/*
 * Tests the client renderers of the mod's block entities and of two entities. place() sets each
 * block into one shared server world along the x axis and returns its block entity. fill() builds
 * the renderer registered for that entity's type, has it fill a new render state from the entity,
 * renders that state once, and returns it for assertions. start() must run first: it calls
 * ClientStart.ensure, creates the world and a server player, and assigns a client player to
 * class_310.method_1551().field_1724.
 */
package com.torveno.entity.render;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torveno.ClientStart;
import com.torveno.blocks.properties.DrawerState;
import com.torveno.blocks.properties.FueledLight;
import com.torveno.blocks.properties.ModProperties;
import com.torveno.entities.block.CounterShelvesEntity;
import com.torveno.entities.block.CrateEntity;
import com.torveno.entities.block.DrawerEntity;
import com.torveno.entities.block.GenericSingleStorageEntity;
import com.torveno.entities.block.ItemLootPedestalEntity;
import com.torveno.entities.block.PortableWorkbenchEntity;
import com.torveno.entities.block.ShelvesEntity;
import com.torveno.entities.block.TableChestEntity;
import com.torveno.entity.render.renderstates.CounterShelvesRenderState;
import com.torveno.entity.render.renderstates.CrateRenderState;
import com.torveno.entity.render.renderstates.DrawerRenderState;
import com.torveno.entity.render.renderstates.ItemLootPedestalRenderState;
import com.torveno.entity.render.renderstates.ShelvesRenderState;
import com.torveno.entity.render.renderstates.SingleItemRenderState;
import com.torveno.entity.render.renderstates.StructureBlockRenderState;
import com.torveno.entity.render.renderstates.TableChestRenderState;
import com.torveno.registries.ModBlocks;
import com.torveno.registries.ModEntities;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_10442;
import net.minecraft.class_11954;
import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4587;
import net.minecraft.class_5614;
import net.minecraft.class_5616;
import net.minecraft.class_5617;
import net.minecraft.class_746;
import net.minecraft.class_827;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class RenderStatesTest {
    /**
     * One context shared by every renderer that fill() creates.
     */
    private static final class_5614.class_5615 CTX = new class_5614.class_5615(new class_10442());
    private static class_3218 world;
    private static class_3222 player;
    /**
     * The last x used by place(). It starts at 0, so the first block goes to x 20 and the next to
     * x 40, which keeps extra blocks set beside one block, such as the brazier at the pedestal,
     * from landing on another.
     */
    private static int x;

    @BeforeAll
    static void start() {
        ClientStart.ensure();
        world = new class_3218(new MinecraftServer(), null, 0L);
        player = new class_3222(world);
        class_310.method_1551().field_1724 = new class_746(world);
    }

    /** Places a block facing east, each one 20 blocks from the last, and returns its entity. */
    @SuppressWarnings("unchecked")
    private static <E extends class_2586> E place(class_2248 block) {
        class_2338 pos = new class_2338(x += 20, 64, 0);
        class_2680 state = block.method_9564();
        // Blocks without the field_12481 property keep their default state.
        if (state.method_28501().contains(class_2741.field_12481)) state = state.method_11657(class_2741.field_12481, class_2350.field_11034);
        world.method_8501(pos, state);
        return (E) world.method_8321(pos);
    }

    /** What the renderer registered for the entity's type puts in a new state, which it then renders. */
    @SuppressWarnings("unchecked")
    private static <E extends class_2586, S extends class_11954> S fill(class_2591<?> type, E entity) {
        // The unchecked cast relies on the caller's E and S matching the renderer registered for
        // type.
        class_827<E, S> renderer = ((class_5614<E, S>) class_5616.FACTORIES.get(type)).create(CTX);
        S state = renderer.method_74335();
        // The state is filled from the entity first; the render call after it runs with a fresh
        // class_4587 and null for the other arguments, so it must work without them.
        renderer.method_74331(entity, state, 0, null, null);
        renderer.method_3569(state, new class_4587(), null, null);
        // Every filled state must carry the entity's position, the same method_11016 value that
        // later code passes to method_8501.
        assertEquals(entity.method_11016(), state.field_62673);
        return state;
    }

    private static class_1799 stone(int count) {
        return new class_1799(ModBlocks.stone_block, count);
    }

    @Test
    void eachRendererFillsItsStateFromItsBlockEntity() {
        CrateEntity crate = place(ModBlocks.crate);
        crate.store(stone(40));
        // A crate holding 40 stone shows a non-empty item and the full count.
        CrateRenderState crateState = fill(ModEntities.crateEntity, crate);
        assertFalse(crateState.renderState.method_65606());
        assertEquals(40, crateState.count);

        TableChestEntity chest = place(ModBlocks.table_chest);
        chest.method_5447(2, stone(1));
        // Set in the world after place(), so fill() sees the chest as open.
        world.method_8501(chest.method_11016(), chest.method_11010().method_11657(class_2741.field_12537, true));
        TableChestRenderState chestState = fill(ModEntities.tableChestEntity, chest);
        // One render state per chest slot: three, with only slot 2 filled.
        assertEquals(3, chestState.state.length);
        assertTrue(chestState.open);
        assertTrue(chestState.state[0].method_65606());
        assertFalse(chestState.state[2].method_65606());
        assertSame(class_2350.field_11034, chestState.facing);

        CounterShelvesEntity counter = place(ModBlocks.counter_shelves);
        counter.method_5447(3, stone(1));
        CounterShelvesRenderState counterState = fill(ModEntities.counterShelvesEntity, counter);
        assertEquals(4, counterState.state.length);
        assertFalse(counterState.state[3].method_65606());
        assertSame(class_2350.field_11034, counterState.facing);

        DrawerEntity drawer = place(ModBlocks.drawer);
        // Slot 6 of the drawer's eight is filled directly through getItems().
        drawer.getItems().set(6, stone(1));
        DrawerRenderState drawerState = fill(ModEntities.drawerEntity, drawer);
        assertEquals(8, drawerState.state.length);
        assertFalse(drawerState.state[6].method_65606());
        // The render state holds the very DrawerState value from the block state, checked by
        // identity.
        assertSame(drawer.method_11010().method_11654(ModProperties.DRAWER_STATE), drawerState.drawerState);
        assertNotNull(drawerState.drawerState);

        ShelvesEntity shelves = place(ModBlocks.shelves);
        player.method_6122(class_1268.field_5808, stone(1));
        // A stack swapped into slot 1 shows as the right-hand item, with nothing on the left.
        shelves.swapStack(1, player);
        ShelvesRenderState shelvesState = fill(ModEntities.shelvesEntity, shelves);
        assertTrue(shelvesState.leftState.method_65606());
        assertFalse(shelvesState.rightState.method_65606());

        GenericSingleStorageEntity table = place(ModBlocks.storage_table);
        table.setStack(stone(1));
        // The type arguments are given by hand because the call is chained to .renderState. With
        // no target type, S would be inferred as class_11954, which has no such field.
        assertFalse(RenderStatesTest.<GenericSingleStorageEntity, SingleItemRenderState>fill(ModEntities.genericSingleStorageEntity, table).renderState.method_65606());

        PortableWorkbenchEntity bench = place(ModBlocks.portable_workbench);
        bench.setStack(stone(1));
        assertFalse(RenderStatesTest.<PortableWorkbenchEntity, SingleItemRenderState>fill(ModEntities.portableWorkbenchEntity, bench).renderState.method_65606());

        // A lit brazier, at light 15, stands next to the pedestal.
        ItemLootPedestalEntity pedestal = place(ModBlocks.dungeon_item_loot_pedestal);
        // The lit brazier is set before the item is placed and before fill(), so the light the
        // renderer reads is already in place.
        world.method_8501(pedestal.method_11016().method_10084(), ModBlocks.stone_brazier.method_9564().method_11657(ModProperties.FUELED_LIGHT, FueledLight.LIT));
        player.method_6122(class_1268.field_5808, stone(1));
        pedestal.placeItem(player);
        ItemLootPedestalRenderState pedestalState = fill(ModEntities.itemLootPedestal, pedestal);
        assertFalse(pedestalState.renderState.method_65606());
        assertEquals(1, pedestalState.var);
        assertSame(class_2350.field_11034, pedestalState.facing);
        // Light 14 at the pedestal, one below the brazier's 15.
        assertEquals(14, pedestalState.light);

        // Nothing is set on this structure block, so the values checked are those of an untouched
        // one.
        StructureBlockRenderState box = fill(ModEntities.structureBlock, place(ModBlocks.structure_block));
        assertFalse(box.showOutline);
        assertEquals(0, box.x1);
    }

    @Test
    void theSeatAndTheSoldierHaveRenderers() {
        // Entity renderers come from EntityRendererRegistry rather than class_5616, and each must
        // build with a bare class_5618 context.
        for (class_1299<?> type : new class_1299<?>[]{ModEntities.sitAbleEntity, ModEntities.soldier}) {
            assertNotNull(EntityRendererRegistry.FACTORIES.get(type).create(new class_5617.class_5618()).method_55269());
        }
    }
}
