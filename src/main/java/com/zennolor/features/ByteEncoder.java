package com.zennolor.features;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UncheckedIOException;

/**
 * Java serialisation to and from byte arrays. Encoding failures are rethrown unchecked; decoding
 * failures give null.
 */
public final class ByteEncoder {

    // The same kind of filter GridLoader sets on the grid stream.
    private static final ObjectInputFilter filter = ObjectInputFilter.Config.createFilter(
            "com.zennolor.**;java.lang.*;java.util.*;!*");

    private ByteEncoder() {
    }

    public static byte[] convertObjectToBytes(Object object) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(object);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return bytes.toByteArray();
    }

    public static Object convertBytesToObject(byte[] bytes) {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            in.setObjectInputFilter(filter);
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }
}
