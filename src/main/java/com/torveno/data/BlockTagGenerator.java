/*
 * Fills the mining-tool tags by sorting each registered block into at most one tag. Leaves are
 * tested first, so a Leaves subclass in a wood package is hoe-mined, not axe-mined. The rest are
 * matched by Java package name or by StoneBlock and SoilBlock type, and a block matching no rule
 * gets no tool tag.
 */
package com.torveno.data;

import com.torveno.blocks.SoilBlock;
import com.torveno.blocks.StoneBlock;
import com.torveno.blocks.wood.tree.Leaves;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricTagProvider;
import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_3481;
import net.minecraft.class_6862;
import net.minecraft.class_7225;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/**
 * Leaves go in the vanilla leaves tag and are cut with a hoe; wooden blocks are cut with an axe,
 * stone and metal ones with a pickaxe and soil with a shovel.
 */
@Environment(EnvType.CLIENT)
class BlockTagGenerator extends FabricTagProvider.BlockTagProvider {
    static final class_6862<class_2248> AXE_MINEABLE = mineable("axe");
    static final class_6862<class_2248> HOE_MINEABLE = mineable("hoe");
    static final class_6862<class_2248> PICKAXE_MINEABLE = mineable("pickaxe");
    static final class_6862<class_2248> SHOVEL_MINEABLE = mineable("shovel");

    public BlockTagGenerator(FabricDataOutput output, CompletableFuture<class_7225.class_7874> completableFuture) {
        super(output, completableFuture);
    }

    @Override
    protected void method_10514(class_7225.class_7874 wrapperLookup) {
        // Walks the whole block registry, but the type and package tests only match the mod's own
        // classes.
        for (class_2248 block : class_7923.field_41175) {
            // Matching by package puts every block class under blocks.wood, such as DrawerBlock in
            // furniture, in the axe tag without listing it.
            String pkg = block.getClass().getPackageName();
            if (block instanceof Leaves) {
                getOrCreateTagBuilder(class_3481.field_15503).add(block);
                getOrCreateTagBuilder(HOE_MINEABLE).add(block);
            } else if (pkg.startsWith("com.torveno.blocks.wood")) {
                getOrCreateTagBuilder(AXE_MINEABLE).add(block);
            } else if (block instanceof StoneBlock || pkg.startsWith("com.torveno.blocks.stone") || pkg.startsWith("com.torveno.blocks.metal")) {
                getOrCreateTagBuilder(PICKAXE_MINEABLE).add(block);
            } else if (block instanceof SoilBlock) {
                getOrCreateTagBuilder(SHOVEL_MINEABLE).add(block);
            }
        }
    }

    /**
     * Builds the vanilla mineable/<tool> tag key, so these entries add to the tags vanilla tools
     * already check.
     */
    private static class_6862<class_2248> mineable(String tool) {
        return class_6862.method_40092(class_7924.field_41254, class_2960.method_60655("minecraft", "mineable/" + tool));
    }
}
