package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.react.modules.core.f_2;

// Stand-in for React Native's activity (React Native is not rebuilt here): it starts the JS component p()
// on the application's instance manager, and hands permission results to the listener that asked for them.
public class ReactActivity extends Activity {
    private f_2 permissionListener;

    protected String p() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((i) getApplication()).a().f().startReactApplication(p());
    }

    public void a(String[] permissions, int requestCode, f_2 listener) {
        permissionListener = listener;
        requestPermissions(permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (permissionListener != null) {
            permissionListener.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
