/*
 * Receives the outcome of an HttpClient GET: a parsed DataBean on success, or a result code and
 * message on failure, where OkHttpClientWrapper uses -1 for local failures.
 */
package com.selletro.NetWork;

import com.selletro.bean.DataBean;

public interface ResponseCallback {
    void onSuccess(DataBean data);

    void onError(int resultCode, String resultMsg);
}
