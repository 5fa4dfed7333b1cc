// Stand-in for the zlibrary library: a built request; execute(callback) sends it on OkHttp's threads
// and hands the result to the callback on the main thread.
package com.zxl.zlibrary.http;

import android.os.Handler;
import android.os.Looper;

import com.zxl.zlibrary.http.builder.OkHttpRequestBuilder;
import com.zxl.zlibrary.http.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {

    private final OkHttpRequestBuilder<?> builder;

    public RequestCall(OkHttpRequestBuilder<?> builder) {
        this.builder = builder;
    }

    /** Sends the request; a null callback sends it and ignores the answer. */
    public void execute(final Callback<?> callback) {
        Request request;
        try {
            request = builder.buildRequest();
        } catch (Exception e) {
            // e.g. a malformed base url
            sendError(null, e, callback);
            return;
        }
        OkHttpUtils.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendError(call, e, callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (callback != null) {
                        handle(call, response, callback);
                    }
                } finally {
                    response.close();
                }
            }
        });
    }

    private static <T> void handle(final Call call, Response response, final Callback<T> callback) {
        final T data;
        try {
            String error = callback.validateReponse(response, 0);
            if (error != null) {
                sendError(call, new Exception(error), callback);
                return;
            }
            data = callback.parseNetworkResponse(response, 0);
        } catch (Exception e) {
            sendError(call, e, callback);
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!call.isCanceled()) {
                callback.onResponse(data, 0);
            }
        });
    }

    private static void sendError(final Call call, final Exception e, final Callback<?> callback) {
        if (callback == null || (call != null && call.isCanceled())) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (call == null || !call.isCanceled()) {
                callback.onError(call, e, 0);
            }
        });
    }
}
