// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

/** GenericContainerScreenHandler: a menu over an inventory. */
public class class_1707 extends class_1703 {
    private final class_1263 inventory;

    private class_1707(int syncId, class_1263 inventory) {
        super(syncId);
        this.inventory = inventory;
    }

    public static class_1707 method_19245(int syncId, class_1661 playerInventory, class_1263 inventory) {
        return new class_1707(syncId, inventory);
    }

    public class_1263 method_7629() {
        return inventory;
    }
}
