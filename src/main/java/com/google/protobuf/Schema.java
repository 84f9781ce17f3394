/*
 * Writes a message's fields through a TaggedDispatcher; the write may fail with IOException.
 */
package com.google.protobuf;

import app.result.TaggedDispatcher;

import java.io.IOException;

/**
 * Knows a message type's fields and writes a message's fields through the writer.
 */
public interface Schema {
    void writeTo(Object message, TaggedDispatcher writer) throws IOException;
}
