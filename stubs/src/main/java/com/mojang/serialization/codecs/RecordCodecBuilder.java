// Stand-in for the host library (DataFixerUpper) so the mod compiles and runs; not the library's code.
package com.mojang.serialization.codecs;

import com.mojang.datafixers.Products;
import com.mojang.datafixers.kinds.App;
import com.mojang.serialization.MapCodec;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;

/** One field of a record (its map codec and getter), or a whole record (its fields). */
public final class RecordCodecBuilder<O, F> implements App<RecordCodecBuilder.Mu<O>, F> {
    private final MapCodec<F> codec;
    private final Function<O, F> getter;
    private final List<? extends App<?, ?>> fields;
    private final Function<Object[], F> constructor;

    private RecordCodecBuilder(MapCodec<F> codec, Function<O, F> getter, List<? extends App<?, ?>> fields, Function<Object[], F> constructor) {
        this.codec = codec;
        this.getter = getter;
        this.fields = fields;
        this.constructor = constructor;
    }

    /** Stand-in: a field read by a getter and written by a map codec. */
    public static <O, F> RecordCodecBuilder<O, F> field(MapCodec<F> codec, Function<O, F> getter) {
        return new RecordCodecBuilder<>(codec, getter, null, null);
    }

    /** Stand-in: a record made of fields, built from their decoded values by a constructor. */
    public static <F, R> App<F, R> record(List<? extends App<F, ?>> fields, Function<Object[], R> constructor) {
        @SuppressWarnings("unchecked")
        App<F, R> record = (App<F, R>) new RecordCodecBuilder<Object, R>(null, null, fields, constructor);
        return record;
    }

    /**
     * This stub encodes to a plain map and decodes by running every field's map codec on the whole
     * object, then the constructor, and failures surface as exceptions. DataFixerUpper's map
     * codecs instead encode and decode through DynamicOps and return failures as DataResult
     * values.
     */
    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, ? extends App<Mu<O>, O>> builder) {
        RecordCodecBuilder<?, ?> record = (RecordCodecBuilder<?, ?>) builder.apply(new Instance<>());
        return new MapCodec<>() {
            @Override
            @SuppressWarnings("unchecked")
            public Map<String, Object> encode(O value) {
                Map<String, Object> map = new LinkedHashMap<>();
                for (App<?, ?> app : record.fields) {
                    RecordCodecBuilder<O, Object> field = (RecordCodecBuilder<O, Object>) app;
                    map.putAll(field.codec.encode(field.getter.apply(value)));
                }
                return map;
            }

            @Override
            @SuppressWarnings("unchecked")
            public O decode(Map<String, Object> json) {
                Object[] values = new Object[record.fields.size()];
                for (int i = 0; i < values.length; i++) values[i] = ((RecordCodecBuilder<O, Object>) record.fields.get(i)).codec.decode(json);
                return (O) record.constructor.apply(values);
            }
        };
    }

    public static final class Mu<O> {
    }

    public static final class Instance<O> {
        public <T1> Products.P1<Mu<O>, T1> group(App<Mu<O>, T1> t1) {
            return new Products.P1<>(t1);
        }

        public <T1, T2> Products.P2<Mu<O>, T1, T2> group(App<Mu<O>, T1> t1, App<Mu<O>, T2> t2) {
            return new Products.P2<>(t1, t2);
        }

        public <T1, T2, T3, T4> Products.P4<Mu<O>, T1, T2, T3, T4> group(App<Mu<O>, T1> t1, App<Mu<O>, T2> t2, App<Mu<O>, T3> t3, App<Mu<O>, T4> t4) {
            return new Products.P4<>(t1, t2, t3, t4);
        }

        public <A, B, R> BiFunction<A, B, R> stable(BiFunction<A, B, R> function) {
            return function;
        }
    }
}
