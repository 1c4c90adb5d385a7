/*
 * Registers the blocks listed here under the mod namespace as the static fields initialise, top to
 * bottom. Most fields go through register, which calls registerBlock for the block and then adds a
 * block item with the same id; torch goes through registerBlock alone. The geology list is built
 * from GeoRegistry at the point where it appears. Fields that pass an earlier block, its state or
 * its item into a factory depend on this textual order. init has an empty body, so calling it only
 * loads the class.
 */
package com.torveno.registries;

import com.torveno.TorveNo;
import com.torveno.blocks.ColoredLayered;
import com.torveno.blocks.ColoredStairs;
import com.torveno.blocks.SoilBlock;
import com.torveno.blocks.StoneBlock;
import com.torveno.blocks.TorchBlock;
import com.torveno.blocks.decoration.GlassWindows;
import com.torveno.blocks.decoration.TentRoof;
import com.torveno.blocks.dungeon.DungeonItemLootPedestal;
import com.torveno.blocks.dungeon.StructureBlock;
import com.torveno.blocks.flora.bush.BushSource;
import com.torveno.blocks.flora.flowers.ColoredFlowers;
import com.torveno.blocks.flora.grass.TallGrass;
import com.torveno.blocks.flora.rooted.Chives;
import com.torveno.blocks.flora.rooted.Nettle;
import com.torveno.blocks.flora.rooted.RootedFlora;
import com.torveno.blocks.flora.shrubs.TallShrub;
import com.torveno.blocks.metal.MetalBars;
import com.torveno.blocks.metal.MetalBracket;
import com.torveno.blocks.metal.MetalPan;
import com.torveno.blocks.metal.MetalWallAnchor;
import com.torveno.blocks.metal.lights.MetalAndIrons;
import com.torveno.blocks.metal.lights.MetalLantern;
import com.torveno.blocks.power.LogicGate;
import com.torveno.blocks.power.LogicLatch;
import com.torveno.blocks.stone.Corner;
import com.torveno.blocks.stone.Edge;
import com.torveno.blocks.stone.Nook;
import com.torveno.blocks.stone.Notch;
import com.torveno.blocks.stone.StoneBrazier;
import com.torveno.blocks.stone.castle.ArchBlock;
import com.torveno.blocks.stone.castle.ArrowSlitBlock;
import com.torveno.blocks.stone.castle.Balustrade;
import com.torveno.blocks.stone.castle.BattlementsBlock;
import com.torveno.blocks.stone.castle.HalfArchBlock;
import com.torveno.blocks.stone.castle.MachicolationsBlock;
import com.torveno.blocks.stone.castle.Pillar;
import com.torveno.blocks.stone.castle.ThinPillar;
import com.torveno.blocks.stone.castle.WallSupport;
import com.torveno.blocks.wood.Beam;
import com.torveno.blocks.wood.PaintedStairs;
import com.torveno.blocks.wood.Planks;
import com.torveno.blocks.wood.PortableWorkBench;
import com.torveno.blocks.wood.framing.ColoredRoof;
import com.torveno.blocks.wood.framing.Crate;
import com.torveno.blocks.wood.framing.CrateLid;
import com.torveno.blocks.wood.framing.LadderBlock;
import com.torveno.blocks.wood.framing.Roof;
import com.torveno.blocks.wood.framing.SodRoof;
import com.torveno.blocks.wood.framing.WindowCover;
import com.torveno.blocks.wood.framing.WoodenArchBlock;
import com.torveno.blocks.wood.furniture.Cabinetblock;
import com.torveno.blocks.wood.furniture.CabinetShelvesBlock;
import com.torveno.blocks.wood.furniture.Chair;
import com.torveno.blocks.wood.furniture.CounterChestBlock;
import com.torveno.blocks.wood.furniture.CounterShelvesBlock;
import com.torveno.blocks.wood.furniture.DrawerBlock;
import com.torveno.blocks.wood.furniture.MirrorBlock;
import com.torveno.blocks.wood.furniture.NightStandBlock;
import com.torveno.blocks.wood.furniture.ShelvesBlock;
import com.torveno.blocks.wood.furniture.Stool;
import com.torveno.blocks.wood.furniture.StorageTableBlock;
import com.torveno.blocks.wood.furniture.Table;
import com.torveno.blocks.wood.furniture.TableChest;
import com.torveno.blocks.wood.furniture.Throne;
import com.torveno.blocks.wood.tree.FruitingLeaves;
import com.torveno.blocks.wood.tree.HalfLog;
import com.torveno.blocks.wood.tree.Leaves;
import com.torveno.blocks.wood.tree.Log;
import com.torveno.blocks.wood.tree.TreeBranch;
import com.torveno.blocks.wood.tree.TreeSource;
import com.torveno.blocks.wood.utensils.Bowl;
import com.torveno.blocks.wood.utensils.CuttingBoard;
import com.torveno.blocks.wood.utensils.Mug;
import com.zennolor.api.features.Colors;
import com.zennolor.registeries.GeoRegistry;
import com.zennolor.registeries.Trees;

import java.util.List;
import java.util.function.Function;
import java.util.stream.IntStream;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/**
 * One block of each class, each with a block item of the same id, except the torch, whose item is
 * ModItems.torch. Blocks that take another block or an item follow what they take.
 */
public class ModBlocks {
    // Stone
    public static final class_2248 stone_block = register("stone_block", StoneBlock::new, settings());
    /**
     * One block for each zennolor geology entry, at its key and under its name: loose material (it
     * weathers into itself) is soil, rock is stone, and air stays air.
     */
    public static final List<class_2248> geology = IntStream.range(0, GeoRegistry.getEntries().size()).mapToObj(ModBlocks::geology).toList();
    /**
     * colored_stairs below reads this field while it initialises, so this line must stay above it.
     */
    public static final class_2248 colored_layered = register("colored_layered", s -> new ColoredLayered(s, Colors.ivory), shaped());
    /**
     * If this line moved above colored_layered, method_9564 would be called on a null field and
     * the class would fail to load.
     */
    public static final class_2248 colored_stairs = register("colored_stairs", s -> new ColoredStairs(colored_layered.method_9564(), s, Colors.ivory), shaped());
    /**
     * From here to wall_support each block passes its settings straight to its constructor, except
     * half_arch.
     */
    public static final class_2248 corner = register("corner", Corner::new, shaped());
    public static final class_2248 nook = register("nook", Nook::new, shaped());
    public static final class_2248 notch = register("notch", Notch::new, shaped());
    public static final class_2248 edge = register("edge", Edge::new, shaped());
    public static final class_2248 stone_brazier = register("stone_brazier", StoneBrazier::new, shaped());
    public static final class_2248 arch = register("arch", ArchBlock::new, shaped());
    /**
     * Reads stone_block, the first field in the class, so it gets that block's method_9564 state
     * and not null.
     */
    public static final class_2248 half_arch = register("half_arch", s -> new HalfArchBlock(stone_block.method_9564(), s), shaped());
    public static final class_2248 arrow_slit = register("arrow_slit", ArrowSlitBlock::new, shaped());
    public static final class_2248 balustrade = register("balustrade", Balustrade::new, shaped());
    public static final class_2248 battlements = register("battlements", BattlementsBlock::new, shaped());
    public static final class_2248 machicolations = register("machicolations", MachicolationsBlock::new, shaped());
    public static final class_2248 pillar = register("pillar", Pillar::new, shaped());
    public static final class_2248 thin_pillar = register("thin_pillar", ThinPillar::new, shaped());
    public static final class_2248 wall_support = register("wall_support", WallSupport::new, shaped());

    // Metal, lights and logic
    public static final class_2248 torch = registerBlock("torch", TorchBlock::new, shaped());
    public static final class_2248 metal_bars = register("metal_bars", MetalBars::new, shaped());
    public static final class_2248 metal_bracket = register("metal_bracket", MetalBracket::new, shaped());
    public static final class_2248 metal_pan = register("metal_pan", MetalPan::new, shaped());
    public static final class_2248 metal_wall_anchor = register("metal_wall_anchor", MetalWallAnchor::new, shaped());
    public static final class_2248 metal_and_irons = register("metal_and_irons", MetalAndIrons::new, shaped());
    public static final class_2248 metal_lantern = register("metal_lantern", MetalLantern::new, shaped());
    public static final class_2248 logic_gate = register("logic_gate", LogicGate::new, shaped());
    public static final class_2248 logic_latch = register("logic_latch", LogicLatch::new, shaped());

    // Wood
    public static final class_2248 planks = register("planks", Planks::new, shaped());
    /**
     * planks is read here, so the planks line must stay above this one.
     */
    public static final class_2248 painted_stairs = register("painted_stairs", s -> new PaintedStairs(planks.method_9564(), s), shaped());
    public static final class_2248 beam = register("beam", Beam::new, shaped());
    public static final class_2248 roof = register("roof", Roof::new, shaped());
    public static final class_2248 colored_roof = register("colored_roof", ColoredRoof::new, shaped());
    public static final class_2248 sod_roof = register("sod_roof", SodRoof::new, shaped());
    public static final class_2248 tent_roof = register("tent_roof", s -> new TentRoof(s, Colors.linen), shaped());
    public static final class_2248 ladder = register("ladder", LadderBlock::new, shaped());
    public static final class_2248 window_cover = register("window_cover", WindowCover::new, shaped());
    public static final class_2248 glass_windows = register("glass_windows", GlassWindows::new, shaped());
    public static final class_2248 wooden_arch = register("wooden_arch", WoodenArchBlock::new, shaped());
    public static final class_2248 portable_workbench = register("portable_workbench", PortableWorkBench::new, shaped());
    public static final class_2248 bowl = register("bowl", Bowl::new, shaped());
    public static final class_2248 mug = register("mug", Mug::new, shaped());
    public static final class_2248 cutting_board = register("cutting_board", CuttingBoard::new, shaped());

    // Storage and furniture. The crate takes the lid's block item, so the lid comes first.
    public static final class_2248 crate_lid = register("crate_lid", CrateLid::new, shaped());
    public static final class_2248 crate = register("crate", s -> new Crate(crate_lid.method_8389(), s), shaped());
    public static final class_2248 counter_chest = register("counter_chest", CounterChestBlock::new, shaped());
    public static final class_2248 cabinet = register("cabinet", Cabinetblock::new, shaped());
    public static final class_2248 night_stand = register("night_stand", NightStandBlock::new, shaped());
    public static final class_2248 counter_shelves = register("counter_shelves", CounterShelvesBlock::new, shaped());
    public static final class_2248 cabinet_shelves = register("cabinet_shelves", CabinetShelvesBlock::new, shaped());
    public static final class_2248 shelves = register("shelves", ShelvesBlock::new, shaped());
    public static final class_2248 storage_table = register("storage_table", StorageTableBlock::new, shaped());
    public static final class_2248 table_chest = register("table_chest", TableChest::new, shaped());
    /**
     * drawer takes settings() where the other furniture here takes shaped(), so it does not get
     * the method_22488 call.
     */
    public static final class_2248 drawer = register("drawer", DrawerBlock::new, settings());
    public static final class_2248 table = register("table", Table::new, shaped());
    public static final class_2248 mirror = register("mirror", MirrorBlock::new, shaped());
    public static final class_2248 chair = register("chair", s -> new Chair(s, 0.4f), shaped());
    public static final class_2248 stool = register("stool", s -> new Stool(s, 0.5f), shaped());
    public static final class_2248 throne = register("throne", s -> new Throne(s, 0.4f), shaped());

    // Trees
    public static final class_2248 log = register("log", Log::new, settings());
    public static final class_2248 half_log = register("half_log", HalfLog::new, shaped());
    public static final class_2248 tree_branch = register("tree_branch", TreeBranch::new, shaped());
    public static final class_2248 leaves = register("leaves", Leaves::new, shaped());
    /**
     * Reads ModItems.apple as this line runs, so ModItems is loaded at this point if it was not
     * already, and its apple field must be set by then.
     */
    public static final class_2248 fruiting_leaves = register("fruiting_leaves", s -> new FruitingLeaves(s, ModItems.apple), shaped());
    public static final class_2248 tree_source = register("tree_source", s -> new TreeSource(s, Trees.ancient_oak.getKey()), settings());

    // Plants
    public static final class_2248 rooted_flora = register("rooted_flora", s -> new RootedFlora(s, 0.5F, 3, 8), plant());
    public static final class_2248 chives = register("chives", s -> new Chives(s, Colors.lilac), plant());
    public static final class_2248 nettle = register("nettle", Nettle::new, plant());
    public static final class_2248 colored_flowers = register("colored_flowers", s -> new ColoredFlowers(s, Colors.fernGreen, Colors.vibrantBlue, 0.5F, 3, 8), plant());
    public static final class_2248 tall_grass = register("tall_grass", s -> new TallGrass(s, Colors.fern), plant());
    public static final class_2248 tall_shrub = register("tall_shrub", s -> new TallShrub(s, Colors.sapGreen, Colors.darkOliveGreen, Colors.fern, Colors.vibrantPink, 0.8F, 3, 8), plant());
    /**
     * bush_source takes settings(), not plant(), so unlike the plants above it gets neither the
     * method_9634 call nor the one shaped() adds.
     */
    public static final class_2248 bush_source = register("bush_source", BushSource::new, settings());

    // Dungeon
    public static final class_2248 dungeon_item_loot_pedestal = register("dungeon_item_loot_pedestal", DungeonItemLootPedestal::new, shaped());
    /**
     * Takes plain settings(), while the pedestal above takes shaped().
     */
    public static final class_2248 structure_block = register("structure_block", StructureBlock::new, settings());

    /**
     * Drawn in the cutout layer on the client, besides every SoilBlock and Leaves.
     */
    public static final List<class_2248> CUTOUTS = List.of(torch, metal_bars, metal_lantern, ladder, glass_windows,
            rooted_flora, chives, nettle, colored_flowers, tall_grass, tall_shrub);

    /**
     * Each call returns a new settings object, so the key registerBlock puts on it belongs to one
     * block only; shaped() and plant() build on it, so each of their results is also new.
     */
    private static class_4970.class_2251 settings() {
        return class_4970.class_2251.method_9637();
    }

    /**
     * For blocks smaller than their cell, which must not hide their neighbours' faces.
     */
    private static class_4970.class_2251 shaped() {
        return settings().method_22488();
    }

    /**
     * Plants are walked through.
     */
    private static class_4970.class_2251 plant() {
        // Stacks method_9634 on shaped(), so every plant also gets what shaped() sets.
        return shaped().method_9634();
    }

    /**
     * Registers the block before the item, since the class_1747 item wraps the finished block; the
     * block comes back typed T.
     */
    private static <T extends class_2248> T register(String name, Function<class_4970.class_2251, T> factory, class_4970.class_2251 settings) {
        T block = registerBlock(name, factory, settings);
        // Rebuilt from the same name, so the block and item ids always match; for example,
        // "planks" gives the mod namespace with the path planks for both.
        class_2960 id = class_2960.method_60655(TorveNo.MOD_ID, name);
        // The item settings get a key made from class_7924.field_41197 and that same id before the
        // item is built.
        class_2378.method_10230(class_7923.field_41178, id,
                new class_1747(block, new class_1792.class_1793().method_63686(class_5321.method_29179(class_7924.field_41197, id))));
        return block;
    }

    /**
     * Registers a block with no item; torch calls it directly, and register calls it for every
     * other field.
     */
    private static <T extends class_2248> T registerBlock(String name, Function<class_4970.class_2251, T> factory, class_4970.class_2251 settings) {
        class_2960 id = class_2960.method_60655(TorveNo.MOD_ID, name);
        // method_63500 puts a key made from class_7924.field_41254 and the id on the settings
        // before factory.apply runs, so the block is built from settings that already carry its
        // key.
        return class_2378.method_10230(class_7923.field_41175, id,
                factory.apply(settings.method_63500(class_5321.method_29179(class_7924.field_41254, id))));
    }

    /**
     * The stream calls this for keys 0 to size − 1, so geology.get(k) is the block for key k. For
     * example, if entry 5 weathers into 5 it becomes a SoilBlock under its own name; if it
     * weathers into 7 it becomes a StoneBlock.
     */
    private static class_2248 geology(int key) {
        // The name is looked up before the air check, so the air entry is read too, though its
        // name goes unused on that path.
        String name = GeoRegistry.get(key).name;
        // Air registers nothing: the list holds class_2246.field_10124 at air's index, and no
        // block or item is added under air's name.
        if (key == GeoRegistry.air.getKey()) return class_2246.field_10124;
        // Geology names share the mod namespace with the literal names above and below, so an
        // entry named like one of them would register the same id twice. Both branches go through
        // register, so each soil and stone block also gets a block item.
        return GeoRegistry.get(key).weathers == key ? register(name, SoilBlock::new, settings()) : register(name, StoneBlock::new, settings());
    }

    /**
     * Loads the class, which registers the fields above in their order.
     */
    public static void init() {
    }
}
