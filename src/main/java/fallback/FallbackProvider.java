package fallback;

/**
 * What the instance factory returns for an id it does not know.
 */
public final class FallbackProvider {
}
