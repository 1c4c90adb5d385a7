// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

/**
 * ItemPlacementContext: the block goes next to the face hit, or into the block hit when that
 * block's method_9616 (canReplace) allows it.
 */
public class class_1750 extends class_1838 {
    private final boolean replaceExisting;

    public class_1750(class_1937 world, class_1657 player, class_1268 hand, class_1799 stack, class_3965 hit) {
        super(world, player, hand, stack, hit);
        class_2680 clicked = world.method_8320(hit.blockPos);
        this.replaceExisting = clicked.method_26204().method_9616(clicked, this);
    }

    @Override
    public class_2338 method_8037() {
        return replaceExisting ? hit.blockPos : hit.blockPos.method_10093(hit.side);
    }

    public boolean method_7717() {
        return replaceExisting;
    }

    /** Up or down when the player looks more than 45 degrees that way, else the horizontal facing. */
    public class_2350 method_7715() {
        class_1657 player = method_8036();
        if (player != null && Math.abs(player.pitch) > 45) return player.pitch < 0 ? class_2350.field_11036 : class_2350.field_11033;
        return method_8042();
    }
}
