// Stand-in for the zlibrary library: maps JSON text to a (possibly generic) type with fastjson.
package com.zxl.zlibrary.http.callback;

import com.alibaba.fastjson.JSON;

import java.lang.reflect.Type;

public class JsonGenericsSerializator {

    public <T> T transform(String response, Type type) {
        return JSON.parseObject(response, type);
    }
}
