// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

import com.google.common.collect.ImmutableMap;
import com.mojang.serialization.Codec;

import java.util.HashMap;
import java.util.Map;

/** ItemStack: an item, a count and its data components. */
public class class_1799 implements class_9322 {
    /**
     * The host codec also writes and reads the stack's data components; this one handles only id
     * and count, so components are lost.
     */
    public static final Codec<class_1799> field_24671 = Codec.of(stack -> ImmutableMap.of(
            "id", String.valueOf(class_7923.field_41178.method_10221(stack.method_7909())), "count", stack.method_7947()),
            json -> {
                Map<?, ?> map = (Map<?, ?>) json;
                Object count = map.containsKey("count") ? map.get("count") : 1;
                return new class_1799(class_7923.field_41178.get(class_2960.parse((String) map.get("id"))), ((Number) count).intValue());
            });
    public static final class_9139<class_9129, class_1799> field_48349 = class_9139.standIn();
    public static final class_1799 field_8037 = new class_1799(class_1802.field_8162, 0);

    private final class_1792 item;
    private int count;
    private final Map<class_9331<?>, Object> components = new HashMap<>();

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item.method_8389();
        this.count = count;
        if (this.item != null) components.putAll(this.item.components);
    }

    public boolean method_7960() {
        return this == field_8037 || item == class_1802.field_8162 || count <= 0;
    }

    public class_1792 method_7909() {
        return method_7960() ? class_1802.field_8162 : item;
    }

    public boolean method_31574(class_1792 item) {
        return method_7909() == item;
    }

    public boolean method_31573(class_6862<class_1792> tag) {
        return class_7923.field_41178.isIn(method_7909(), tag);
    }

    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    /**
     * Reads the item's own setting, unlike the host, which reads the stack's max stack size
     * component, so that component changes nothing here.
     */
    public int method_7914() {
        return item.maxCount;
    }

    public void method_7939(int count) {
        this.count = count;
    }

    public void method_7933(int amount) {
        count += amount;
    }

    public void method_7934(int amount) {
        count -= amount;
    }

    public class_1799 method_7972() {
        if (method_7960()) return field_8037;
        class_1799 copy = new class_1799(item, count);
        copy.components.clear();
        copy.components.putAll(components);
        return copy;
    }

    public class_1799 method_46651(int count) {
        class_1799 copy = method_7972();
        if (copy != field_8037) copy.count = count;
        return copy;
    }

    /** Sets a component (null removes it); returns the old value. */
    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<T> type, T value) {
        return (T) (value == null ? components.remove(type) : components.put(type, value));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T method_58694(class_9331<? extends T> type) {
        return (T) components.get(type);
    }

    @Override
    public class_9323 method_57353() {
        return components::containsKey;
    }

    boolean sameKind(class_1799 o) {
        return method_7909() == o.method_7909() && components.equals(o.components);
    }

    @Override
    public String toString() {
        return method_7947() + " " + method_7909();
    }
}
