// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Map;
import java.util.function.Function;
import java.util.function.ToIntFunction;

/** AbstractBlock: the overridable block hooks with plain defaults, its settings and its state class. */
public abstract class class_4970 {
    private static final MapCodec<class_2251> SETTINGS_CODEC = new MapCodec<>() {
        @Override
        public Map<String, Object> encode(class_2251 settings) {
            return Map.of();
        }
    };

    final class_2251 settings;

    public class_4970(class_4970.class_2251 settings) {
        this.settings = settings;
    }

    public class_2248 method_26160() {
        return (class_2248) this;
    }

    public class_1792 method_8389() {
        return class_1792.BLOCK_ITEMS.getOrDefault(method_26160(), class_1802.field_8162);
    }

    public String method_63499() {
        // The key is looked up in the registry on each call, so an unregistered block gets
        // block.unregistered; Minecraft instead fixes the key from the settings' registry key when
        // the block is built.
        class_2960 id = class_7923.field_41175.method_10221(method_26160());
        return id == null ? "block.unregistered" : "block." + id.method_12836() + "." + id.method_12832();
    }

    /**
     * Returns null here; in Minecraft this method is abstract, so every block class must supply
     * its own codec.
     */
    protected MapCodec method_53969() {
        return null;
    }

    protected static <B extends class_2248> RecordCodecBuilder<B, class_4970.class_2251> method_54096() {
        return SETTINGS_CODEC.forGetter(block -> block.settings);
    }

    protected static <B extends class_2248> MapCodec<B> method_54094(Function<class_4970.class_2251, B> factory) {
        return RecordCodecBuilder.mapCodec(instance -> instance.group(class_4970.<B>method_54096()).apply(instance, factory));
    }

    protected class_1269 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        return class_1269.field_5811;
    }

    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        return class_1269.field_5811;
    }

    protected void method_66388(class_2680 state, class_3218 world, class_2338 pos, boolean moved) {
    }

    /** A neighbour changed (the stand-in's own hook; redstone gates listen to it). */
    void neighborUpdate(class_2680 state, class_1937 world, class_2338 pos) {
    }

    protected int method_9505(class_2680 state) {
        return 0;
    }

    protected boolean method_9506(class_2680 state) {
        return false;
    }

    /** An entity stands in the block (the stand-in world calls it each tick). */
    protected void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) {
    }

    protected void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
    }

    protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
    }

    protected boolean method_9516(class_2680 state, class_10 type) {
        return false;
    }

    protected int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        return 0;
    }

    protected int method_9603(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        return 0;
    }

    public boolean method_9526(class_2680 state) {
        return false;
    }

    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return class_259.method_1077();
    }

    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return settings.collidable ? method_9530(state, world, pos, context) : class_259.method_1073();
    }

    public class_265 method_26159(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return method_9549(state, world, pos, context);
    }

    public class_265 method_9571(class_2680 state) {
        return settings.opaque ? class_259.method_1077() : class_259.method_1073();
    }

    public float method_9575(class_2680 state, class_1922 world, class_2338 pos) {
        return 1.0f;
    }

    protected boolean method_9542(class_2680 state) {
        return settings.randomTicks;
    }

    public class_3610 method_9545(class_2680 state) {
        return class_3612.EMPTY.defaultState;
    }

    protected boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        return true;
    }

    protected class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        return state;
    }

    protected class_2680 method_9569(class_2680 state, class_2415 mirror) {
        return state;
    }

    protected class_2680 method_9598(class_2680 state, class_2470 rotation) {
        return state;
    }

    protected class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    /** Only replaceable blocks (air, water) give way, and not to their own item. */
    protected boolean method_9616(class_2680 state, class_1750 context) {
        class_1799 stack = context.method_8041();
        return settings.replaceable && (stack.method_7960() || !stack.method_31574(method_8389()));
    }

    /** Settings: light, random ticks, opacity and collision are kept; the rest is accepted and not kept. */
    public static class class_2251 {
        ToIntFunction<class_2680> luminance = state -> 0;
        boolean randomTicks, replaceable, opaque = true, collidable = true;

        class_2251() {
        }

        public static class_2251 method_9637() { return new class_2251(); }

        public class_2251 method_9634() { collidable = false; opaque = false; return this; }

        /**
         * The key is ignored here; in Minecraft the settings keep it, and building a block whose
         * settings lack one fails because the block id is not set.
         */
        public class_2251 method_63500(class_5321<class_2248> key) { return this; }

        public class_2251 method_22488() { opaque = false; return this; }

        public class_2251 method_51370() { return this; }

        public class_2251 method_23351(float multiplier) { return this; }

        public class_2251 method_9626(class_2498 group) { return this; }

        public class_2251 method_9640() { randomTicks = true; return this; }

        public class_2251 method_9631(ToIntFunction<class_2680> luminance) { this.luminance = luminance; return this; }
    }

    /** AbstractBlockState. */
    public abstract static class class_4971 extends class_2688<class_2248, class_2680> {
        protected class_4971(class_2248 block, Map<class_2769<?>, Comparable<?>> entries) {
            super(block, entries);
        }

        public class_2248 method_26204() {
            return owner;
        }

        public boolean method_27852(class_2248 block) {
            return owner == block;
        }

        public boolean method_26164(class_6862<class_2248> tag) {
            return class_7923.field_41175.isIn(owner, tag);
        }

        public class_2680 method_26186(class_2470 rotation) {
            return owner.method_9598((class_2680) this, rotation);
        }

        boolean isAir() {
            return owner instanceof class_2189;
        }

        class_3610 fluidState() {
            return owner.method_9545((class_2680) this);
        }

        int luminance() {
            return owner.settings.luminance.applyAsInt((class_2680) this);
        }

        class_265 collisionShape(class_1922 world, class_2338 pos) {
            return owner.method_9549((class_2680) this, world, pos, null);
        }
    }
}
