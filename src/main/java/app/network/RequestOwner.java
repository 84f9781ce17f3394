/*
 * Fetches one URL's body as a JSON object on the shared background thread and posts the outcome to
 * the main thread. On failure it posts two tasks in order, so logFailure always runs before
 * DeferredCallTask. onFinish must be set before the request ends to take effect.
 */
package app.network;

import app.errors.RequestFailure;
import app.response.ResponseCallback;
import app.tasks.TaskScheduler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

import app.binding.CountryItemBinding;

/**
 * One GET of a JSON object. start() fetches it off the main thread; the body goes to the callback
 * through ResultNotifier, a failure to logFailure followed by DeferredCallTask. Both end in
 * finish() on the main thread.
 */
public final class RequestOwner implements Runnable {
    public final String url;
    public final ResponseCallback responseCallback;
    /**
     * All requests share one single-thread executor, so they queue behind one another.
     */
    public final TaskScheduler scheduler = TaskScheduler.instance;
    /** Runs once the request is over, whatever its outcome. */
    public Runnable onFinish;

    public RequestOwner(String url, ResponseCallback callback) {
        this.url = url;
        this.responseCallback = callback;
    }

    public void start() {
        scheduler.execute(this);
    }

    /** The background part: fetch, parse, post the outcome to the main thread. */
    @Override
    public void run() {
        try {
            // openConnection does not connect yet. getInputStream below sends the GET, and an HTTP
            // error status makes it throw IOException.
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
            } finally {
                connection.disconnect();
            }
            // The body is decoded as UTF-8 whatever charset the server declares; a body that is
            // not a single JSON object, such as an array, throws JSONException.
            JSONObject json = new JSONObject(body.toString("UTF-8"));
            scheduler.postToMain(new ResultNotifier(this, new CountryItemBinding(json)));
        } catch (IOException | JSONException e) {
            RequestFailure failure = new RequestFailure(url, e);
            scheduler.postToMain(() -> responseCallback.logFailure(failure));
            scheduler.postToMain(new DeferredCallTask(this, scheduler));
        }
    }

    /** Ends the request and runs onFinish, if one is set. */
    public void finish() {
        if (onFinish != null) {
            onFinish.run();
        }
    }
}
