/*
 * Holds the JS bundle version that the app keeps in AppInfoStorage under APP_INFO.
 */
package com.selletro.bean;

public class AppInfoBean {
    private String jsBundleVersion;

    public String getJsBundleVersion() {
        return jsBundleVersion;
    }

    public void setJsBundleVersion(String jsBundleVersion) {
        this.jsBundleVersion = jsBundleVersion;
    }
}
