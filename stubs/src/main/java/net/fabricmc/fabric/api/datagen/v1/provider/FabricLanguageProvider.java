// Stand-in for the host (Fabric Loader / Fabric API) so the mod compiles and runs; not the host's code.
package net.fabricmc.fabric.api.datagen.v1.provider;

import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2405;
import net.minecraft.class_7225;

/** Writes assets/MODID/lang/LANGUAGE.json with the translations generated. */
public abstract class FabricLanguageProvider implements class_2405 {
    private final FabricDataOutput dataOutput;
    private final String languageCode;
    private final CompletableFuture<class_7225.class_7874> registryLookup;

    protected FabricLanguageProvider(FabricDataOutput dataOutput, CompletableFuture<class_7225.class_7874> registryLookup) {
        this(dataOutput, "en_us", registryLookup);
    }

    protected FabricLanguageProvider(FabricDataOutput dataOutput, String languageCode, CompletableFuture<class_7225.class_7874> registryLookup) {
        this.dataOutput = dataOutput;
        this.languageCode = languageCode;
        this.registryLookup = registryLookup;
    }

    public abstract void generateTranslations(class_7225.class_7874 wrapperLookup, TranslationBuilder translationBuilder);

    @Override
    public void run() {
        Map<String, Object> translations = new TreeMap<>();
        // A key given twice keeps its last value in this stub, while Fabric API's provider throws
        // on a duplicate translation key.
        generateTranslations(registryLookup.join(), translations::put);
        dataOutput.writeJson("assets/" + dataOutput.getModId() + "/lang/" + languageCode + ".json", translations);
    }

    @FunctionalInterface
    public interface TranslationBuilder {
        void add(String translationKey, String value);

        default void add(class_1792 item, String value) {
            add(item.method_7876(), value);
        }

        default void add(class_2248 block, String value) {
            add(block.method_63499(), value);
        }
    }
}
