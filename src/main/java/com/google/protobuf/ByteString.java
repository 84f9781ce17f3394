/*
 * Wraps a byte array and allows only reading its size and single bytes.
 */
package com.google.protobuf;

/**
 * An immutable run of bytes, the value of a bytes field.
 */
public final class ByteString {
    private final byte[] bytes;

    public ByteString(byte[] bytes) {
        // The clone keeps any later change to the caller's array out of this value.
        this.bytes = bytes.clone();
    }

    public int size() {
        return bytes.length;
    }

    public byte byteAt(int index) {
        return bytes[index];
    }
}
