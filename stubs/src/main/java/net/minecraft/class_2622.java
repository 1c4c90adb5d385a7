// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

public class class_2622 implements class_2596<class_2602> {
    private final class_2586 blockEntity;

    private class_2622(class_2586 blockEntity) {
        this.blockEntity = blockEntity;
    }

    public static class_2622 method_38585(class_2586 blockEntity) {
        return new class_2622(blockEntity);
    }
}
