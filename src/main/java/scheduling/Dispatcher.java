package scheduling;

/**
 * The work dispatcher that AdProvider.create() hands out for id 11; it has no members.
 */
public final class Dispatcher {
}
