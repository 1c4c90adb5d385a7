// Stand-in for the host (Fabric Loader / Fabric API data generation) so the mod runs; not the host's code.
package net.fabricmc.loader.impl;

import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;

/**
 * The data-generation run: after the main entrypoint has registered the mod's content, calls every
 * fabric-datagen entrypoint of fabric.mod.json and writes each provider's files under a folder.
 */
public final class DataGeneration {
    /** The system property naming the output folder; the launcher makes a data-generation run when it is set. */
    public static final String OUTPUT_DIR = "fabric-api.datagen.output-dir";

    private DataGeneration() {
    }

    public static void run(String modJson, String modId, Path folder) throws Exception {
        FabricDataGenerator generator = new FabricDataGenerator(new FabricDataOutput(modId, folder));
        Matcher list = Pattern.compile("\"fabric-datagen\"\\s*:\\s*\\[([^\\]]*)\\]").matcher(modJson);
        if (list.find()) {
            Matcher entry = Pattern.compile("\"([^\"]+)\"").matcher(list.group(1));
            while (entry.find()) {
                System.out.println("[launcher] data generation entrypoint " + entry.group(1));
                ((DataGeneratorEntrypoint) Class.forName(entry.group(1)).getDeclaredConstructor().newInstance()).onInitializeDataGenerator(generator);
            }
        }
        generator.run();
        System.out.println("[launcher] data generated under " + folder.toAbsolutePath());
    }
}
