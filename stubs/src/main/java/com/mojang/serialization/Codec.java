// Stand-in for the host library (DataFixerUpper) so the mod compiles and runs; not the library's code.
package com.mojang.serialization;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * Codecs are built, encoded to plain JSON values (maps, lists, strings, numbers, booleans) and,
 * where a data file is read through them, decoded from such values.
 */
@FunctionalInterface
public interface Codec<A> {
    Codec<Integer> INT = of(value -> value, json -> ((Number) json).intValue());
    Codec<Boolean> BOOL = of(value -> value, json -> (Boolean) json);

    /** Stand-in: the value as plain JSON. */
    Object encode(A value);

    /** Stand-in: the value read from plain JSON, by the codecs that read data files. */
    default A decode(Object json) {
        throw new UnsupportedOperationException("Stand-in codec " + this + " does not decode");
    }

    /** Stand-in: a codec from an encoder and a decoder. */
    static <A> Codec<A> of(Function<A, Object> encoder, Function<Object, A> decoder) {
        return new Codec<>() {
            @Override
            public Object encode(A value) {
                return encoder.apply(value);
            }

            @Override
            public A decode(Object json) {
                return decoder.apply(json);
            }
        };
    }

    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>() {
            @Override
            public Map<String, Object> encode(A value) {
                Map<String, Object> map = new LinkedHashMap<>();
                map.put(name, Codec.this.encode(value));
                return map;
            }

            @Override
            public A decode(Map<String, Object> json) {
                if (!json.containsKey(name)) throw new IllegalArgumentException("No key " + name + " in " + json);
                return Codec.this.decode(json.get(name));
            }
        };
    }
}
