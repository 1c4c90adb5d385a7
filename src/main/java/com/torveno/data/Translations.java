package com.torveno.data;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricLanguageProvider;
import net.minecraft.class_7225;
import net.minecraft.class_7923;

import org.apache.commons.lang3.text.WordUtils;

@Environment(EnvType.CLIENT)
class Translations extends FabricLanguageProvider {

    protected Translations(FabricDataOutput dataGenerator, CompletableFuture<class_7225.class_7874> registries) {
        super(dataGenerator, "en_us", registries);
    }

    @Override
    public void generateTranslations(class_7225.class_7874 wrapperLookup, TranslationBuilder translationBuilder) {
        class_7923.field_41178.forEach((item) -> {
            // Only keys starting with this prefix get a name. The third dot-separated part becomes
            // the name, so "item.torveno.oak_half_log" gives "Oak Half Log", and any later
            // parts are ignored.
            if(item.method_7876().startsWith("item.torveno"))
                translationBuilder.add(item, WordUtils.capitalize(item.method_7876().split("\\.")[2].replace('_', ' ')));
        });

        class_7923.field_41175.forEach((block) -> {
            // Blocks follow the same rule, so "block.torveno.dark_soil" gives "Dark Soil".
            if(block.method_63499().startsWith("block.torveno"))
                translationBuilder.add(block, WordUtils.capitalize(block.method_63499().split("\\.")[2].replace('_', ' ')));
        });
    }
}
