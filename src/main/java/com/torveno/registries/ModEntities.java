/*
 * Registers the mod's block entity types and entity types under torveno ids as the class loads,
 * through two register overloads. One builds a block entity type from a constructor reference and
 * the blocks that may carry it; the other gives an entity builder its registry key before building
 * it. The fields read ModBlocks, so that class must have set its blocks first. init loads the
 * class and then gives the soldier its default attributes.
 */
package com.torveno.registries;

import com.torveno.TorveNo;
import com.torveno.blocks.dungeon.StructureEntity;
import com.torveno.blocks.flora.bush.BushEntity;
import com.torveno.blocks.wood.tree.TreeEntity;
import com.torveno.entities.block.CounterShelvesEntity;
import com.torveno.entities.block.CrateEntity;
import com.torveno.entities.block.DrawerEntity;
import com.torveno.entities.block.GenericSingleStorageEntity;
import com.torveno.entities.block.GenericSmallStorageEntity;
import com.torveno.entities.block.ItemLootPedestalEntity;
import com.torveno.entities.block.PortableWorkbenchEntity;
import com.torveno.entities.block.ShelvesEntity;
import com.torveno.entities.block.SitEntity;
import com.torveno.entities.block.TableChestEntity;
import com.torveno.entities.mob.SoldierEntity;

import java.util.Set;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/**
 * Block entity types, each listing every block that makes that entity, and the entity types.
 */
public class ModEntities {
    public static final class_2591<StructureEntity> structureBlock = register("structure_block", StructureEntity::new, ModBlocks.structure_block);
    public static final class_2591<CrateEntity> crateEntity = register("crate", CrateEntity::new, ModBlocks.crate);
    public static final class_2591<TableChestEntity> tableChestEntity = register("table_chest", TableChestEntity::new, ModBlocks.table_chest);
    /**
     * One type serves both shelf blocks, so either block's entity is a CounterShelvesEntity.
     */
    public static final class_2591<CounterShelvesEntity> counterShelvesEntity = register("counter_shelves", CounterShelvesEntity::new,
            ModBlocks.counter_shelves, ModBlocks.cabinet_shelves);
    public static final class_2591<DrawerEntity> drawerEntity = register("drawer", DrawerEntity::new, ModBlocks.drawer);
    public static final class_2591<ShelvesEntity> shelvesEntity = register("shelves", ShelvesEntity::new, ModBlocks.shelves);
    public static final class_2591<GenericSingleStorageEntity> genericSingleStorageEntity = register("generic_single_storage",
            GenericSingleStorageEntity::new, ModBlocks.storage_table);
    public static final class_2591<ItemLootPedestalEntity> itemLootPedestal = register("item_loot_pedestal", ItemLootPedestalEntity::new,
            ModBlocks.dungeon_item_loot_pedestal);
    public static final class_2591<PortableWorkbenchEntity> portableWorkbenchEntity = register("portable_workbench", PortableWorkbenchEntity::new,
            ModBlocks.portable_workbench);
    /**
     * Three blocks share this type, and each of them gets a GenericSmallStorageEntity.
     */
    public static final class_2591<GenericSmallStorageEntity> genericSmallStorage = register("generic_small_storage", GenericSmallStorageEntity::new,
            ModBlocks.counter_chest, ModBlocks.cabinet, ModBlocks.night_stand);
    public static final class_2591<BushEntity> bushEntity = register("bush", BushEntity::new, ModBlocks.bush_source);
    public static final class_2591<TreeEntity> treeEntity = register("tree", TreeEntity::new, ModBlocks.tree_source);

    /**
     * The seat is built with the tiny 0.001 by 0.001 values and a different class_1311 constant
     * from the soldier's, which uses 0.6 by 1.8.
     */
    public static final class_1299<SitEntity> sitAbleEntity = register("sit_able",
            class_1299.class_1300.<SitEntity>method_5903(SitEntity::new, class_1311.field_17715).method_17687(0.001f, 0.001f));
    public static final class_1299<SoldierEntity> soldier = register("soldier",
            class_1299.class_1300.<SoldierEntity>method_5903(SoldierEntity::new, class_1311.field_6294).method_17687(0.6f, 1.8f));

    /**
     * Set.of throws on a null or repeated block, so every block passed must already be set and
     * listed once. The type is stored under torveno:name.
     */
    private static <T extends class_2586> class_2591<T> register(String name, class_2591.class_5559<T> factory, class_2248... blocks) {
        return class_2378.method_10230(class_7923.field_41181, class_2960.method_60655(TorveNo.MOD_ID, name),
                new class_2591<>(factory, Set.of(blocks)));
    }

    /**
     * The same id serves as the registry key handed to the builder and as the name the built type
     * is registered under, so the two always match.
     */
    private static <T extends class_1297> class_1299<T> register(String name, class_1299.class_1300<T> builder) {
        class_2960 id = class_2960.method_60655(TorveNo.MOD_ID, name);
        return class_2378.method_10230(class_7923.field_41177, id, builder.method_5905(class_5321.method_29179(class_7924.field_41266, id)));
    }

    /**
     * Calling this loads the class, so every field above is registered before soldier is read
     * here; its attributes come from SoldierEntity.createSoldierAttributes.
     */
    public static void init() {
        FabricDefaultAttributeRegistry.register(soldier, SoldierEntity.createSoldierAttributes());
    }
}
