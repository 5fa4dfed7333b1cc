// Stand-in for the zlibrary library: base url of the REST server and url(path) = baseUrl + path.
package com.zxl.zlibrary.tool;

public class LUrlControl {

    /** Points at the server stand-in on this machine until the app sets its own server. */
    public static String baseUrl = "http://127.0.0.1:8080/api/";

    public static String url(String path) {
        return baseUrl + path;
    }
}
