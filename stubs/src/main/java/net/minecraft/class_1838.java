// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

/** ItemUsageContext: who used which stack on which block face, and where it was hit. */
public class class_1838 {
    private final class_1937 world;
    private final class_1657 player;
    private final class_1799 stack;
    final class_3965 hit;

    public class_1838(class_1937 world, class_1657 player, class_1268 hand, class_1799 stack, class_3965 hit) {
        this.world = world;
        this.player = player;
        this.stack = stack;
        this.hit = hit;
    }

    public class_1937 method_8045() { return world; }

    public class_1657 method_8036() { return player; }

    public class_1799 method_8041() { return stack; }

    public class_2338 method_8037() { return hit.blockPos; }

    public class_2350 method_8038() { return hit.side; }

    public class_243 method_17698() { return hit.method_17784(); }

    /** The horizontal direction the player looks along (north without a player). */
    public class_2350 method_8042() {
        return player == null ? class_2350.field_11043 : class_2350.fromYaw(player.method_36454());
    }
}
