package app.result;

/**
 * Where a result comes from; TaggedDispatcher(ResultSource) accepts null.
 */
public interface ResultSource {
}
