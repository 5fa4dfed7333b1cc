// Stand-in for the zlibrary library: request callback. On OkHttp's thread validateReponse runs first
// (non-null = error message), then parseNetworkResponse; onResponse/onError run on the main thread.
package com.zxl.zlibrary.http.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {

    /** Returns an error message, or null when the response is good. */
    public String validateReponse(Response response, int id) throws Exception {
        return null;
    }

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
