// Stand-in for the zlibrary library: shared part of the request builders (url, tag, parameters).
package com.zxl.zlibrary.http.builder;

import com.zxl.zlibrary.http.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder<T>> {

    protected String url;
    protected Object tag;
    protected final Map<String, String> params = new LinkedHashMap<>();

    public T url(String url) {
        this.url = url;
        return self();
    }

    public T tag(Object tag) {
        this.tag = tag;
        return self();
    }

    /** A null value is sent as an empty string. */
    public T addParams(String key, String val) {
        params.put(key, val == null ? "" : val);
        return self();
    }

    public RequestCall build() {
        return new RequestCall(this);
    }

    /** Makes the okhttp request; called by RequestCall when it is executed. */
    public abstract Request buildRequest();

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }
}
