/*
 * Exercises MainMenu through the client's screen switching and through a recording drawing
 * context. context() builds a class_332 whose text calls and submitted elements land in the texts
 * and drawn lists, so a render pass can be inspected afterwards. button() finds a widget on any
 * screen by the start of its label. The tests cover three things: asking for a class_442 yields a
 * MainMenu whose buttons switch screens; RenderWorldMap's quads tile each cell exactly; and
 * building a named world saves a grid that the menu then draws in every view. ClientStart.ensure()
 * runs once before the tests.
 */
package com.torveno.gui.menu.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zennolor.World;
import com.zennolor.api.categorization.Placement;
import com.zennolor.api.grid.GridLoader;
import com.torveno.ClientStart;
import com.torveno.gui.menu.builder.camera.CameraRender;
import com.torveno.gui.menu.builder.camera.RenderWorldMap;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import net.minecraft.class_10799;
import net.minecraft.class_11231;
import net.minecraft.class_11244;
import net.minecraft.class_11246;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_429;
import net.minecraft.class_437;
import net.minecraft.class_4588;
import net.minecraft.class_442;
import net.minecraft.class_500;
import net.minecraft.class_526;

import org.joml.Matrix3x2f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MainMenuTest {
    /**
     * Collects every element passed to method_70919 on a context from context(). JUnit makes a new
     * instance per test method, so each test starts with an empty list, and the view loop clears
     * it before each render.
     */
    private final List<class_11244> drawn = new ArrayList<>();
    /**
     * Collects the strings passed to method_51433 during a render; the tests search it for the
     * menu's status messages.
     */
    private final List<String> texts = new ArrayList<>();

    @BeforeAll
    static void start() {
        ClientStart.ensure();
    }

    /**
     * Each call makes a new context, but all of them write into the same two lists, so entries
     * from earlier renders stay until a test clears them.
     */
    private class_332 context() {
        class_332 context = new class_332() {
            @Override
            public void method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
                texts.add(text);
            }
        };
        // Replacing field_59826 sends every element the render submits into drawn, where the tests
        // can take it apart.
        context.field_59826 = new class_11246() {
            @Override
            public void method_70919(class_11244 element) {
                drawn.add(element);
            }
        };
        return context;
    }

    /**
     * Matches on the start of the label's toString, so "Type" also finds a label reading "Type:
     * AfricanWateringHole". The first match in children order wins, and orElseThrow fails the test
     * when no button matches.
     */
    private static class_4185 button(class_437 screen, String label) {
        return screen.children().stream().filter(c -> c instanceof class_4185 b && b.method_25369().toString().startsWith(label))
                .map(c -> (class_4185) c).findFirst().orElseThrow();
    }

    @Test
    void replacesTheTitleScreenAndKeepsItsButtons() {
        class_310 client = class_310.method_1551();
        // Setting a class_442 is expected to leave a MainMenu as the current screen;
        // assertInstanceOf checks this and returns it for the presses below.
        client.method_1507(new class_442());
        class_437 menu = assertInstanceOf(MainMenu.class, client.currentScreen());

        button(menu, "Singleplayer").press();
        assertInstanceOf(class_526.class, client.currentScreen());
        // Each press replaces the current screen, so the menu is set again before the next button
        // is looked up and pressed.
        client.method_1507(menu);
        button(menu, "Multiplayer").press();
        assertInstanceOf(class_500.class, client.currentScreen());
        client.method_1507(menu);
        button(menu, "Options").press();
        assertInstanceOf(class_429.class, client.currentScreen());
        client.method_1507(menu);
        button(menu, "Quit").press();
        // Quit is checked through isRunning rather than through a screen change.
        assertFalse(client.isRunning());
    }

    @Test
    void eachMapCellFillsItsSquareInWholeQuadsOfItsColour() {
        // Two by two cells of 8 units; the GUI pipeline draws each four vertices as one quad.
        RenderWorldMap map = new RenderWorldMap(class_10799.field_56879, class_11231.method_70899(), new class_332().method_51448(),
                new int[]{1, 2, 3, 4}, 16, 2, null);
        List<float[]> vertices = new ArrayList<>();
        // The consumer records x and y from method_70815, then writes the colour from method_39415
        // into the third slot of the vertex added last. This works only while each vertex call is
        // followed by its own colour call.
        map.method_70917(new class_4588() {
            @Override
            public class_4588 method_70815(Matrix3x2f pose, float x, float y) {
                vertices.add(new float[]{x, y, 0});
                return this;
            }

            @Override
            public class_4588 method_39415(int color) {
                vertices.getLast()[2] = color;
                return this;
            }
        });
        // A leftover vertex would mean a partial quad, and the area loop would then read past a
        // quad's end.
        assertEquals(0, vertices.size() % 4);
        double[] area = new double[4];
        for (int q = 0; q < vertices.size(); q += 4) {
            float[] first = vertices.get(q);
            // Colours 1 to 4 become indices 0 to 3 into area.
            int cell = (int) first[2] - 1;
            for (int k = 0; k < 4; k++) {
                // (k + 1) % 4 wraps the fourth vertex back to the first, which closes the quad's
                // outline.
                float[] v = vertices.get(q + k), next = vertices.get(q + (k + 1) % 4);
                assertEquals(first[2], v[2]);
                // Shoelace sum: half of x_k·y_{k+1} − x_{k+1}·y_k over the four edges is the
                // quad's signed area. For the square (0,0), (8,0), (8,8), (0,8), the edges give 0
                // + 64 + 64 + 0 = 128, halved to 64.
                area[cell] += (v[0] * next[1] - next[0] * v[1]) / 2;
            }
        }
        // Each cell's quads cover its 8 by 8 square once.
        for (double a : area) assertEquals(64, Math.abs(a));
    }

    @Test
    void buildsTheNamedWorldAndDrawsItsMapInEachView() throws Exception {
        // The nanoTime suffix keeps the name apart from saves of earlier runs, since an existing
        // name makes the build be refused.
        String name = "torveno-menu-test-" + System.nanoTime();
        MainMenu menu = new MainMenu();
        // The first two children are taken to be the name and seed text fields, so the casts below
        // fail if the menu's widget order changes.
        class_310.method_1551().method_1507(menu);
        ((class_342) menu.children().get(0)).method_1852(name);
        ((class_342) menu.children().get(1)).method_1852("42");
        // One press is expected to show AfricanWateringHole, so this assertion rests on the menu's
        // starting type and its cycling order.
        button(menu, "Type").press();
        assertEquals("Type: AfricanWateringHole", button(menu, "Type").method_25369().toString());
        // Size is set straight on the field to keep the build small; the loaded grid must report
        // the same 128.
        menu.size = 128;
        try {
            button(menu, "Build world").press();
            // The build runs apart from this thread; get waits at most three minutes, and it fails
            // the test if the build has not finished by then.
            menu.building.get(3, TimeUnit.MINUTES);
            // A render after the build is needed so that the status line reaches texts.
            menu.method_25394(context(), 0, 0, 0);
            assertTrue(texts.contains("Built " + name), texts.toString());

            // A world of that name loads the grid just built.
            World world = new World();
            // The path is made by plain concatenation, here and in the cleanup below, so it points
            // into the save folder only when savePath() ends with a separator.
            world.load(Path.of(GridLoader.savePath() + name));
            assertEquals(42, world.getGrid().getSeed());
            assertEquals(128, world.getGrid().getSize());

            // One map per view, 60 cells a side on the 480-high window, 8 units a cell.
            Set<Integer> maps = new HashSet<>();
            // The loop expects menu.view to start at the first CameraRender constant, and each
            // View press to move to the next one in declaration order.
            for (CameraRender view : CameraRender.values()) {
                assertSame(view, menu.view);
                drawn.clear();
                menu.method_25394(context(), 0, 0, 0);
                // The map is taken as the first element of the pass, so the menu must submit it
                // before anything else it draws.
                RenderWorldMap map = (RenderWorldMap) drawn.getFirst();
                // On the 480-high window, 480 units over 60 cells gives 8 units a cell, and the
                // image holds 60 × 60 = 3600 colours.
                assertEquals(480, map.size());
                assertEquals(60, map.res());
                assertEquals(60 * 60, map.image().length);
                // Each view's image goes in as its content hash. The size check after the loop
                // then needs every view to produce a different image.
                maps.add(Arrays.hashCode(map.image()));
                // In the elevation view, every pixel must be the rgb of one Placement.Elevation
                // band.
                if (view == CameraRender.elevation) {
                    Set<Integer> bands = new HashSet<>();
                    for (Placement.Elevation e : Placement.Elevation.values()) bands.add(e.rgb);
                    for (int rgb : map.image()) assertTrue(bands.contains(rgb));
                }
                button(menu, "View").press();
            }
            assertEquals(CameraRender.values().length, maps.size());

            // The name is taken now, so a second build is refused.
            texts.clear();
            // Pressing again with the same name must be refused, and the render after it shows the
            // refusal text.
            button(menu, "Build world").press();
            menu.method_25394(context(), 0, 0, 0);
            assertTrue(texts.contains("A world named " + name + " exists"), texts.toString());
        } finally {
            // The cleanup runs in finally, so the save is removed even when an assertion fails.
            File dir = new File(GridLoader.savePath() + name);
            if (dir.exists()) {
                try (Stream<Path> files = Files.walk(dir.toPath())) {
                    // Reverse order lists children before their parent directories, so each
                    // directory is already empty when its turn comes to be deleted.
                    files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
                }
            }
            // The saves folder goes too, if this made it.
            dir.getParentFile().delete();
        }
    }
}
