// Stand-in for the host (Fabric API) so the mod compiles and runs; not the host's code.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;

/** Server world lifecycle: LOAD is fired by the host as each server world is made, before its spawn is prepared. */
public final class ServerWorldEvents {
    public static final Event<Load> LOAD = Event.create(listeners -> (server, world) -> {
        for (Load listener : listeners) listener.onWorldLoad(server, world);
    });

    private ServerWorldEvents() {
    }

    @FunctionalInterface
    public interface Load {
        void onWorldLoad(MinecraftServer server, class_3218 world);
    }
}
