// Stand-in for the host (Fabric Loader / Fabric API) so the mod compiles and runs; not the host's code.
package net.fabricmc.fabric.api.datagen.v1;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import net.minecraft.class_7784;

public class FabricDataOutput extends class_7784 {
    private final String modId;

    /** Stand-in: output for a mod under a folder. */
    public FabricDataOutput(String modId, Path root) {
        super(root);
        this.modId = modId;
    }

    public String getModId() {
        return modId;
    }

    /** Stand-in: writes a plain JSON value (map, list, string, number, boolean, null) to a file under the folder. */
    public void writeJson(String relativePath, Object json) {
        Path file = root().resolve(relativePath);
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, toJson(json, "") + "\n");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static String toJson(Object value, String indent) {
        if (value instanceof Map<?, ?> map) {
            if (map.isEmpty()) return "{}";
            StringBuilder out = new StringBuilder("{");
            String inner = indent + "  ";
            String sep = "\n";
            for (Map.Entry<?, ?> e : map.entrySet()) {
                out.append(sep).append(inner).append(quote(String.valueOf(e.getKey()))).append(": ").append(toJson(e.getValue(), inner));
                sep = ",\n";
            }
            return out.append("\n").append(indent).append("}").toString();
        }
        if (value instanceof List<?> list) {
            if (list.isEmpty()) return "[]";
            StringBuilder out = new StringBuilder("[");
            String inner = indent + "  ";
            String sep = "\n";
            for (Object e : list) {
                out.append(sep).append(inner).append(toJson(e, inner));
                sep = ",\n";
            }
            return out.append("\n").append(indent).append("]").toString();
        }
        if (value == null || value instanceof Number || value instanceof Boolean) return String.valueOf(value);
        return quote(value.toString());
    }

    private static String quote(String s) {
        StringBuilder out = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            switch (c) {
                case '"' -> out.append("\\\"");
                case '\\' -> out.append("\\\\");
                case '\n' -> out.append("\\n");
                case '\t' -> out.append("\\t");
                default -> out.append(c < 0x20 ? String.format("\\u%04x", (int) c) : String.valueOf(c));
            }
        }
        return out.append('"').toString();
    }
}
