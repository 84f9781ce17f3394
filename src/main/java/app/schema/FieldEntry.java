/*
 * An immutable pair of a schema field's tag number and its required flag; nothing checks the range
 * of the number.
 */
package app.schema;

/**
 * One field of a message schema: its tag number and whether it must be present.
 */
public final class FieldEntry {
    public final int tagNumber;
    public final boolean required;

    public FieldEntry(int tagNumber, boolean required) {
        this.tagNumber = tagNumber;
        this.required = required;
    }
}
