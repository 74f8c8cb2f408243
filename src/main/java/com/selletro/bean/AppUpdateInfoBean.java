/*
 * The native app update offer from the server's data. It has only getters; Gson fills its fields
 * by reflection.
 */
package com.selletro.bean;

public class AppUpdateInfoBean {
    private String version;
    private boolean isForceUpdate;

    public String getVersion() {
        return version;
    }

    public boolean getIsForceUpdate() {
        return isForceUpdate;
    }
}
