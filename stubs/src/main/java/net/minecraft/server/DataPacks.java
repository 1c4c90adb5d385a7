// Stand-in for the host (Minecraft 1.21.9) so the mod runs; not the host's code.
package net.minecraft.server;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.class_1860;
import net.minecraft.class_1863;
import net.minecraft.class_1865;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_6862;
import net.minecraft.class_7923;
import net.minecraft.class_8786;

/**
 * The data packs a server loads: every data/NAMESPACE/tags/REGISTRY/PATH.json binds its tag in
 * that registry, and every data/NAMESPACE/recipe/PATH.json whose type names a registered recipe
 * serializer is read through the serializer's codec into the recipe manager.
 */
public final class DataPacks {
    private static final Gson GSON = new Gson();

    private DataPacks() {
    }

    /** Loads the data folders on the class path (the mod's resources), as a server does at its start. */
    public static void loadClassPath(class_1863 recipes) {
        try {
            for (URL url : Collections.list(DataPacks.class.getClassLoader().getResources("data"))) {
                URI uri = url.toURI();
                if (uri.getScheme().equals("jar")) {
                    try {
                        FileSystems.newFileSystem(uri, Map.of());
                    } catch (FileSystemAlreadyExistsException ignored) {
                    }
                }
                load(Path.of(uri).getParent(), recipes);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Loads the tags and recipes under root/data. */
    public static void load(Path root, class_1863 recipes) throws IOException {
        Path data = root.resolve("data");
        if (!Files.isDirectory(data)) return;
        List<Path> files;
        try (Stream<Path> walk = Files.walk(data)) {
            files = walk.filter(f -> f.toString().endsWith(".json")).sorted().toList();
        }
        for (Path file : files) {
            List<String> parts = List.of(data.relativize(file).toString().replace('\\', '/').replaceFirst("\\.json$", "").split("/"));
            if (parts.size() > 3 && parts.get(1).equals("tags")) loadTag(parts, file);
            if (parts.size() > 2 && parts.get(1).equals("recipe")) loadRecipe(file, recipes);
        }
    }

    /** parts: namespace, "tags", the registry's path and then the tag's path. */
    @SuppressWarnings("unchecked")
    private static void loadTag(List<String> parts, Path file) throws IOException {
        for (int split = 3; split < parts.size(); split++) {
            class_5321<class_2378<Object>> key = class_5321.method_29180(class_2960.method_60655("minecraft", String.join("/", parts.subList(2, split))));
            class_2378<Object> registry = class_7923.lookup(key);
            if (registry == null) continue;
            class_6862<Object> tag = class_6862.method_40092(key, class_2960.method_60655(parts.getFirst(), String.join("/", parts.subList(split, parts.size()))));
            Set<Object> values = new LinkedHashSet<>(registry.tagged(tag));
            for (Object id : (List<Object>) ((Map<String, Object>) readJson(file)).get("values")) {
                Object value = registry.get(class_2960.parse((String) id));
                if (value != null) values.add(value);
            }
            registry.setTag(tag, values);
            return;
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void loadRecipe(Path file, class_1863 recipes) throws IOException {
        Map<String, Object> json = (Map<String, Object>) readJson(file);
        class_1865<?> serializer = class_7923.field_41189.get(class_2960.parse((String) json.get("type")));
        if (serializer != null) recipes.add(new class_8786<>((class_1860<?>) serializer.method_53736().decode(json)));
    }

    /** Reads a JSON file as plain values: maps, lists, strings, numbers (as Double), booleans and null. */
    public static Object readJson(Path file) throws IOException {
        return GSON.fromJson(Files.readString(file), Object.class);
    }
}
