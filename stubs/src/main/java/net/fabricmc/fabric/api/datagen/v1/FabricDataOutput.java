// Stand-in for the host (Fabric Loader / Fabric API) so the mod compiles and runs; not the host's code.
package net.fabricmc.fabric.api.datagen.v1;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_7784;

public class FabricDataOutput extends class_7784 {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
    private final String modId;

    /** Stand-in: output for a mod under a folder. */
    public FabricDataOutput(String modId, Path root) {
        super(root);
        this.modId = modId;
    }

    public String getModId() {
        return modId;
    }

    /** Stand-in: writes a JSON value (a JsonElement, or maps, lists, strings, numbers and booleans) to a file under the folder. */
    public void writeJson(String relativePath, Object json) {
        Path file = root().resolve(relativePath);
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, GSON.toJson(json) + "\n");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
