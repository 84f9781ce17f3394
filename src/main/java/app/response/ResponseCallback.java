/*
 * Implementations receive a JSONObject or a RequestFailure; neither method returns a value or
 * declares a checked exception.
 */
package app.response;

import app.errors.RequestFailure;

import org.json.JSONObject;

/**
 * Told the outcome of a RequestOwner's fetch, on the main thread: the parsed body, or the failure.
 */
public interface ResponseCallback {
    void onResponse(JSONObject response);

    void logFailure(RequestFailure failure);
}
