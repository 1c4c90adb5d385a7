/*
 * Generates loot tables by walking the whole block registry and giving a self-drop to each block
 * registered under the mod's namespace.
 */
package com.torveno.data;

import com.torveno.TorveNo;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricBlockLootTableProvider;
import net.minecraft.class_2248;
import net.minecraft.class_7225;
import net.minecraft.class_7923;

/**
 * Every block of the mod drops its own item.
 */
@Environment(EnvType.CLIENT)
class BlockDrops extends FabricBlockLootTableProvider {

    public BlockDrops(FabricDataOutput dataOutput, CompletableFuture<class_7225.class_7874> registryLookup) {
        super(dataOutput, registryLookup);
    }

    @Override
    public void generate() {
        for (class_2248 block : class_7923.field_41175) {
            // Filtering by namespace rather than by class means any newly registered mod block
            // gets a drop with no change here, while blocks of other namespaces get none.
            if (class_7923.field_41175.method_10221(block).method_12836().equals(TorveNo.MOD_ID)) addDrop(block);
        }
    }
}
