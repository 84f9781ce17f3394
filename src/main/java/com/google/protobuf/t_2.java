package com.google.protobuf;

import app.result.TaggedDispatcher;

import java.io.IOException;
import java.util.Arrays;

/**
 * Protocol buffer output: writes fields in the wire format into a buffer that grows as needed.
 * Each field starts with its tag, the field number shifted left by 3 with the wire type below
 * (0 varint, 1 fixed 64 bits, 2 length-delimited, 3 and 4 group start and end, 5 fixed 32 bits).
 */
public final class t_2 {
    /** The dispatcher that writes fields into this output; TaggedDispatcher(t_2) sets it. */
    public TaggedDispatcher g;
    private byte[] buffer = new byte[32];
    private int length;

    /** The bytes written so far. */
    public byte[] toByteArray() {
        return Arrays.copyOf(buffer, length);
    }

    /** Writes a tag. */
    public void S0(int field, int wireType) {
        writeVarint(((field << 3) | wireType) & 0xFFFFFFFFL);
    }

    /** A 64-bit varint field; negative values take 10 bytes. */
    public void V0(int field, long value) {
        S0(field, 0);
        writeVarint(value);
    }

    /** An unsigned 32-bit varint field: at most 5 bytes. */
    public void T0(int field, int value) {
        S0(field, 0);
        writeVarint(value & 0xFFFFFFFFL);
    }

    /** A signed 32-bit varint field: a negative value is sign-extended to 64 bits, so 10 bytes. */
    public void M0(int field, int value) {
        S0(field, 0);
        writeVarint(value);
    }

    public void E0(int field, boolean value) {
        S0(field, 0);
        writeByte(value ? 1 : 0);
    }

    /** A fixed 64-bit field, least significant byte first. */
    public void K0(int field, long value) {
        S0(field, 1);
        for (int i = 0; i < 8; i++) {
            writeByte((int) (value >> (8 * i)));
        }
    }

    /** A fixed 32-bit field, least significant byte first. */
    public void I0(int field, int value) {
        S0(field, 5);
        for (int i = 0; i < 4; i++) {
            writeByte(value >> (8 * i));
        }
    }

    /** A bytes field: tag, length, then the bytes. */
    public void G0(int field, m_2 bytes) {
        S0(field, 2);
        writeVarint(bytes.size());
        for (int i = 0; i < bytes.size(); i++) {
            writeByte(bytes.byteAt(i));
        }
    }

    /**
     * A nested message: the schema writes it into a fresh output first, so its length is known
     * before tag, length and body are written here.
     */
    public void O0(int field, q1_2 message, c2_2 schema) throws IOException {
        t_2 body = new t_2();
        schema.j(message, new TaggedDispatcher(body));
        G0(field, new m_2(body.toByteArray()));
    }

    // Seven bits per byte, low bits first; the high bit marks that more bytes follow.
    private void writeVarint(long value) {
        while ((value & ~0x7FL) != 0) {
            writeByte((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        writeByte((int) value);
    }

    private void writeByte(int b) {
        if (length == buffer.length) {
            buffer = Arrays.copyOf(buffer, length * 2);
        }
        buffer[length++] = (byte) b;
    }
}
