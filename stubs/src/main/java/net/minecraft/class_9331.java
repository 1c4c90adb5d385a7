// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

import com.mojang.serialization.Codec;

/** ComponentType: a key for one kind of item data. */
public class class_9331<T> {
    private class_9331() {
    }

    public static <T> class_9331.class_9332<T> method_57873() {
        return new class_9332<>();
    }

    /** Builder. Codecs are only kept by the host for saving and syncing; here nothing is encoded. */
    public static class class_9332<T> {
        public class_9332<T> method_57881(Codec<T> codec) {
            return this;
        }

        public class_9332<T> method_57882(class_9139<? super class_9129, T> packetCodec) {
            return this;
        }

        public class_9331<T> method_57880() {
            return new class_9331<>();
        }
    }
}
