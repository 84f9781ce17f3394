/*
 * Two accessors over an untyped field object: its tag number and its required flag.
 */
package app.style;

/**
 * Reads a field description: its tag number and whether it is required.
 */
public interface StyleReader {
    int getTagNumber(Object field);

    boolean isRequiredField(Object field);
}
