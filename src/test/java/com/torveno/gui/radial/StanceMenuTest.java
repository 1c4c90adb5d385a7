/*
 * Tests StanceMenu's sector geometry, its drawing, and the path from the stance key to a stance
 * stored on the held item. The geometry test feeds RadialRenderer.mouseAngle into
 * StanceMenu.sector. The render test records text and shapes through a class_332 and replays each
 * shape's vertices with vertices(). The key test gives a server player and the client player one
 * shared stack, then presses the key, fires a client tick and clicks a sector.
 * ClientStart.ensure() runs once before the tests.
 */
package com.torveno.gui.radial;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.torveno.ClientStart;
import com.torveno.gui.KeyBindings;
import com.torveno.gui.radial.render.RenderCircle;
import com.torveno.gui.radial.render.RenderHollowArch;
import com.torveno.items.tools.Pickaxe;
import com.torveno.registries.ModBlocks;
import com.torveno.registries.ModComponents;
import com.torveno.registries.ModItems;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_11244;
import net.minecraft.class_11246;
import net.minecraft.class_11909;
import net.minecraft.class_11910;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_4588;
import net.minecraft.class_746;
import net.minecraft.server.MinecraftServer;

import org.joml.Matrix3x2f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class StanceMenuTest {

    @BeforeAll
    static void start() {
        ClientStart.ensure();
    }

    @Test
    void sectorsRunClockwiseFromStraightUp() {
        // mouseAngle: above the centre is 0 degrees, right 90, below 180, left 270.
        assertEquals(0, StanceMenu.sector(RadialRenderer.mouseAngle(100, 100, 100, 50), 3));
        // At 90 degrees the cursor is still inside sector 0, which covers 0 up to 120.
        assertEquals(0, StanceMenu.sector(RadialRenderer.mouseAngle(100, 100, 150, 100), 3));
        // 180 degrees falls in sector 1, which covers 120 up to 240.
        assertEquals(1, StanceMenu.sector(RadialRenderer.mouseAngle(100, 100, 100, 150), 3));
        assertEquals(2, StanceMenu.sector(RadialRenderer.mouseAngle(100, 100, 50, 100), 3));
        // Each of three sectors spans 120 degrees, from its start up to its end.
        assertEquals(0, StanceMenu.sector(119.9, 3));
        // A sector's start belongs to it: exactly 120 is sector 1, while 119.9 is still sector 0.
        assertEquals(1, StanceMenu.sector(120, 3));
        assertEquals(2, StanceMenu.sector(359.9, 3));
        // Four sectors span 90 degrees each, so 270 is the start of sector 3.
        assertEquals(3, StanceMenu.sector(270, 4));

        assertEquals(3, StanceMenu.stancesOf(ModItems.hatchet.method_7854()).length);
        // A stack with no stances gives null, not an empty array, so callers must check for null.
        assertNull(StanceMenu.stancesOf(new class_1799(ModBlocks.stone_block)));
    }

    @Test
    void theSectorUnderTheCursorIsOutlinedEachIsNamedAndTheShapesAreWholeQuads() {
        // Pickaxe's three stances make three sectors of 120 degrees.
        StanceMenu menu = new StanceMenu(Pickaxe.Stances.values());
        class_310.method_1551().method_1507(menu);
        List<class_11244> drawn = new ArrayList<>();
        List<String> names = new ArrayList<>();
        // Only method_27534 is overridden, so names receives exactly the text drawn through it, in
        // call order.
        class_332 context = new class_332() {
            @Override
            public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
                names.add(text.toString());
            }
        };
        context.field_59826 = new class_11246() {
            @Override
            public void method_70919(class_11244 element) {
                drawn.add(element);
            }
        };
        // Below the centre of the 854 by 480 window.
        menu.method_25394(context, 427, 300, 0);
        assertEquals(List.of("CHISEL", "CARVE", "SPLIT"), names);
        // The outline is taken as the last element drawn, so the hovered arch must be submitted
        // after the sectors.
        RenderHollowArch outline = (RenderHollowArch) drawn.getLast();
        // Sector 1 of three spans 120 to 240 degrees.
        assertEquals(120, outline.start());
        assertEquals(240, outline.end());
        // Clearing the screen leaves no open menu for the tests that follow.
        class_310.method_1551().method_1507(null);

        // The GUI pipeline draws each four vertices as one quad; the disc's quads are wedges, the
        // centre twice and two points on the rim.
        for (class_11244 shape : drawn) assertEquals(0, vertices(shape).size() % 4, shape.toString());
        // The disc is taken as the first element drawn.
        RenderCircle disc = (RenderCircle) drawn.getFirst();
        List<float[]> fan = vertices(disc);
        for (int q = 0; q < fan.size(); q += 4) {
            // Counts the vertices that sit on the centre; every other vertex must lie on the rim,
            // within 0.01 of the radius.
            int centre = 0;
            for (float[] v : fan.subList(q, q + 4)) {
                double r = Math.hypot(v[0] - disc.cx(), v[1] - disc.cy());
                if (r == 0) centre++;
                else assertEquals(disc.radius(), r, 0.01);
            }
            // Exactly two centre points per quad, which matches a wedge with its centre repeated.
            assertEquals(2, centre);
        }
    }

    /**
     * Only method_70815 is overridden, so only the x and y of each vertex the shape emits are
     * recorded.
     */
    private static List<float[]> vertices(class_11244 shape) {
        List<float[]> vertices = new ArrayList<>();
        shape.method_70917(new class_4588() {
            @Override
            public class_4588 method_70815(Matrix3x2f pose, float x, float y) {
                vertices.add(new float[]{x, y});
                return this;
            }
        });
        return vertices;
    }

    @Test
    void theStanceKeyOpensTheMenuOnTheHeldToolAndAClickSetsItsStance() {
        class_3218 world = new class_3218(new MinecraftServer(), null, 0L);
        class_3222 player = new class_3222(world);
        class_1799 pickaxe = ModItems.pickaxe.method_7854();
        // The same stack object is put into both players' hands, so the stance written on the
        // server side can be read from pickaxe.
        player.method_6122(class_1268.field_5808, pickaxe);
        // The client's player holds the same stack, as the server keeps it in sync.
        class_310 client = class_310.method_1551();
        client.field_1724 = new class_746(world);
        client.field_1724.method_6122(class_1268.field_5808, pickaxe);
        // The click's payload is tied to this server player, whose held stack it changes.
        ClientPlayNetworking.serverPlayer = player;

        KeyBindings.stance.press();
        // The press is acted on when the end-of-tick event fires, so invoking the event is what
        // opens the menu.
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        StanceMenu menu = assertInstanceOf(StanceMenu.class, client.currentScreen());
        // Straight below the centre of the 854 by 480 window lies the second of three sectors.
        menu.method_25402(new class_11909(427, 290, new class_11910(0, 0)), false);
        // The click closes the menu as well as choosing a stance.
        assertNull(client.currentScreen());
        // The stored stance is the clicked sector's index.
        assertEquals(1, pickaxe.method_58694(ModComponents.ITEM_STANCE));

        // With no tool in hand the key opens nothing.
        client.field_1724.method_6122(class_1268.field_5808, class_1799.field_8037);
        KeyBindings.stance.press();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        // With no tool in hand, the same press-and-tick sequence must leave no screen open.
        assertNull(client.currentScreen());
    }
}
