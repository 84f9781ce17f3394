package scheduling;

/**
 * The work scheduler that AdProvider.create() hands out for id 10; it has no members.
 */
public final class Scheduler {
}
