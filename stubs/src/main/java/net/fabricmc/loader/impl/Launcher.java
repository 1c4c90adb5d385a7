// Stand-in for the host (Fabric Loader / Minecraft server start) so the mod runs; not the host's code.
package net.fabricmc.loader.impl;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

/**
 * The stand-in host's launcher: reads fabric.mod.json, calls the mod's main entrypoint, starts a
 * server with an overworld and one player, and runs each argument as a command line as that
 * player, printing the blocks each one changed.
 */
public final class Launcher {
    private Launcher() {
    }

    public static void main(String[] args) throws Exception {
        String json = readModJson();
        String id = first(json, "\"id\"\\s*:\\s*\"([^\"]+)\"");
        String main = first(json, "\"main\"\\s*:\\s*\\[\\s*\"([^\"]+)\"");
        FabricLoader.Mods.INSTANCE.add(id);
        System.out.println("[launcher] mod " + id + ": main entrypoint " + main);
        ((ModInitializer) Class.forName(main).getDeclaredConstructor().newInstance()).onInitialize();
        System.out.println("[launcher] registered " + count(class_7923.field_41175) + " blocks, " + count(class_7923.field_41178) + " items");

        MinecraftServer server = new MinecraftServer();
        Map<class_2338, class_2680> changed = new LinkedHashMap<>();
        class_3218 overworld = new class_3218(server, null, 0L) {
            @Override
            public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
                boolean set = super.method_8652(pos, state, flags);
                if (set) changed.put(new class_2338(pos.method_10263(), pos.method_10264(), pos.method_10260()), state);
                return set;
            }
        };
        server.addWorld(overworld);
        class_3222 player = new class_3222(overworld);
        player.method_5808(0.5, 64, 0.5, 0, 0);
        overworld.method_8649(player);
        server.addPlayer(player);
        System.out.println("[launcher] overworld ready, player at " + player.method_24515());

        for (String line : args) {
            changed.clear();
            System.out.println("> /" + line);
            try {
                System.out.println("  result " + server.runCommand(player, line));
            } catch (CommandSyntaxException e) {
                System.out.println("  failed: " + e.getMessage());
            }
            report(changed);
        }
    }

    private static String readModJson() throws IOException {
        try (InputStream in = Launcher.class.getClassLoader().getResourceAsStream("fabric.mod.json")) {
            if (in == null) throw new IOException("fabric.mod.json is not on the class path");
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static String first(String json, String regex) {
        Matcher m = Pattern.compile(regex).matcher(json);
        if (!m.find()) throw new IllegalArgumentException("fabric.mod.json has no match for " + regex);
        return m.group(1);
    }

    private static int count(Iterable<?> registry) {
        int n = 0;
        for (Object ignored : registry) n++;
        return n;
    }

    /** Prints how many blocks changed, by block, and the box they lie in. */
    private static void report(Map<class_2338, class_2680> changed) throws IllegalAccessException {
        System.out.println("  " + changed.size() + " blocks changed");
        if (changed.isEmpty()) return;
        Map<String, Integer> byBlock = new TreeMap<>();
        int[] min = {Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE};
        int[] max = {Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE};
        Map<class_2248, String> hostNames = hostBlockNames();
        for (Map.Entry<class_2338, class_2680> e : changed.entrySet()) {
            class_2248 block = e.getValue().method_26204();
            class_2960 blockId = class_7923.field_41175.method_10221(block);
            byBlock.merge(blockId != null ? blockId.toString() : hostNames.getOrDefault(block, block.toString()), 1, Integer::sum);
            int[] p = {e.getKey().method_10263(), e.getKey().method_10264(), e.getKey().method_10260()};
            for (int i = 0; i < 3; i++) {
                min[i] = Math.min(min[i], p[i]);
                max[i] = Math.max(max[i], p[i]);
            }
        }
        byBlock.forEach((name, n) -> System.out.println("    " + name + ": " + n));
        System.out.printf("  within (%d, %d, %d) .. (%d, %d, %d)%n", min[0], min[1], min[2], max[0], max[1], max[2]);
    }

    /** The host's own blocks are not registered in the stand-in, so they go by their field names. */
    private static Map<class_2248, String> hostBlockNames() throws IllegalAccessException {
        Map<class_2248, String> names = new IdentityHashMap<>();
        for (Field f : class_2246.class.getFields()) {
            if (Modifier.isStatic(f.getModifiers()) && f.get(null) instanceof class_2248 block) {
                names.put(block, "class_2246." + f.getName());
            }
        }
        return names;
    }
}
