/*
 * A checked exception that wraps the I/O or JSON error of one fetch.
 */
package app.errors;

/**
 * A request that could not be completed: the URL could not be read or its body was not a JSON
 * object. The cause says which.
 */
public final class RequestFailure extends Exception {
    public RequestFailure(String url, Throwable cause) {
        // The message carries the URL; the original error stays available through getCause.
        super("Request failed: " + url, cause);
    }
}
