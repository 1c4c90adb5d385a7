/*
 * Sets up the mod's data generation: one pack receives six providers for translations, block
 * states, block and item tags, block drops and recipes. A helper turns a block's registry id into
 * a short name.
 */
package com.torveno.data;

import com.torveno.TorveNo;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.minecraft.class_2248;
import net.minecraft.class_7923;

@Environment(EnvType.CLIENT)
public class DataGeneratorProvider implements DataGeneratorEntrypoint
{

    @Override
    public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator)
    {
        TorveNo.LOGGER.info("Generating files");
        FabricDataGenerator.Pack pack = fabricDataGenerator.createPack();
        pack.addProvider(Translations::new);
        pack.addProvider(BlockStateDataGenerator::new);
        pack.addProvider(BlockTagGenerator::new);
        pack.addProvider(ItemTagGenerator::new);
        pack.addProvider(BlockDrops::new);
        pack.addProvider(RecipeProvider::new);
    }

    /**
     * The greedy pattern removes everything up to the last dot of the id path, so "a.b_block"
     * gives "b_block"; a path with no dot comes back unchanged.
     */
    public static String idFromBlock(class_2248 b) {
        return class_7923.field_41175.method_10221(b).method_12832().replaceFirst(".*\\.", "");
    }
}
