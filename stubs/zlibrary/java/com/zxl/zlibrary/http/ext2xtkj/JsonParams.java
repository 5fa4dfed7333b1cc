// Stand-in for the zlibrary library: JSON request body builder; toString() is the JSON text.
package com.zxl.zlibrary.http.ext2xtkj;

import com.alibaba.fastjson.JSONObject;

public class JsonParams {

    private final JSONObject json = new JSONObject();

    public void addParams(String key, Object value) {
        json.put(key, value);
    }

    @Override
    public String toString() {
        return json.toJSONString();
    }
}
