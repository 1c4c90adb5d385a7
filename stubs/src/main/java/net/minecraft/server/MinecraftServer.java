// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_1657;
import net.minecraft.class_1863;
import net.minecraft.class_2168;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5219;

/** A plain server: its worlds (the first is the overworld), its players' permission levels, its command dispatcher and its data packs. */
public class MinecraftServer {
    private final List<class_3218> worlds = new ArrayList<>();
    private final Map<class_1657, Integer> permissionLevels = new HashMap<>();
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    private final class_1863 recipeManager = new class_1863();
    private String levelName = "world";

    /** Stand-in: a server with no world yet; its commands are registered by the callbacks on CommandRegistrationCallback. */
    public MinecraftServer() {
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, null, null);
        DataPacks.loadClassPath(recipeManager);
    }

    /** Stand-in: the recipes of the data packs loaded at the start, which every world of the server uses. */
    public class_1863 getRecipeManager() {
        return recipeManager;
    }

    public class_5219 method_27728() {
        return () -> levelName;
    }

    /** Stand-in: names the save (its level name), "world" unless set. */
    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public class_3218 method_30002() {
        return worlds.isEmpty() ? null : worlds.getFirst();
    }

    /** Stand-in: adds a world; the first one added is the overworld. */
    public void addWorld(class_3218 world) {
        worlds.add(world);
    }

    /** Stand-in: gives a player a permission level; from 2 up the player is an operator. */
    public void setPermissionLevel(class_1657 player, int level) {
        permissionLevels.put(player, level);
    }

    /** Stand-in: the permission level the server gives the player, 0 unless given. */
    public int getPermissionLevel(class_1657 player) {
        return permissionLevels.getOrDefault(player, 0);
    }

    /** Stand-in: the dispatcher commands are registered on. */
    public CommandDispatcher<class_2168> getCommandDispatcher() {
        return dispatcher;
    }

    /** Stand-in: runs a command line (with or without its leading slash) as a player in their world. */
    public int runCommand(class_3222 player, String command) throws CommandSyntaxException {
        class_3218 world = player.method_73183() instanceof class_3218 serverWorld ? serverWorld : method_30002();
        return dispatcher.execute(command.startsWith("/") ? command.substring(1) : command, new class_2168(world, player));
    }
}
