package app.result;

/**
 * Only picks the TaggedDispatcher(ResultSource) constructor (kind 15, the product-query
 * params); callers pass null.
 */
public interface ResultSource {
}
