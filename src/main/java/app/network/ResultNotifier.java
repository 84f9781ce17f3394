/*
 * Runnable that passes a response body, cast to JSONObject, to the request's callback if one is
 * set, and then finishes the request.
 */
package app.network;

import app.binding.CountryItemBinding;
import app.response.ResponseCallback;
import org.json.JSONObject;

public final class ResultNotifier implements Runnable {
    public final RequestOwner request;
    public final CountryItemBinding result;

    public ResultNotifier(RequestOwner request, CountryItemBinding result) {
        this.request = request;
        this.result = result;
    }

    @Override
    public final void run() {
        ResponseCallback callback = request.responseCallback;
        if (callback != null) {
            // A body that is not a JSONObject throws ClassCastException here, before finish is
            // reached.
            callback.onResponse((JSONObject) result.body);
        }
        request.finish();
    }
}
