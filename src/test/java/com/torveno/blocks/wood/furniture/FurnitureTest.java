/*
 * Checks furniture blocks through their placement and use handlers. Counter shelves and the table
 * chest keep stacks per hit region, and a storage table swaps its stack with the hand and notifies
 * the world. Roofs, tables, ladders, windows and seats keep water they are placed in, and a crate
 * holds one item kind up to a cap and closes with a lid. Seats hold one player each. Most tests
 * build their own test world, call method_55766 directly with hits from TestWorld.hit, and compare
 * results with the class_1269 constants.
 */
package com.torveno.blocks.wood.furniture;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torveno.blocks.TestWorld;
import com.torveno.blocks.wood.framing.Crate;
import com.torveno.blocks.wood.framing.CrateLid;
import com.torveno.entities.block.CounterShelvesEntity;
import com.torveno.entities.block.CrateEntity;
import com.torveno.entities.block.GenericSingleStorageEntity;
import com.torveno.entities.block.SitEntity;
import com.torveno.entities.block.TableChestEntity;
import com.torveno.registries.ModBlocks;
import com.torveno.registries.ModItems;

import java.util.List;

import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_238;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3612;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

class FurnitureTest {
    private final class_2338 pos = new class_2338(0, 64, 0);

    /**
     * Builds a fresh stack each call, so no two holds in a test share one object.
     */
    private static class_1799 apples(int n) {
        return new class_1799(ModItems.apple, n);
    }

    @Test
    void counterShelvesKeepAStackPerHitSlotAndGiveItBack() {
        TestWorld t = new TestWorld();
        t.world.method_8501(pos, ModBlocks.counter_shelves.method_9564());
        CounterShelvesBlock block = (CounterShelvesBlock) ModBlocks.counter_shelves;
        CounterShelvesEntity shelves = (CounterShelvesEntity) t.world.method_8321(pos);
        // held is compared by identity below: the shelf must keep that very stack object and later
        // give it back.
        class_1799 held = t.hold(apples(5));
        // A hit at 0.25, 0.25 on the north face is the first of the front regions, slot 0. The hit
        // at 0.75, 0.75 further down maps to slot 3.
        assertEquals(class_1269.field_5812, block.method_55766(t.state(pos), t.world, pos, t.player, TestWorld.hit(pos, class_2350.field_11043, 0.25, 0.25, 0)));
        assertSame(held, shelves.method_5438(0));
        assertTrue(t.player.method_6047().method_7960());
        // The opposite corner of the front is the last slot.
        t.hold(apples(2));
        block.method_55766(t.state(pos), t.world, pos, t.player, TestWorld.hit(pos, class_2350.field_11043, 0.75, 0.75, 0));
        assertEquals(2, shelves.method_5438(3).method_7947());
        // A full hand cannot go into a full slot, and an empty hand takes nothing from an empty one.
        t.hold(apples(1));
        // Slot 0 still holds five apples, so one more is refused and the click goes unhandled with
        // field_5811.
        assertEquals(class_1269.field_5811, block.method_55766(t.state(pos), t.world, pos, t.player, TestWorld.hit(pos, class_2350.field_11043, 0.25, 0.25, 0)));
        t.hold(class_1799.field_8037);
        // 0.75, 0.25 is a slot never filled, so an empty hand finds nothing there.
        assertEquals(class_1269.field_5811, block.method_55766(t.state(pos), t.world, pos, t.player, TestWorld.hit(pos, class_2350.field_11043, 0.75, 0.25, 0)));
        // With the hand still empty, a hit on slot 0 returns the stored stack itself to the hand
        // and empties the slot.
        block.method_55766(t.state(pos), t.world, pos, t.player, TestWorld.hit(pos, class_2350.field_11043, 0.25, 0.25, 0));
        assertSame(held, t.player.method_6047());
        assertTrue(shelves.method_5438(0).method_7960());
    }

    @Test
    void tableChestStoresOnlyWhileOpen() {
        TestWorld t = new TestWorld();
        t.world.method_8501(pos, ModBlocks.table_chest.method_9564());
        TableChest block = (TableChest) ModBlocks.table_chest;
        TableChestEntity chest = (TableChestEntity) t.world.method_8321(pos);
        t.hold(apples(3));
        // While closed, a centre hit goes unhandled and slot 1 stays empty.
        assertEquals(class_1269.field_5811, block.method_55766(t.state(pos), t.world, pos, t.player, TestWorld.hit(pos, class_2350.field_11036, 0.5, 1, 0.5)));
        assertTrue(chest.method_5438(1).method_7960());
        // A hit near the edge opens it; then the middle, left and right take a stack each. Handled
        // clicks succeed, so the host does not go on to use the held item on the chest.
        assertEquals(class_1269.field_5812, block.method_55766(t.state(pos), t.world, pos, t.player, TestWorld.hit(pos, class_2350.field_11036, 0.9, 1, 0.5)));
        // The edge hit must have set the open property to true.
        assertTrue(t.state(pos).method_11654(class_2741.field_12537));
        // The centre hit now stores the three apples in slot 1.
        assertEquals(class_1269.field_5812, block.method_55766(t.state(pos), t.world, pos, t.player, TestWorld.hit(pos, class_2350.field_11036, 0.5, 1, 0.5)));
        t.hold(apples(4));
        block.method_55766(t.state(pos), t.world, pos, t.player, TestWorld.hit(pos, class_2350.field_11036, 0.35, 1, 0.5));
        t.hold(apples(6));
        block.method_55766(t.state(pos), t.world, pos, t.player, TestWorld.hit(pos, class_2350.field_11036, 0.65, 1, 0.5));
        // The left hit at x 0.35 fills slot 0 and the right hit at 0.65 fills slot 2, giving 4, 3
        // and 6 across the three slots.
        assertEquals(List.of(4, 3, 6), List.of(chest.method_5438(0).method_7947(), chest.method_5438(1).method_7947(), chest.method_5438(2).method_7947()));
    }

    @Test
    void storageTableSwapsTheHandAndTellsListeners() {
        // A one-element array lets the anonymous world subclass count calls, since an anonymous
        // class can only capture effectively final locals.
        int[] notified = {0};
        // This world overrides method_8413 so that it only counts calls.
        TestWorld t = new TestWorld(new class_3218(new MinecraftServer(), null, 1L) {
            @Override
            public void method_8413(class_2338 p, class_2680 oldState, class_2680 newState, int flags) {
                notified[0]++;
            }
        });
        t.world.method_8501(pos, ModBlocks.storage_table.method_9564());
        StorageTableBlock block = (StorageTableBlock) ModBlocks.storage_table;
        GenericSingleStorageEntity table = (GenericSingleStorageEntity) t.world.method_8321(pos);
        class_1799 first = t.hold(apples(7));
        block.method_55766(t.state(pos), t.world, pos, t.player, TestWorld.hit(pos, class_2350.field_11036, 0.5, 1, 0.5));
        assertSame(first, table.getStack());
        class_1799 second = t.hold(apples(2));
        block.method_55766(t.state(pos), t.world, pos, t.player, TestWorld.hit(pos, class_2350.field_11036, 0.5, 1, 0.5));
        assertSame(first, t.player.method_6047());
        assertSame(second, table.getStack());
        // Exactly two calls are expected in total, counting the block set-up and both uses.
        assertEquals(2, notified[0]);
    }

    @Test
    void roofAndStorageTablePlacedInStillWaterAreWaterlogged() {
        TestWorld t = new TestWorld();
        class_2338 wet = new class_2338(4, 64, 0);
        // Each block is placed twice: aimed at a water cell at wet, where it must be waterlogged,
        // and against pos, where it must not be.
        for (class_2248 block : new class_2248[]{ModBlocks.roof, ModBlocks.storage_table}) {
            t.world.method_8501(wet, class_2246.field_10382.method_9564());
            // The assert message names the block, so a failure shows which one in the loop broke.
            assertTrue(t.state(t.place(block, wet, class_2350.field_11036, 0.5, 1, 0.5)).method_11654(class_2741.field_12508), block.toString());
            assertFalse(t.state(t.place(block, pos, class_2350.field_11036, 0.5, 1, 0.5)).method_11654(class_2741.field_12508), block.toString());
            // pos is reset to field_10124 so the next block in the loop meets the same starting
            // cell.
            t.world.method_8501(pos, class_2246.field_10124.method_9564());
        }
    }

    @Test
    void tableLadderWindowAndSeatsPlacedInStillWaterHoldItAndLeaveItWhenBroken() {
        TestWorld t = new TestWorld();
        class_2338 wet = new class_2338(4, 64, 0);
        // Each block is aimed at a freshly set water cell, and the state at the returned position
        // is checked.
        for (class_2248 block : new class_2248[]{ModBlocks.table, ModBlocks.ladder, ModBlocks.glass_windows, ModBlocks.chair, ModBlocks.stool, ModBlocks.throne}) {
            t.world.method_8501(wet, class_2246.field_10382.method_9564());
            class_2338 at = t.place(block, wet, class_2350.field_11036, 0.5, 1, 0.5);
            assertSame(class_3612.field_15910, t.world.method_8316(at).method_15772(), block.toString());
            // Breaking the block must leave the water block behind in its cell.
            t.world.method_22352(at, false);
            assertSame(class_2246.field_10382, t.state(at).method_26204(), block.toString());
        }
    }

    @Test
    void crateHoldsOneKindUpTo1024AndCloses() {
        TestWorld t = new TestWorld();
        t.world.method_8501(pos, ModBlocks.crate.method_9564());
        Crate block = (Crate) ModBlocks.crate;
        CrateEntity crate = (CrateEntity) t.world.method_8321(pos);
        // 17 stacks of 64 offer 1088 items. The crate stops at 1024, taking 16 stacks in full and
        // leaving the 17th stack of 64 in hand.
        for (int i = 0; i < 17; i++) {
            t.hold(apples(64));
            block.method_55766(t.state(pos), t.world, pos, t.player, TestWorld.hit(pos, class_2350.field_11036, 0.5, 1, 0.5));
        }
        assertEquals(1024, crate.count);
        assertEquals(64, t.player.method_6047().method_7947());
        // Another kind is refused; an empty hand draws out 64 at most.
        class_1799 sword = t.hold(new class_1799(ModItems.scorpion_sword));
        block.method_55766(t.state(pos), t.world, pos, t.player, TestWorld.hit(pos, class_2350.field_11036, 0.5, 1, 0.5));
        // The refused sword is the same object still in the hand, untouched.
        assertSame(sword, t.player.method_6047());
        t.hold(class_1799.field_8037);
        block.method_55766(t.state(pos), t.world, pos, t.player, TestWorld.hit(pos, class_2350.field_11036, 0.5, 1, 0.5));
        assertEquals(64, t.player.method_6047().method_7947());
        // 1024 − 64 = 960 left in the crate.
        assertEquals(960, crate.count);
        // The lid closes it, and a closed crate takes nothing.
        t.hold(new class_1799(ModBlocks.crate_lid.method_8389(), 1));
        block.method_55766(t.state(pos), t.world, pos, t.player, TestWorld.hit(pos, class_2350.field_11036, 0.5, 1, 0.5));
        // One lid was enough: the open property is now false.
        assertFalse(t.state(pos).method_11654(class_2741.field_12537));
        t.hold(apples(64));
        block.method_55766(t.state(pos), t.world, pos, t.player, TestWorld.hit(pos, class_2350.field_11036, 0.5, 1, 0.5));
        // The count stays at 960, so the closed crate took none of the 64 apples.
        assertEquals(960, crate.count);
        // A full stack of lids has no room for its lid, nor for a placed lid.
        class_1799 lids = t.hold(new class_1799(ModBlocks.crate_lid.method_8389(), 64));
        block.method_55766(t.state(pos), t.world, pos, t.player, TestWorld.hit(pos, class_2350.field_11036, 0.5, 1, 0.5));
        // Using the 64 lids on the already closed crate leaves it closed.
        assertFalse(t.state(pos).method_11654(class_2741.field_12537));
        class_2338 lid = new class_2338(4, 64, 0);
        // A separate lid block is set at x 4 for the second half of the check.
        t.world.method_8501(lid, ModBlocks.crate_lid.method_9564());
        ((CrateLid) ModBlocks.crate_lid).method_55766(t.state(lid), t.world, lid, t.player, TestWorld.hit(lid, class_2350.field_11036, 0.5, 0.1, 0.5));
        // The lid block is still there and the held stack still counts 64, so the use on the
        // placed lid changed neither.
        assertSame(ModBlocks.crate_lid, t.state(lid).method_26204());
        assertEquals(64, lids.method_7947());
    }

    @Test
    void chairSeatsOnePlayerAtItsHeight() {
        TestWorld t = new TestWorld();
        t.world.method_8501(pos, ModBlocks.chair.method_9564());
        Chair chair = (Chair) ModBlocks.chair;
        // Sitting is handled with field_5812 and must create exactly one SitEntity in the chair's
        // cell, tied to the player through method_31483.
        assertEquals(class_1269.field_5812, chair.method_55766(t.state(pos), t.world, pos, t.player, TestWorld.hit(pos, class_2350.field_11036, 0.5, 0.5, 0.5)));
        List<SitEntity> seats = t.world.method_8390(SitEntity.class, new class_238(pos), e -> true);
        assertEquals(1, seats.size());
        assertSame(t.player, seats.getFirst().method_31483());
        // The seat's height of 64.4 is 0.4 above the chair's base at y 64.
        assertEquals(64.4, seats.getFirst().method_73189().field_1351, 1e-6);
        // The seat is taken: a second player cannot sit, and a sneaking one is refused outright.
        class_3222 other = new class_3222(t.world);
        // The second player is added to the world before it tries to sit.
        t.world.method_8649(other);
        assertEquals(class_1269.field_5814, chair.method_55766(t.state(pos), t.world, pos, other, TestWorld.hit(pos, class_2350.field_11036, 0.5, 0.5, 0.5)));
        other.method_5660(true);
        // A second, empty chair two blocks up tests the sneaking refusal on a free seat, so that
        // refusal cannot come from a taken seat.
        t.world.method_8501(pos.method_10084().method_10084(), ModBlocks.chair.method_9564());
        assertEquals(class_1269.field_5814, chair.method_55766(t.state(pos), t.world, pos.method_10084().method_10084(), other, TestWorld.hit(pos, class_2350.field_11036, 0.5, 0.5, 0.5)));
    }

    @Test
    void aBrokenSeatRemovesItsOwnSeatOnly() {
        class_2338 second = new class_2338(4, 64, 0);
        // A block that is not a Chair is cast to Stool in the else branch below.
        for (class_2248 block : new class_2248[]{ModBlocks.chair, ModBlocks.stool, ModBlocks.throne}) {
            // A new world per block keeps the seats of one round out of the next.
            TestWorld t = new TestWorld();
            class_3222 other = new class_3222(t.world);
            t.world.method_8649(other);
            t.world.method_8501(pos, block.method_9564());
            t.world.method_8501(second, block.method_9564());
            // Sitting on the first, then another player on the second, then breaking the first.
            if (block instanceof Chair chair) {
                chair.method_55766(t.state(pos), t.world, pos, t.player, TestWorld.hit(pos, class_2350.field_11036, 0.5, 0.5, 0.5));
                chair.method_55766(t.state(second), t.world, second, other, TestWorld.hit(second, class_2350.field_11036, 0.5, 0.5, 0.5));
            } else {
                ((Stool) block).method_55766(t.state(pos), t.world, pos, t.player, TestWorld.hit(pos, class_2350.field_11036, 0.5, 0.5, 0.5));
                ((Stool) block).method_55766(t.state(second), t.world, second, other, TestWorld.hit(second, class_2350.field_11036, 0.5, 0.5, 0.5));
            }
            // method_9585 is called on the first cell only, so the checks show it removes its own
            // seat and leaves the other player's seat at second.
            block.method_9585(t.world, pos, t.state(pos));
            assertEquals(List.of(), t.world.method_8390(SitEntity.class, new class_238(pos), e -> true), block.toString());
            assertSame(other, t.world.method_8390(SitEntity.class, new class_238(second), e -> true).getFirst().method_31483(), block.toString());
        }
    }
}
