/*
 * Static entry point that forwards GETs to the public, non-final client field, so assigning
 * another HttpClient redirects every call.
 */
package com.selletro.NetWork;

public class HttpUtil {
    public static HttpClient client = new OkHttpClientWrapper();

    public static void get(String url, ResponseCallback callback) {
        client.get(url,callback);
    }
}
