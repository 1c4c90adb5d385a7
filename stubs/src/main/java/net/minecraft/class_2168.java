// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

public class class_2168 {
    private final class_3218 world;
    private final class_3222 player;

    /** Stand-in: a source in a world, run by a player or (player null) by the server. */
    public class_2168(class_3218 world, class_3222 player) {
        this.world = world;
        this.player = player;
    }

    public boolean method_43737() {
        return player != null;
    }

    public class_3222 method_44023() {
        return player;
    }

    public class_3218 method_9225() {
        return world;
    }
}
