/*
 * Hosts the React Native root component and, on the first creation in a process, asks the server
 * for update info that may lead to a new JS bundle download. checkForUpdate puts the stored bundle
 * version into a query, and HttpUtil hands back a DataBean. From its update info the activity may
 * show a notice dialog, then request storage permissions and bind DownloadZipService, passing the
 * bundle URL, version and force flag as extras. The service reports back over EventBus to
 * onMessageEvent, which is registered only between onStart and onStop; it closes the progress
 * dialog and, on a reload event, resets the React host and recreates the activity.
 * MainApplication.appInfoLoaded keeps recreate() and later creations from checking again.
 */
package com.selletro;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.react.ReactActivity;
import com.selletro.NetWork.ApiUrls;
import com.selletro.NetWork.DownloadZipService;
import com.selletro.NetWork.HttpUtil;
import com.selletro.NetWork.ResponseCallback;
import com.selletro.utils.AppInfoStorage;
import com.selletro.bean.AppInfoBean;
import com.selletro.bean.AppUpdateInfoBean;
import com.selletro.bean.DataBean;
import com.selletro.bean.MessageEvent;
import com.selletro.bean.RnInfoBean;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends ReactActivity {

    public static String TAG = "MainActivity";
    /**
     * Created only for forced bundle updates, in the permission callback. Any EventBus message
     * dismisses it, so a failed download closes it too.
     */
    private MaterialDialog progressDialog;

    @Override
    protected String getMainComponentName() {
        // React Native mounts the JS component registered under this name, so the bundle must
        // register the same name.
        return "app";
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        Log.v(TAG, "attachBaseContext");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.v(TAG, "onCreate");
        // Both callbacks in checkForUpdate set the flag, even when the request fails. So the check
        // runs once per process, and the onCreate that follows recreate() after a reload skips it.
        if (!MainApplication.appInfoLoaded) {
            checkForUpdate();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bound DownloadZipService together with the activity. unbindDownloadService
        // swallows the exception Android throws when the connection was never bound.
        if (downloadConnection != null){
            unbindDownloadService();
        }
    }

    /**
     * Events come from an OkHttp callback thread and from a plain thread in DownloadZipService, so
     * MAIN delivery is needed to touch the dialog and call recreate().
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (progressDialog != null){
            progressDialog.dismiss();
        }
        // DOWNLOAD_FAILED and other events only dismiss the dialog. For a reload, the host is
        // cleared before recreate(), so the recreated activity starts from the cleared host rather
        // than the previous React instance.
        if (event.getEventName().equals(MessageEvent.EVENT_NAME_MAP.RELOAD_REACT_NATIVE_APP.toString())){
            MainApplication application = (MainApplication) getApplication();
            application.reloadReactNative();
            recreate();
        }
        Log.v("MainActivity Message:", event.getEventName());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // EventBus delivers nothing to this activity while it is stopped. A reload event posted
        // while the app is in the background is therefore not handled here.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        Log.v(TAG, "onStart");
    }


    @Override
    protected void onStop() {
        super.onStop();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        Log.v(TAG, "onStop");
    }

    public void unbindDownloadService(){
        try {
            unbindService(downloadConnection);
        } catch (Exception e){
        }
    }

    /**
     * Both callbacks are empty. Binding with BIND_AUTO_CREATE serves only to create the service,
     * which starts its download from onBind, and to keep it alive while bound.
     */
    private ServiceConnection downloadConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName name, android.os.IBinder service) {

        }

        public void onServiceDisconnected(ComponentName name) {
        }
    };

    /**
     * With a stored bundle version of 5, the request ends in
     * "/interface/app/app_info?platform=android&js_bundle_version=5&app_version=1.1.3" on the base
     * URL from ApiUrls.
     */
    private void checkForUpdate(){
        AppInfoStorage storage = new AppInfoStorage(getApplicationContext());
        final AppInfoBean appInfoBean = storage.getObject(AppInfoStorage.KEY.APP_INFO, AppInfoBean.class);
        String url = ApiUrls.getAppUrl("/app_info") + "?platform=android&js_bundle_version="+appInfoBean.getJsBundleVersion()+"&app_version=1.1.3";
        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onSuccess(final DataBean dataBean) {
                // Set before the data is inspected, so a reply with no update info still counts as
                // checked.
                MainApplication.appInfoLoaded = true;
                if (dataBean !=null){
                    final AppUpdateInfoBean appUpdateInfo = dataBean.getAppUpdateInfo();
                    // A non-empty version means a native app update is on offer. The dialog cannot
                    // be cancelled, so the only way past it is OK, and that decides between
                    // exiting and checking for a bundle.
                    if (appUpdateInfo != null && !TextUtils.isEmpty(appUpdateInfo.getVersion())) {
                        new MaterialDialog.Builder(MainActivity.this).title("New version found")
                                .content("Please go to https://www.shop.example and download the new version App.")
                                .positiveText("OK")
                                .cancelable(false)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
                                        // A forced update ends the process, and the bundle
                                        // download is never reached.
                                        if (appUpdateInfo.getIsForceUpdate()){
                                            System.exit(0);
                                        } else {
                                            RnInfoBean rnInfo = dataBean.getRnInfo();
                                            if (rnInfo != null && !TextUtils.isEmpty(rnInfo.getUrl())) {
                                                requestStoragePermissionAndDownload(rnInfo);
                                            }
                                        }
                                    }
                                })
                                .show();
                    }else{
                        // No native update is on offer, so the bundle is downloaded directly when
                        // the server supplied a URL.
                        RnInfoBean rnInfo = dataBean.getRnInfo();
                        if (rnInfo != null && !TextUtils.isEmpty(rnInfo.getUrl())) {
                            requestStoragePermissionAndDownload(rnInfo);
                        }
                    }
                }


            }

            @Override
            public void onError(int ret, String errMsg) {
                // A failed request also marks the info as loaded, so nothing retries until the
                // process restarts.
                MainApplication.appInfoLoaded = true;
                Log.e(TAG,"ErrCode:"+errMsg);
            }
        };

        HttpUtil.get(url,callback);
    }

    /**
     * Written in the permission callback. The two per-permission flags keep their last value when
     * a result array omits that permission.
     */
    volatile boolean storagePermissionGranted;
    boolean writeStorageGranted,readStorageGranted;
    private void requestStoragePermissionAndDownload(RnInfoBean rnInfoBean) {
        // Request code 2020 is checked in the listener so that results from other permission
        // requests are ignored.
        requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE,android.Manifest.permission.READ_EXTERNAL_STORAGE}, 2020  , new com.facebook.react.modules.core.PermissionListener() {
            @Override
            public boolean onRequestPermissionsResult(final int requestCode, String[] permissions, final int[] grantResults) {
                if (2020 == requestCode) {
                    for (int i = 0; i < permissions.length; i++) {
                        if (permissions[i].equals(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                            if (grantResults[i] == PackageManager.PERMISSION_GRANTED){
                                writeStorageGranted = true;
                            }else{
                                writeStorageGranted = false;
                            }
                        }else if (permissions[i].equals(android.Manifest.permission.READ_EXTERNAL_STORAGE)){
                            if (grantResults[i] == PackageManager.PERMISSION_GRANTED){
                                readStorageGranted = true;
                            }else{
                                readStorageGranted = false;
                            }
                        }
                    }
                    // Both permissions are required. For example, write granted but read denied
                    // gives false, so no download starts and no dialog is shown.
                    storagePermissionGranted = readStorageGranted && writeStorageGranted;
                    if(storagePermissionGranted){
                        // A forced update shows a blocking, indeterminate progress dialog until an
                        // EventBus message arrives. A non-forced update downloads without any UI.
                        if (rnInfoBean.getIsForceUpdate()){
                            progressDialog = new MaterialDialog.Builder(MainActivity.this).title("New content found")
                                    .content("We will auto restart after download, please wait for a while.")
                                    .cancelable(false)
                                    .progress(true,0)
                                    .build();
                            progressDialog.show();
                        }
                        startDownloadService(rnInfoBean);
                    }
                    return storagePermissionGranted;
                }
                return storagePermissionGranted;
            }
        });
    }

    /**
     * The extra keys must match those read in DownloadZipService.onBind. Android compares bind
     * intents without their extras, so while the service stays bound, a second call reuses the
     * first binder and does not reach onBind again.
     */
    public void startDownloadService(RnInfoBean rnInfoBean) {
        Intent intent = new Intent(MainActivity.this, DownloadZipService.class);
        intent.putExtra("zip_url",rnInfoBean.getUrl());
        intent.putExtra("js_bundle_version",rnInfoBean.getVersion());
        intent.putExtra("is_force_update",rnInfoBean.getIsForceUpdate());
        bindService(intent, downloadConnection, Context.BIND_AUTO_CREATE);
    }
}
