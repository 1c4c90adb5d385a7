// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

/** PlayerInventory: 36 slots. */
public class class_1661 implements class_1263 {
    private final class_2371<class_1799> main = class_2371.method_10213(36, class_1799.field_8037);

    class_1661() {
    }

    @Override
    public int method_5439() { return main.size(); }

    @Override
    public class_1799 method_5438(int slot) { return main.get(slot); }

    @Override
    public void method_5447(int slot, class_1799 stack) { main.set(slot, stack); }

    /** Tops up stacks of the same kind (to the item's maximum), then empty slots; the given stack shrinks by what went in. True if all of it went in. */
    public boolean method_7394(class_1799 stack) {
        if (stack.method_7960()) return false;
        for (int i = 0; i < main.size() && !stack.method_7960(); i++) {
            class_1799 s = main.get(i);
            int max = s.method_7909().maxCount;
            if (!s.method_7960() && s.sameKind(stack) && s.method_7947() < max) {
                int n = Math.min(max - s.method_7947(), stack.method_7947());
                s.method_7933(n);
                stack.method_7934(n);
            }
        }
        for (int i = 0; i < main.size() && !stack.method_7960(); i++)
            if (main.get(i).method_7960()) {
                int n = Math.min(stack.method_7909().maxCount, stack.method_7947());
                main.set(i, stack.method_46651(n));
                stack.method_7934(n);
            }
        return stack.method_7960();
    }
}
