/*
 * The JS bundle offer from the server: the zip's download url, its version, and whether the update
 * is forced.
 */
package com.selletro.bean;

public class RnInfoBean {
    private String url;
    private String version;
    private boolean isForceUpdate;

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }

    public boolean getIsForceUpdate() {
        return isForceUpdate;
    }
}
