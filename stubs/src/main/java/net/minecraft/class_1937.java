// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * World: block states, block entities and entities kept in memory by position. Setting a state
 * replaces the block entity when the block changes, and (unless flag 16 is given) asks the six
 * neighbours to update their shape; flag 1 also tells them their neighbour changed.
 */
public abstract class class_1937 implements class_1936 {
    private static final int MAX_UPDATE_DEPTH = 64;

    public class_5819 field_9229;
    private final boolean client;
    final Map<class_2338, class_2680> states = new HashMap<>();
    final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    final List<class_1297> entities = new ArrayList<>();
    long time;
    final class_6756.Ticks<class_2248> blockTicks = new class_6756.Ticks<>(() -> time);
    final class_6756.Ticks<class_3611> fluidTicks = new class_6756.Ticks<>(() -> time);
    private int updateDepth;

    protected class_1937(boolean client, long seed) {
        this.client = client;
        this.field_9229 = new SeededRandom(seed);
    }

    private static class_2338 key(class_2338 pos) {
        return pos.getClass() == class_2338.class ? pos : new class_2338(pos.x, pos.y, pos.z);
    }

    @Override
    public boolean method_8608() {
        return client;
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        class_2680 state = states.get(pos);
        return state != null ? state : class_2246.field_10124.method_9564();
    }

    @Override
    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        return method_8652(pos, state, 3);
    }

    @Override
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        pos = key(pos);
        class_2680 old = method_8320(pos);
        if (old == state) return false;
        if (state.isAir()) states.remove(pos);
        else states.put(pos, state);
        if (old.method_26204() != state.method_26204()) {
            // As the host does: the block entity's own hook, then its removal, then the block's hook,
            // which runs only when the flags notify neighbours (1) or tell of a move (64).
            if (this instanceof class_3218 && blockEntities.get(pos) != null) blockEntities.get(pos).method_66473(pos, old);
            method_8544(pos);
            if (this instanceof class_3218 server && ((flags & 1) != 0 || (flags & 64) != 0)) old.method_26204().method_66388(old, server, pos, false);
            if (state.method_26204() instanceof class_2343 provider) {
                class_2586 entity = provider.method_10123(pos, state);
                if (entity != null) {
                    entity.field_11863 = this;
                    blockEntities.put(pos, entity);
                }
            }
        } else if (blockEntities.get(pos) != null) {
            blockEntities.get(pos).cachedState = state;
        }
        if ((flags & 16) == 0 && updateDepth < MAX_UPDATE_DEPTH) {
            updateDepth++;
            try {
                for (class_2350 d : class_2350.values()) {
                    class_2338 np = pos.method_10093(d);
                    class_2680 ns = method_8320(np);
                    if (ns.isAir()) continue;
                    class_2680 updated = ns.method_26204().method_9559(ns, this, this, np, d.method_10153(), pos, state, field_9229);
                    if (updated != ns) method_8652(np, updated, flags & ~1);
                    if ((flags & 1) != 0) notifyNeighbor(np);
                }
            } finally {
                updateDepth--;
            }
        }
        return true;
    }

    /** Tells the block at pos that a neighbour changed. */
    void notifyNeighbor(class_2338 pos) {
        class_2680 state = method_8320(pos);
        state.method_26204().neighborUpdate(state, this, pos);
    }

    /** Replaces the block with its fluid (water stays) or air; drops its item when asked. */
    @Override
    public boolean method_22352(class_2338 pos, boolean drop) {
        class_2680 state = method_8320(pos);
        if (state.isAir()) return false;
        // The host leaves the block of whatever fluid was there; here only water is kept, and any
        // other fluid becomes air.
        class_2680 left = state.fluidState().method_15772() == class_3612.field_15910 ? class_2246.field_10382.method_9564() : class_2246.field_10124.method_9564();
        if (drop) state.method_26204().method_9556(this, null, pos, state, method_8321(pos), class_1799.field_8037);
        return method_8652(pos, left, 3);
    }

    public void method_8544(class_2338 pos) {
        class_2586 entity = blockEntities.remove(pos);
        if (entity != null) entity.method_11012();
    }

    @Override
    public boolean method_8649(class_1297 entity) {
        entity.world = this;
        entity.removed = false;
        if (!entities.contains(entity)) entities.add(entity);
        return true;
    }

    @Override
    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 e : entities)
            if (type.isInstance(e) && e.method_5829().intersects(box) && predicate.test(type.cast(e))) found.add(type.cast(e));
        return found;
    }

    @Override
    public class_6756<class_2248> method_8397() {
        return blockTicks;
    }

    @Override
    public class_6756<class_3611> method_8405() {
        return fluidTicks;
    }

    /**
     * Fixed to false, while the host reports rain from the weather.
     */
    public boolean method_8419() {
        return false;
    }

    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {
    }

    public void method_43128(class_1297 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
    }

    /**
     * Empty: no explosion takes place, where the host damages entities and destroys blocks.
     */
    public void method_8437(class_1297 entity, double x, double y, double z, float power, class_1937.class_7867 source) {
    }

    public class_8109 method_48963() {
        return new class_8109() {
        };
    }

    /** ExplosionSourceType. */
    public interface class_7867 {
        class_7867 field_40889 = new class_7867() {
        };
    }
}
