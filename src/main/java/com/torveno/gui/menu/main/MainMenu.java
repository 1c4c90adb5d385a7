package com.torveno.gui.menu.main;

import com.zennolor.api.PosTranslator;
import com.zennolor.api.categorization.Placement;
import com.zennolor.api.features.Colors;
import com.zennolor.api.grid.ContinentPos;
import com.zennolor.api.grid.GridLoader;
import com.zennolor.api.grid.WorldGrid;
import com.zennolor.api.worldmap.GenerateWorldMap;
import com.zennolor.builder.GridCtx;
import com.zennolor.builder.WorldBuilder;
import com.zennolor.generator.heightmap.task.height.EcosystemLayer;
import com.zennolor.generator.heightmap.task.height.LandformLayer;
import com.zennolor.math.MathUtil;
import com.zennolor.registeries.worldtypes.AfricanWateringHole;
import com.zennolor.registeries.worldtypes.Antartica;
import com.zennolor.registeries.worldtypes.Archipelago;
import com.zennolor.registeries.worldtypes.Continent;
import com.zennolor.registeries.worldtypes.England;
import com.zennolor.registeries.worldtypes.Europa;
import com.zennolor.registeries.worldtypes.FractalContinent;
import com.zennolor.registeries.worldtypes.FullRandom;
import com.zennolor.registeries.worldtypes.GreatLakes;
import com.zennolor.registeries.worldtypes.Islands;
import com.zennolor.registeries.worldtypes.Mediterranean;
import com.zennolor.registeries.worldtypes.NewWorld;
import com.zennolor.registeries.worldtypes.OldWorld;
import com.zennolor.registeries.worldtypes.WorldType;
import com.torveno.gui.menu.builder.camera.CameraRender;
import com.torveno.gui.menu.builder.camera.RenderWorldMap;

import java.awt.Color;
import java.util.Random;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10799;
import net.minecraft.class_11231;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_429;
import net.minecraft.class_437;
import net.minecraft.class_500;
import net.minecraft.class_526;

/**
 * Replaces the title screen. It keeps the title screen's buttons (singleplayer, multiplayer,
 * options, quit) and builds world grids: a name, a seed and a world type go to a WorldBuilder,
 * which runs off the render thread and saves the grid under GridLoader.savePath() + name, where a
 * world of that name loads it. The built world's map is drawn in the top left corner in the
 * chosen CameraRender view.
 */
@Environment(EnvType.CLIENT)
public class MainMenu extends class_437 {
    /**
     * Every world type in com.zennolor.registeries.worldtypes, in the order the type button cycles
     * through them.
     */
    static final WorldType[] TYPES = {new Continent(), new AfricanWateringHole(), new Antartica(), new Archipelago(),
            new England(), new Europa(), new FractalContinent(), new FullRandom(), new GreatLakes(), new Islands(),
            new Mediterranean(), new NewWorld(), new OldWorld()};

    String name = "new world";
    String seed = "";
    int type = 0;
    CameraRender view = CameraRender.region;
    int size = new GridCtx().size;

    private volatile String status = "";
    CompletableFuture<Void> building;
    private volatile WorldGrid grid;
    private int[] map;
    private CameraRender mapView;
    private int mapRes;

    public MainMenu() {
        super(class_2561.method_43470("TorveNo"));
    }

    @Override
    protected void method_25426() {
        int x = mapSize() + 8;
        class_342 nameField = this.method_37063(new class_342(this.field_22793, x, 8, 150, 20, class_2561.method_43470("Name")));
        nameField.method_1852(name);
        nameField.method_1863(text -> name = text);
        class_342 seedField = this.method_37063(new class_342(this.field_22793, x, 32, 150, 20, class_2561.method_43470("Seed")));
        seedField.method_1852(seed);
        seedField.method_1863(text -> seed = text);
        this.method_37063(button(typeText(), x, 56, button -> {
            type = (type + 1) % TYPES.length;
            button.method_25355(typeText());
        }));
        this.method_37063(button(viewText(), x, 80, button -> {
            view = CameraRender.values()[(view.ordinal() + 1) % CameraRender.values().length];
            button.method_25355(viewText());
        }));
        this.method_37063(button(class_2561.method_43470("Build world"), x, 104, button -> build()));

        this.method_37063(button(class_2561.method_43470("Singleplayer"), x, 144, button -> this.field_22787.method_1507(new class_526(this))));
        this.method_37063(button(class_2561.method_43470("Multiplayer"), x, 168, button -> this.field_22787.method_1507(new class_500(this))));
        this.method_37063(button(class_2561.method_43470("Options"), x, 192, button -> this.field_22787.method_1507(new class_429(this, this.field_22787.field_1690))));
        this.method_37063(button(class_2561.method_43470("Quit"), x, 216, button -> this.field_22787.method_1592()));
    }

    private static class_4185 button(class_2561 text, int x, int y, class_4185.class_4241 action) {
        return class_4185.method_46430(text, action).method_46434(x, y, 150, 20).method_46431();
    }

    private class_2561 typeText() {
        return class_2561.method_43470("Type: " + TYPES[type].getClass().getSimpleName());
    }

    private class_2561 viewText() {
        return class_2561.method_43470("View: " + view.name());
    }

    /**
     * Side of the map square: the screen height, or less to leave room for the buttons, in whole
     * 8-unit cells.
     */
    private int mapSize() {
        return MathUtil.max(0, MathUtil.min(this.field_22790, this.field_22789 - 166)) / 8 * 8;
    }

    /**
     * Starts a build unless one is running. A name whose folder exists is refused, since the grid
     * would then be saved under another name than the world's. An empty seed is random; one that
     * is not a number gives its hash.
     */
    void build() {
        if (building != null && !building.isDone()) return;
        if (GridLoader.exists(name)) {
            status = "A world named " + name + " exists";
            return;
        }
        WorldBuilder builder = new WorldBuilder();
        builder.ctx.name = name;
        builder.ctx.seed = seed.isEmpty() ? new Random().nextInt() : parseSeed(seed);
        builder.ctx.type = TYPES[type];
        builder.ctx.setSize(size);
        status = "Building " + name + "...";
        grid = null;
        map = null;
        building = CompletableFuture.runAsync(() -> {
            builder.build();
            GridCtx ctx = builder.ctx;
            grid = new WorldGrid(ctx.name, ctx.seed, ctx.chunks, ctx.size, ctx.landForms, ctx.ecosystems, ctx.riverBasins, ctx.age);
            status = "Built " + ctx.name;
        });
    }

    private static int parseSeed(String seed) {
        try {
            return Integer.parseInt(seed);
        } catch (NumberFormatException e) {
            return seed.hashCode();
        }
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        WorldGrid grid = this.grid;
        int size = mapSize();
        // RenderWorldMap draws every cell 8 units wide, so the map has one cell per 8 units.
        int res = size / 8;
        if (grid != null && res > 0) {
            if (map == null || mapView != view || mapRes != res) {
                map = drawMap(grid, view, res);
                mapView = view;
                mapRes = res;
            }
            context.field_59826.method_70919(new RenderWorldMap(class_10799.field_56879, class_11231.method_70899(), context.method_51448(),
                    map, size, res, null));
        }
        context.method_51433(this.field_22793, status, size + 8, 130, Colors.ghostWhite, true);
    }

    /**
     * The map of a grid in one view, res by res cells, cell (i, j) at i * res + j with i along x.
     * Region is GenerateWorldMap's map; every other view colours the value it names.
     */
    static int[] drawMap(WorldGrid grid, CameraRender view, int res) {
        int[] region = view == CameraRender.region ? new GenerateWorldMap(grid).generate() : null;
        int[] image = new int[res * res];
        for (int i = 0; i < res; i++) {
            for (int j = 0; j < res; j++) {
                int x = (int) MathUtil.range(i, 0, res, 0, grid.getSize());
                int z = (int) MathUtil.range(j, 0, res, 0, grid.getSize());
                image[i * res + j] = color(grid, view, x, z, region);
            }
        }
        return image;
    }

    private static int color(WorldGrid grid, CameraRender view, int x, int z, int[] region) {
        ContinentPos pos = grid.getPos(x, z);
        // The landform and ecosystem lookups take block coordinates.
        int globalX = PosTranslator.gridToGlobal(x, grid.getSize());
        int globalZ = PosTranslator.gridToGlobal(z, grid.getSize());
        return switch (view) {
            // GenerateWorldMap's map is 512 pixels a side, pixel (p, q) at p * 512 + q.
            case region -> region[x * 512 / grid.getSize() * 512 + z * 512 / grid.getSize()];
            case height -> grey(pos.getHeight());
            case elevation -> Placement.Elevation.get(pos.getHeight()).rgb;
            case temperature -> Colors.pack((int) (MathUtil.clamp(pos.getTemperature(), 0f, 1f) * 255), 0, (int) ((1 - MathUtil.clamp(pos.getTemperature(), 0f, 1f)) * 255));
            case moisture -> Colors.pack((int) ((1 - MathUtil.clamp(pos.getMoisture(), 0f, 1f)) * 255), (int) ((1 - MathUtil.clamp(pos.getMoisture(), 0f, 1f)) * 255), 255);
            case landform -> Color.HSBtoRGB(LandformLayer.getPos(grid.getLandforms(), globalX, globalZ, grid.getSeed(), grid.getSize()).getCell().getConfig() * 0.618f % 1, 0.5f, 0.8f);
            case landform_edge -> grey(LandformLayer.getPos(grid.getLandforms(), globalX, globalZ, grid.getSeed(), grid.getSize()).getEdge());
            case ecosystem_edge -> grey(EcosystemLayer.getPos(grid.getEcosystems(), globalX, globalZ, grid.getSeed(), grid.getSize()).getEdge());
        };
    }

    private static int grey(float value) {
        int v = (int) (MathUtil.clamp(value, 0f, 1f) * 255);
        return Colors.pack(v, v, v);
    }
}
