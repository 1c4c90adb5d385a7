// Stand-in for the host library (DataFixerUpper) so the mod compiles and runs; not the library's code.
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

public abstract class MapCodec<A> {
    /** Stand-in: the value as the entries of a JSON object. */
    public abstract Map<String, Object> encode(A value);

    /** Stand-in: the value read from the entries of a JSON object, by the codecs that read data files. */
    public A decode(Map<String, Object> json) {
        throw new UnsupportedOperationException("Stand-in map codec " + this + " does not decode");
    }

    public static <A> MapCodec<A> unit(A value) {
        return new MapCodec<>() {
            @Override
            public Map<String, Object> encode(A ignored) {
                return new LinkedHashMap<>();
            }
        };
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return RecordCodecBuilder.field(this, getter);
    }
}
