// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

import com.google.common.collect.ImmutableList;

import java.util.LinkedHashMap;
import java.util.Map;

/** LivingEntity: a main-hand stack, the hand in use, and status effects (one per effect). */
public abstract class class_1309 extends class_1297 {
    public class_8080 field_42108 = new class_8080() {
    };
    public class_1268 field_6266;
    private class_1799 mainHand = class_1799.field_8037;
    final Map<class_6880<class_1291>, class_1293> effects = new LinkedHashMap<>();

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
    }

    public class_1799 method_5998(class_1268 hand) { return mainHand; }

    public void method_6122(class_1268 hand, class_1799 stack) { mainHand = stack; }

    public class_1799 method_6047() { return method_5998(class_1268.field_5808); }

    public class_1306 method_6068() { return class_1306.field_6183; }

    public ImmutableList<class_4050> method_24831() {
        return ImmutableList.of(class_4050.field_18076);
    }

    /** The box of this entity in a pose, around the origin. */
    public class_238 method_24833(class_4050 pose) {
        double w = method_17681() / 2.0;
        return new class_238(-w, 0, -w, w, height(), w);
    }

    public boolean method_37222(class_1293 effect, class_1297 source) {
        effects.put(effect.effect, effect);
        return true;
    }

    public boolean method_6092(class_1293 effect) {
        return method_37222(effect, null);
    }

    /** Drops the stack as an item entity where this entity stands. */
    public void method_64399(class_1799 stack) {
        if (!stack.method_7960() && world != null) world.method_8649(new class_1542(world, x, y, z, stack));
    }

    protected void method_48565(float posDelta) {
    }

    protected class_3414 method_6002() {
        return null;
    }

    protected class_3414 method_6011(class_1282 source) {
        return null;
    }
}
