package com.google.protobuf;

/**
 * Marks a protocol buffer message.
 */
public interface MessageLite {
}
