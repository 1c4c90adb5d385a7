// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

import com.mojang.serialization.Codec;

public class class_1856 {
    /** Stand-in: an item ingredient as its item id, a tag ingredient as "#" and the tag id. */
    public static Codec<class_1856> field_46095 = Codec.of(ingredient -> ingredient.item != null
            ? String.valueOf(class_7923.field_41178.method_10221(ingredient.item))
            : "#" + ((class_6885.class_6888<class_1792>) ingredient.entries).tag().id(),
            json -> ((String) json).startsWith("#")
                    ? method_8106(new class_6885.class_6888<>(class_6862.method_40092(class_7924.field_41197, class_2960.parse(((String) json).substring(1)))))
                    : method_8101(class_7923.field_41178.get(class_2960.parse((String) json))));
    public static class_9139<class_9129, class_1856> field_48355 = class_9139.standIn();

    private final class_1792 item;
    private final class_6885<class_1792> entries;

    private class_1856(class_1792 item, class_6885<class_1792> entries) {
        this.item = item;
        this.entries = entries;
    }

    public boolean method_8093(class_1799 stack) {
        return item != null ? stack.method_31574(item) : entries.entries().contains(stack.method_7909());
    }

    public static class_1856 method_8101(class_1935 item) {
        return new class_1856(item instanceof class_1792 i ? i : ((class_4970) item).method_8389(), null);
    }

    public static class_1856 method_8106(class_6885<class_1792> entries) {
        return new class_1856(null, entries);
    }
}
