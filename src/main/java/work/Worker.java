/*
 * Carries one int that is fixed at construction, with no range check.
 */
package work;

/**
 * A unit of background work; kind tells which one.
 */
public final class Worker {
    public final int kind;

    public Worker(int kind) {
        this.kind = kind;
    }
}
