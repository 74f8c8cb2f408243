/*
 * Runs GET requests through OkHttpUtils and turns the JSON reply envelope into ResponseCallback
 * calls. A "ret" of 0 with a non-empty "data" object becomes onSuccess with a Gson-parsed
 * DataBean; everything else becomes onError with a code and message. A positive timeout changes
 * the shared OkHttpUtils timeouts through TimeoutConfig and restores the default after the
 * response or error.
 */
package com.selletro.NetWork;

import android.text.TextUtils;
import android.util.Log;

import com.selletro.bean.DataBean;

import c.c.a.a.OkHttpUtils;
import c.c.a.a.c.StringCallback;
import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class OkHttpClientWrapper implements HttpClient {
    public static String TAG = "OkHttpUtil";
    com.google.gson.Gson gson = new com.google.gson.Gson();

    @Override
    public void get(String url, ResponseCallback callback) {
        getWithTimeout(url,0,callback);
    }

    public void getWithTimeout(final String url, final int timeout, final ResponseCallback callback) {
        Log.d("OkHttp","get url-->"+url);
        // An empty URL is reported as code -1 without sending a request.
        if (TextUtils.isEmpty(url) && callback != null) {
            callback.onError(-1, "url is null");
            return;
        }
        // get passes 0, which leaves the shared timeouts as they are. These settings are global,
        // so overlapping requests see whatever was set last.
        if (timeout > 0) {
            TimeoutConfig.setTimeout(timeout);
        }

        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e){
                Log.v(TAG, "url-->"+url + "接收信息-->" + e.getMessage());
                if (callback != null) {
                    // Every transport failure becomes code -1 with "network error"; the exception
                    // text is only logged.
                    callback.onError(-1, "network error");
                }
                if (timeout > 0) {
                    TimeoutConfig.applyDefaultTimeout();
                }
            }

            @Override
            public void onResponse(String response) {
                Log.v(TAG, "url-->"+url + "接收信息-->" + response);
                try {
                    if (TextUtils.isEmpty(response)) {
                        if (callback != null) {
                            callback.onError(-1, "response is null");
                        }
                        return;
                    }
                    JSONObject jsonObject = new JSONObject(response);
                    // A missing "ret" reads as 0 and is treated as success. A non-zero value
                    // passes the raw body as the message, so {"ret":3,...} gives onError(3, the
                    // whole body).
                    if (jsonObject.optInt("ret") != 0) {
                        int ret = jsonObject.optInt("ret");
                        if (callback != null) {
                            callback.onError(ret, response);
                        }
                    } else {
                        String data = jsonObject.optString("data");
                        // optString returns the data object in string form for Gson to parse. An
                        // empty string, "{}", or a null parse result all end in onError(-1, "data
                        // is null").
                        if (!TextUtils.isEmpty(data) && !data.equals("{}")){
                            DataBean bean = gson.fromJson(data, DataBean.class);
                            if (bean != null && callback != null) {
                                callback.onSuccess(bean);
                                return;
                            }
                        }
                        if (callback != null) {
                            callback.onError(-1, "data is null");
                        }
                    }
                } catch (JSONException e){
                    e.printStackTrace();
                    if (callback != null) {
                        callback.onError(-1,"JSONException:"+e.getMessage());
                    }
                } finally {
                    // Also runs on the early returns above, so the default timeouts are restored
                    // on every path through onResponse.
                    if (timeout > 0) {
                        TimeoutConfig.applyDefaultTimeout();
                    }
                }
            }
        });
    }
}
