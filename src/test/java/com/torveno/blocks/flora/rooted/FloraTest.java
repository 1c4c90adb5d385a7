/*
 * Tests rooted flora on random ticks. The tick helper sets a state at pos, puts a 0 ahead of the
 * given rolls so the 1-in-4 gate opens, and returns the state that is left. The constructor lays
 * stone under pos and under the cell two blocks east where a seed lands, and water to the west
 * that keeps pos moist. Other tests drive flowers, grass and shrubs on the world's own random,
 * cover disease spread, harvesting chives, and nettle contact through a world and player that
 * record blasts, damage and effects.
 */
package com.torveno.blocks.flora.rooted;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torveno.blocks.TestWorld;
import com.torveno.blocks.flora.Flora;
import com.torveno.blocks.properties.FloraStage;
import com.torveno.blocks.properties.ModProperties;
import com.torveno.registries.ModBlocks;
import com.torveno.registries.ModItems;

import java.util.List;

import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

class FloraTest {
    private final class_2338 pos = new class_2338(0, 64, 0);
    private final RootedFlora flora;
    private final TestWorld t = new TestWorld();

    FloraTest() {
        flora = (RootedFlora) ModBlocks.rooted_flora;
        // Stone under the plant.
        t.world.method_8501(pos.method_10074(), ModBlocks.stone_block.method_9564());
        // Stone under (2, 64, 0), the cell where the fruiting test's seed is expected.
        t.world.method_8501(new class_2338(2, 63, 0), ModBlocks.stone_block.method_9564());
        // Water beside the plant keeps it moist.
        t.world.method_8501(pos.method_10093(class_2350.field_11039), class_2246.field_10382.method_9564());
    }

    private class_2680 plant(int age, int moisture, FloraStage stage) {
        return flora.method_9564().method_11657(ModProperties.AGE_6, age).method_11657(Flora.moisture, moisture).method_11657(Flora.stage, stage);
    }

    /** One random tick that gets through the 1-in-4 gate, then the given rolls. */
    private class_2680 tick(class_2680 state, int... rolls) {
        t.world.method_8501(pos, state);
        // One slot longer than the rolls, leaving index 0 as the gate's 0; tick(s, 5) feeds 0 then
        // 5.
        int[] all = new int[rolls.length + 1];
        System.arraycopy(rolls, 0, all, 1, rolls.length);
        flora.method_9514(state, t.world, pos, TestWorld.rolls(all));
        return t.state(pos);
    }

    @Test
    void moistPlantGrowsThenFlowersAndSeeds() {
        // Beside water at moisture 4, a roll of 5 raises age from 1 to 2 and leaves stage and
        // moisture unchanged.
        assertEquals(plant(2, 4, FloraStage.HEALTHY), tick(plant(1, 4, FloraStage.HEALTHY), 5));
        // Only a full-grown plant flowers: a d8 of 6 or more buds it.
        assertEquals(plant(6, 4, FloraStage.BUDS), tick(plant(6, 4, FloraStage.HEALTHY), 5));
        assertEquals(plant(6, 4, FloraStage.FLOWERING), tick(plant(6, 4, FloraStage.BUDS), 2));
        // A roll of 9 moves flowering on to fruits.
        assertEquals(plant(6, 4, FloraStage.FRUITS), tick(plant(6, 4, FloraStage.FLOWERING), 9));
        // A fruiting plant drops a seed two blocks east (rolls 10 and 8 of 17 are +2 and 0).
        assertEquals(plant(6, 4, FloraStage.FRUITS), tick(plant(6, 4, FloraStage.FRUITS), 0, 10, 8));
        // The seed is placed as the default state.
        assertEquals(flora.method_9564(), t.state(new class_2338(2, 64, 0)));
    }

    @Test
    void waterRaisesMoistureAndADryPlantDoesNothing() {
        // Moisture rises from 2 to 3 in the same tick that raises age from 1 to 2.
        assertEquals(plant(2, 3, FloraStage.HEALTHY), tick(plant(1, 2, FloraStage.HEALTHY), 5));
        // With the water gone, a plant at moisture 1 is left exactly as it was on a roll of 0.
        t.world.method_8501(pos.method_10093(class_2350.field_11039), class_2246.field_10124.method_9564());
        assertEquals(plant(1, 1, FloraStage.HEALTHY), tick(plant(1, 1, FloraStage.HEALTHY), 0));
    }

    @Test
    void flowersGrassAndShrubsBesideWaterGrowAndFlowerWhileADryOneStays() {
        // Far from the water, and with nothing set beneath it.
        class_2338 dry = new class_2338(20, 64, 20);
        for (class_2248 block : List.of(ModBlocks.colored_flowers, ModBlocks.tall_grass, ModBlocks.tall_shrub)) {
            Flora plant = (Flora) block;
            t.world.method_8501(pos, plant.method_9564());
            t.world.method_8501(dry, plant.method_9564());
            // Up to 200 ticks on the world's random, stopping as soon as pos flowers; both plants
            // get the same number of ticks.
            for (int i = 0; i < 200 && t.state(pos).method_11654(Flora.stage) != FloraStage.FLOWERING; i++) {
                plant.method_9514(t.state(pos), t.world, pos, t.world.field_9229);
                plant.method_9514(t.state(dry), t.world, dry, t.world.field_9229);
            }
            // The watered plant ends at full age 6 and moisture 4, in flower.
            assertEquals(plant.method_9564().method_11657(ModProperties.AGE_6, 6).method_11657(Flora.moisture, 4)
                    .method_11657(Flora.stage, FloraStage.FLOWERING), t.state(pos), block.toString());
            assertEquals(plant.method_9564(), t.state(dry));
            // Tall grass keeps the one colour Grass gives it; the others take their colour from moisture.
            if (block != ModBlocks.tall_grass) assertNotEquals(plant.getTint(t.state(dry), 0), plant.getTint(t.state(pos), 0));
        }
    }

    @Test
    void aPlantThatDoesNotGrowMayCatchADisease() {
        // A d20 of 1, then a d4 of 2: insects.
        assertEquals(FloraStage.INSECTS, tick(plant(3, 4, FloraStage.HEALTHY), 0, 1).method_11654(Flora.stage));
        // Fungus counts as sick too.
        assertTrue(FloraStage.isSick(FloraStage.FUNGUS));
    }

    @Test
    void sicknessSpreadsWithersAndKillsUnlessShakenOff() {
        class_2338 east = pos.method_10093(class_2350.field_11034);
        // A healthy neighbour at age 4 and moisture 2, which the fungus can reach.
        t.world.method_8501(east, plant(4, 2, FloraStage.HEALTHY));
        // Not tough enough (the roll is 0.99): the east neighbour catches it and the plant withers.
        assertEquals(plant(1, 4, FloraStage.FUNGUS), tick(plant(2, 4, FloraStage.FUNGUS), 1));
        assertEquals(FloraStage.FUNGUS, t.state(east).method_11654(Flora.stage));
        // At age 1 the same roll turns the plant to air.
        assertTrue(tick(plant(1, 4, FloraStage.FUNGUS), 1).method_27852(class_2246.field_10124));
        // Toughness 1 always shakes it off.
        flora.spreadDisease(t.world, t.state(east), east, TestWorld.rolls(0), FloraStage.FUNGUS, 1.0F);
        assertEquals(FloraStage.HEALTHY, t.state(east).method_11654(Flora.stage));
    }

    @Test
    void chivesAreCutWholeWithASwordOrPickedOneByOne() {
        Chives chives = (Chives) ModBlocks.chives;
        class_3965 hit = TestWorld.hit(pos, class_2350.field_11036, 0.5, 0.5, 0.5);
        t.world.method_8501(pos, chives.method_9564().method_11657(ModProperties.AGE_6, 6));
        // hold returns the stack it put in the hand, which is then passed to the item-use call.
        class_1799 sword = t.hold(new class_1799(ModItems.scorpion_sword));
        assertEquals(class_1269.field_5812, chives.method_55765(sword, t.state(pos), t.world, pos, t.player, net.minecraft.class_1268.field_5808, hit));
        assertEquals(1, t.state(pos).method_11654(ModProperties.AGE_6));
        // Cutting at age 6 leaves age 1 and puts 5 bundles in slot 0, one for each age step taken.
        assertEquals(5, t.player.method_31548().method_5438(0).method_7947());
        // At age 1 there is nothing to take.
        assertEquals(class_1269.field_5811, chives.method_55765(sword, t.state(pos), t.world, pos, t.player, net.minecraft.class_1268.field_5808, hit));
        t.world.method_8501(pos, chives.method_9564().method_11657(ModProperties.AGE_6, 4));
        assertEquals(class_1269.field_5812, chives.method_55765(class_1799.field_8037, t.state(pos), t.world, pos, t.player, net.minecraft.class_1268.field_5808, hit));
        // An empty hand takes one step, age 4 to 3.
        assertEquals(3, t.state(pos).method_11654(ModProperties.AGE_6));
        assertEquals(ModItems.chives_bundle, t.player.method_31548().method_5438(0).method_7909());
        // The picked bundle joins the 5 in slot 0, making 6.
        assertEquals(6, t.player.method_31548().method_5438(0).method_7947());
        // Any other item passes.
        class_1799 apple = new class_1799(ModItems.apple);
        assertEquals(class_1269.field_5811, chives.method_55765(apple, t.state(pos), t.world, pos, t.player, net.minecraft.class_1268.field_5808, hit));
    }

    @Test
    void nettleStingsPlayersAndBlastsOtherEntities() {
        // One-element arrays so the anonymous subclasses below can write results the test reads.
        float[] damage = {0};
        class_1293[] effect = {null};
        int[] blasts = {0};
        class_3218 world = new class_3218(new MinecraftServer(), null, 1L) {
            @Override
            public void method_8437(class_1297 entity, double x, double y, double z, float power, class_1937.class_7867 source) {
                // Counts each call instead of acting on it.
                blasts[0]++;
            }
        };
        class_3222 player = new class_3222(world) {
            @Override
            public boolean method_64397(class_3218 w, class_1282 source, float amount) {
                // Sums the damage instead of applying it.
                damage[0] += amount;
                return true;
            }

            @Override
            public boolean method_37222(class_1293 e, class_1297 source) {
                // Keeps the last effect instead of applying it.
                effect[0] = e;
                return true;
            }
        };
        world.method_8649(player);
        Nettle nettle = (Nettle) ModBlocks.nettle;
        // The world reaches the nettle's collision hook for the player standing in it.
        world.method_8501(player.method_24515(), nettle.method_9564());
        world.tick();
        // The player takes 1 damage and gets an effect, and no blast is made.
        assertEquals(1, damage[0]);
        assertNotNull(effect[0]);
        assertEquals(0, blasts[0]);
        // Called directly for an item entity at (0, 64, 0), which gets a blast instead of a sting.
        nettle.method_9548(nettle.method_9564(), world, pos, new class_1542(world, 0, 64, 0, new class_1799(ModItems.apple)));
        assertEquals(1, blasts[0]);
        // Tint index 1 gives -1.
        assertEquals(-1, nettle.getTint(nettle.method_9564(), 1));
    }
}
