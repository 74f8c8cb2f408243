/*
 * An asynchronous GET that reports its result through ResponseCallback; HttpUtil holds the
 * implementation in use.
 */
package com.selletro.NetWork;

public interface HttpClient {
    void get(String url, ResponseCallback callback);
}
