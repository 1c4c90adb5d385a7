// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

/** BlockEntity: saved to and loaded from in-memory views through method_11007 / method_11014. */
public abstract class class_2586 {
    final class_2591<?> type;
    public class_2338 field_11867;
    public class_1937 field_11863;
    public boolean field_11865;
    class_2680 cachedState;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.type = type;
        this.field_11867 = new class_2338(pos.x, pos.y, pos.z);
        this.cachedState = state;
    }

    public class_1937 method_10997() {
        return field_11863;
    }

    public class_2338 method_11016() {
        return field_11867;
    }

    public class_2680 method_11010() {
        return cachedState;
    }

    public void method_11012() {
        field_11865 = true;
    }

    public void method_5431() {
    }

    /** Runs on the server before the world removes this entity because its block was replaced. */
    public void method_66473(class_2338 pos, class_2680 oldState) {
    }

    protected void method_11007(class_11372 view) {
    }

    protected void method_11014(class_11368 view) {
    }

    /** Everything method_11007 writes. */
    public class_2487 method_38244(class_7225.class_7874 registries) {
        class_2487 nbt = new class_2487();
        method_11007(new class_11372(nbt));
        return nbt;
    }

    public class_2487 method_16887(class_7225.class_7874 registries) {
        return new class_2487();
    }

    public class_2596<class_2602> method_38235() {
        return null;
    }
}
