package com.google.protobuf;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Charset of protocol buffer strings.
 */
public final class w0_2 {
    public static final Charset a = StandardCharsets.UTF_8;
}
