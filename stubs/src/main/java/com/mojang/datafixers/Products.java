// Stand-in for the host library (DataFixerUpper) so the mod compiles and runs; not the library's code.
package com.mojang.datafixers;

import com.mojang.datafixers.kinds.App;
import com.mojang.datafixers.util.Function4;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Function;

/** Groups of record fields; applying a constructor makes the record's codec builder. */
@SuppressWarnings("unchecked")
public interface Products {
    final class P1<F, T1> {
        private final List<App<F, ?>> fields;

        public P1(App<F, T1> t1) {
            this.fields = List.of(t1);
        }

        /**
         * Each apply in this stub ignores its instance argument and only packs the fields with the
         * constructor, unlike DataFixerUpper, which applies the function through that applicative
         * instance.
         */
        public <R> App<F, R> apply(RecordCodecBuilder.Instance<?> instance, Function<? super T1, ? extends R> function) {
            return RecordCodecBuilder.record(fields, v -> function.apply((T1) v[0]));
        }
    }

    final class P2<F, T1, T2> {
        private final List<App<F, ?>> fields;

        public P2(App<F, T1> t1, App<F, T2> t2) {
            this.fields = List.of(t1, t2);
        }

        public <R> App<F, R> apply(RecordCodecBuilder.Instance<?> instance, BiFunction<? super T1, ? super T2, ? extends R> function) {
            return RecordCodecBuilder.record(fields, v -> function.apply((T1) v[0], (T2) v[1]));
        }
    }

    final class P4<F, T1, T2, T3, T4> {
        private final List<App<F, ?>> fields;

        public P4(App<F, T1> t1, App<F, T2> t2, App<F, T3> t3, App<F, T4> t4) {
            this.fields = List.of(t1, t2, t3, t4);
        }

        public <R> App<F, R> apply(RecordCodecBuilder.Instance<?> instance, Function4<? super T1, ? super T2, ? super T3, ? super T4, ? extends R> function) {
            return RecordCodecBuilder.record(fields, v -> function.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3]));
        }
    }
}
