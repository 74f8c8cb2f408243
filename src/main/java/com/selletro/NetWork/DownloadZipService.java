/*
 * Downloads a JS bundle zip as soon as the service is bound, writes it to the BundleFiles download
 * location, saves the new bundle version in AppInfoStorage, and then calls
 * BundleFiles.finishDownload. MainActivity.startDownloadService passes the parameters as intent
 * extras. OkHttp runs the request on its own thread, so results go out over EventBus:
 * DOWNLOAD_FAILED on any failure and, for forced updates, RELOAD_REACT_NATIVE_APP one second after
 * success. The binder exposes no methods; binding only triggers the work.
 */
package com.selletro.NetWork;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.selletro.utils.AppInfoStorage;
import com.selletro.utils.BundleFiles;
import com.selletro.bean.AppInfoBean;
import com.selletro.bean.MessageEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadZipService extends Service {
    public static String TAG = "DownloadZipService";

    private String downloadUrl;
    private String jsBundleVersion;
    /**
     * Written in onBind and read on the OkHttp callback thread, hence volatile.
     */
    public volatile boolean isForceUpdate;

    @Override
    public IBinder onBind(Intent intent) {
        if (intent == null){
            stopSelf();
        }
        // Keys match MainActivity's extras. A missing force flag defaults to false.
        downloadUrl = intent.getStringExtra("zip_url");
        jsBundleVersion = intent.getStringExtra("js_bundle_version");
        isForceUpdate = intent.getBooleanExtra("is_force_update",false);
        Log.d(TAG,"downloadUrl: "+downloadUrl);
        // With a null or empty URL, no request is made and no event is posted, but a binder is
        // still returned.
        if (!TextUtils.isEmpty(downloadUrl)) {
            downloadBundle(downloadUrl,jsBundleVersion);
        }
        return new DownloadBinder();
    }

    public class DownloadBinder extends Binder{

    }

    /**
     * True only after the whole body has been written and flushed and the version saved; it
     * decides whether finishDownload runs.
     */
    public volatile boolean downloadFinished;

    private void downloadBundle(String url, final String jsBundleVersion){
        // The connect timeout is short, but read and write allow 30 minutes so a large zip on a
        // slow link is not cut off. A new client is built for each download.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.MINUTES)
                .readTimeout(30, TimeUnit.MINUTES);
        OkHttpClient mOkHttpClient = builder.build();
        final Request request = new Request.Builder().url(url).build();
        final Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG,e.getMessage());
                org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent(MessageEvent.EVENT_NAME_MAP.DOWNLOAD_FAILED));
            }
            @Override
            public void onResponse(Call call, Response response) {
                InputStream is = null;
                byte[] buf = new byte[4096];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    // A non-2xx status goes to the same catch as other errors. A 404, for example,
                    // logs "down fail:HTTP 404" and posts DOWNLOAD_FAILED.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    is = response.body().byteStream();
                    File file = BundleFiles.createFile(BundleFiles.DOWNLOAD_DIR, BundleFiles.ZIP_FILE_NAME);
                    // Opened without append, so any existing file at that path is truncated before
                    // the new zip is written.
                    fos = new FileOutputStream(file);
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    }
                    fos.flush();
                    // If reading or saving the stored version throws after this, the catch resets
                    // the flag to false and finishDownload is skipped.
                    downloadFinished = true;
                    AppInfoStorage storage = new AppInfoStorage(getApplicationContext());
                    AppInfoBean appInfoBean = storage.getObject(AppInfoStorage.KEY.APP_INFO, AppInfoBean.class);
                    appInfoBean.setJsBundleVersion(jsBundleVersion);
                    storage.putObject(AppInfoStorage.KEY.APP_INFO,appInfoBean,AppInfoBean.class);
                    // Ask the activity to reload React Native shortly after a forced update
                    if (isForceUpdate){
                        // A separate thread sleeps one second and then posts the reload, so this
                        // callback thread goes on to close the streams and run finishDownload.
                        // Nothing waits for finishDownload to complete before the reload.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Thread.sleep(1000);
                                } catch (InterruptedException e1) {
                                    e1.printStackTrace();
                                }
                                org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent(MessageEvent.EVENT_NAME_MAP.RELOAD_REACT_NATIVE_APP));
                            }
                        }).start();

                    }
                } catch (Exception e) {
                    Log.e(TAG,"down fail:" + e.getMessage());
                    // Cleared so that a partially written zip never reaches finishDownload.
                    downloadFinished = false;
                    org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent(MessageEvent.EVENT_NAME_MAP.DOWNLOAD_FAILED));
                } finally {
                    // Each stream is closed in its own try, so a failure closing one still lets
                    // the other close. Close errors are ignored.
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                    }

                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }
                }
                // Runs only after both streams are closed, so the zip is complete on disk when
                // finishDownload sees it.
                if (downloadFinished) {
                    BundleFiles.finishDownload();
                }

            }
        });
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null){
            stopSelf();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
