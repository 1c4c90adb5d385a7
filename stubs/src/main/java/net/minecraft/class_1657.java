// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

import java.util.OptionalInt;

/** PlayerEntity: an inventory, abilities and the menu it has open. */
public abstract class class_1657 extends class_1309 {
    public class_1703 field_7512;
    private final class_1661 inventory = new class_1661();
    private final class_1656 abilities = new class_1656();
    private int lastSyncId;

    protected class_1657(class_1937 world) {
        super(null, world);
    }

    public class_1661 method_31548() { return inventory; }

    public class_1656 method_31549() { return abilities; }

    /** An operator: the player's server gives them permission level 2 or more. */
    public boolean method_7338() {
        return method_73183() instanceof class_3218 world && world.getServer() != null && world.getServer().getPermissionLevel(this) >= 2;
    }

    @Override
    public boolean method_31747() { return true; }

    public void method_7353(class_2561 message, boolean overlay) {
    }

    /** Opens the menu a container makes and keeps it as the current one. */
    public OptionalInt method_17355(class_3908 factory) {
        if (!(factory instanceof class_2624 container)) return OptionalInt.empty();
        int syncId = ++lastSyncId;
        class_1703 handler = container.method_5465(syncId, inventory);
        if (handler == null) return OptionalInt.empty();
        field_7512 = handler;
        container.method_5435(this);
        return OptionalInt.of(syncId);
    }

    /** Stand-in: closes the open menu; its container is told. */
    public void closeHandledScreen() {
        if (field_7512 instanceof class_1707 menu) menu.method_7629().method_5432(this);
    }

    /** Into the inventory; what does not fit is dropped. */
    @Override
    public void method_64399(class_1799 stack) {
        if (!inventory.method_7394(stack)) super.method_64399(stack);
    }
}
