// Stand-in for the zlibrary library: emptiness test (null, empty text, collection, map or array).
package com.zxl.zlibrary.tool;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

public class LEmptyTool {

    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).isEmpty();
        }
        return obj.getClass().isArray() && Array.getLength(obj) == 0;
    }
}
