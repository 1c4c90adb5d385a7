// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

import com.mojang.datafixers.util.Function4;

import java.util.function.Function;

/** The stand-in delivers payloads in process, so its packet codecs carry nothing. */
public interface class_9139<B, V> {
    static <B, V> class_9139<B, V> method_56431(V value) {
        return standIn();
    }

    static <B, C, T1> class_9139<B, C> method_56434(class_9139<? super B, T1> codec1, Function<C, T1> from1, Function<T1, C> to) {
        return standIn();
    }

    static <B, C, T1, T2, T3, T4> class_9139<B, C> method_56905(class_9139<? super B, T1> codec1, Function<C, T1> from1,
            class_9139<? super B, T2> codec2, Function<C, T2> from2, class_9139<? super B, T3> codec3, Function<C, T3> from3,
            class_9139<? super B, T4> codec4, Function<C, T4> from4, Function4<T1, T2, T3, T4, C> to) {
        return standIn();
    }

    /** Stand-in: a packet codec that is never used to encode. */
    static <B, V> class_9139<B, V> standIn() {
        return new class_9139<>() {
        };
    }
}
