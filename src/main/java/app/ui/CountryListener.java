/*
 * A single notification with no arguments; the listener receives no row index or value.
 */
package app.ui;

/**
 * Told when a row of a single-choice list has been checked, so the list can be redrawn.
 */
public interface CountryListener {
    void onDataChanged();
}
