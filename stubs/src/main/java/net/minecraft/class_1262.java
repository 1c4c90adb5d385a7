// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/** Inventories: saves the non-empty slots of a list under "Items" and puts them back. */
public class class_1262 {
    public static void method_5426(class_11372 view, class_2371<class_1799> stacks) {
        Map<Integer, class_1799> items = new LinkedHashMap<>();
        for (int i = 0; i < stacks.size(); i++)
            if (!stacks.get(i).method_7960()) items.put(i, stacks.get(i).method_7972());
        view.put("Items", items);
    }

    @SuppressWarnings("unchecked")
    public static void method_5429(class_11368 view, class_2371<class_1799> stacks) {
        if (view.get("Items") instanceof Map<?, ?> items)
            ((Map<Integer, class_1799>) items).forEach((slot, stack) -> {
                if (slot >= 0 && slot < stacks.size()) stacks.set(slot, stack.method_7972());
            });
    }
}
