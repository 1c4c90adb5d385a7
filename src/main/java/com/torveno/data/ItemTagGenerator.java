package com.torveno.data;

import com.torveno.blocks.Layered;
import com.torveno.blocks.SoilBlock;
import com.torveno.blocks.StoneBlock;
import com.torveno.blocks.wood.PaintedStairs;
import com.torveno.blocks.wood.Planks;
import com.torveno.blocks.wood.tree.HalfLog;
import com.torveno.blocks.wood.tree.Log;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricTagProvider;
import net.minecraft.class_2248;
import net.minecraft.class_7225;
import net.minecraft.class_7923;

@Environment(EnvType.CLIENT)
class ItemTagGenerator extends FabricTagProvider.ItemTagProvider {

    public ItemTagGenerator(FabricDataOutput output, CompletableFuture<class_7225.class_7874> completableFuture) {
        super(output, completableFuture);
    }

    @Override
    protected void method_10514(class_7225.class_7874 wrapperLookup) {
        for (class_2248 block : class_7923.field_41175) {
            if(!(block instanceof Layered) && block instanceof StoneBlock s){

            }
            if(!(block instanceof Planks) && block instanceof PaintedStairs s){

            }
            if(!(block instanceof Log) && block instanceof HalfLog s){

            }
            if(block instanceof SoilBlock s){

            }
        }
    }
}
