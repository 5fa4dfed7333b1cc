// Stand-in for the zlibrary library: callback that maps validateData (set by validateReponse) to the
// subclass's type argument; a raw subclass gets null.
package com.zxl.zlibrary.http.callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

import okhttp3.Response;

public abstract class GenericsCallback<T> extends Callback<T> {

    private final JsonGenericsSerializator serializator;

    /** The text to map to T; set by validateReponse. */
    protected String validateData;

    public GenericsCallback(JsonGenericsSerializator serializator) {
        this.serializator = serializator;
    }

    @Override
    public T parseNetworkResponse(Response response, int id) throws Exception {
        String data = validateData;
        validateData = null;
        Type type = null;
        for (Class<?> c = getClass(); c != GenericsCallback.class; c = c.getSuperclass()) {
            Type s = c.getGenericSuperclass();
            if (s instanceof ParameterizedType) {
                type = ((ParameterizedType) s).getActualTypeArguments()[0];
                break;
            }
        }
        if (type == null || type instanceof TypeVariable) {
            return null;
        }
        return serializator.transform(data, type);
    }
}
