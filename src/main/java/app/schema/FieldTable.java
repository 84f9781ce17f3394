package app.schema;

/**
 * The fields of a message schema, read through TaggedDispatcher kind 2.
 */
public final class FieldTable {
}
