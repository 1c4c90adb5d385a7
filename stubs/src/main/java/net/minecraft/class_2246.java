// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

/** Blocks: the few host blocks the mod names, as plain instances (not registered). */
public class class_2246 {
    public static final class_2248 field_10124 = new class_2189(replaceable());
    /** Water: a block whose fluid is still water. */
    public static final class_2248 field_10382 = new class_2248(replaceable()) {
        @Override
        public class_3610 method_9545(class_2680 state) {
            return class_3612.field_15910.method_15729(false);
        }

        @Override
        protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
            return class_259.method_1073();
        }
    };
    public static final class_2248 field_10033 = new class_2248(new class_4970.class_2251());
    public static final class_2248 field_9997 = new class_2248(new class_4970.class_2251());
    public static final class_2248 field_10087 = new class_2248(new class_4970.class_2251());
    public static final class_2248 field_10503 = new class_2248(new class_4970.class_2251());
    /** Bedrock. */
    public static final class_2248 field_9987 = new class_2248(new class_4970.class_2251());

    private static class_4970.class_2251 replaceable() {
        class_4970.class_2251 settings = new class_4970.class_2251().method_22488();
        settings.replaceable = true;
        return settings;
    }
}
