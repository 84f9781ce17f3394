/*
 * Appends protobuf wire-format fields to a growing byte array: each write method emits a tag and
 * then the value, and toByteArray copies out what was written. A nested message is written into a
 * separate instance first and then copied in as a length-delimited field, which is how its length
 * prefix is known.
 */
package com.google.protobuf;

import app.result.TaggedDispatcher;

import java.io.IOException;
import java.util.Arrays;

/**
 * Protocol buffer output: writes fields in the wire format into a buffer that grows as needed.
 * Each field starts with its tag, the field number shifted left by 3 with the wire type below
 * (0 varint, 1 fixed 64 bits, 2 length-delimited, 3 and 4 group start and end, 5 fixed 32 bits).
 */
public final class CodedOutputStream {
    /** The dispatcher that writes fields into this output; its constructor sets it. */
    public TaggedDispatcher wrapper;
    /**
     * The buffer starts at 32 bytes and doubles when full, so appending costs amortised constant
     * time per byte.
     */
    private byte[] buffer = new byte[32];
    private int length;

    /** The bytes written so far. */
    public byte[] toByteArray() {
        return Arrays.copyOf(buffer, length);
    }

    /** Writes a tag. */
    public void writeTag(int field, int wireType) {
        // Field 1 with wire type 2 gives (1 << 3) | 2 = 10, one byte. The unsigned mask stops a
        // large field number that turns negative after the shift from being sign-extended to 10
        // bytes.
        writeVarint(((field << 3) | wireType) & 0xFFFFFFFFL);
    }

    /** A 64-bit varint field; negative values take 10 bytes. */
    public void writeUInt64(int field, long value) {
        writeTag(field, 0);
        writeVarint(value);
    }

    /** An unsigned 32-bit varint field: at most 5 bytes. */
    public void writeUInt32(int field, int value) {
        writeTag(field, 0);
        writeVarint(value & 0xFFFFFFFFL);
    }

    /** A signed 32-bit varint field: a negative value is sign-extended to 64 bits, so 10 bytes. */
    public void writeInt32(int field, int value) {
        writeTag(field, 0);
        writeVarint(value);
    }

    public void writeBool(int field, boolean value) {
        writeTag(field, 0);
        writeByte(value ? 1 : 0);
    }

    /** A fixed 64-bit field, least significant byte first. */
    public void writeFixed64(int field, long value) {
        writeTag(field, 1);
        for (int i = 0; i < 8; i++) {
            // The shift by 8 times i walks from the lowest byte up, and writeByte keeps only the
            // low 8 bits of each step.
            writeByte((int) (value >> (8 * i)));
        }
    }

    /** A fixed 32-bit field, least significant byte first. */
    public void writeFixed32(int field, int value) {
        writeTag(field, 5);
        for (int i = 0; i < 4; i++) {
            writeByte(value >> (8 * i));
        }
    }

    /** A bytes field: tag, length, then the bytes. */
    public void writeBytes(int field, ByteString bytes) {
        writeTag(field, 2);
        writeVarint(bytes.size());
        for (int i = 0; i < bytes.size(); i++) {
            writeByte(bytes.byteAt(i));
        }
    }

    /**
     * A nested message: the schema writes it into a fresh output first, so its length is known
     * before tag, length and body are written here.
     */
    public void writeMessage(int field, MessageLite message, Schema schema) throws IOException {
        CodedOutputStream body = new CodedOutputStream();
        schema.writeTo(message, new TaggedDispatcher(body));
        // For example, a 3-byte body in field 2 is written as the tag 0x12, the length 0x03 and
        // then the 3 bytes.
        writeBytes(field, new ByteString(body.toByteArray()));
    }

    // Seven bits per byte, low bits first; the high bit marks that more bytes follow.
    private void writeVarint(long value) {
        // For example, 300 has low seven bits 0x2C; with the continuation bit that gives 0xAC,
        // then 300 >>> 7 = 2 is written as the last byte.
        while ((value & ~0x7FL) != 0) {
            writeByte((int) ((value & 0x7F) | 0x80));
            // The shift is unsigned, so a negative long reaches the last byte after ten bytes
            // instead of looping forever.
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
