/*
 * The data object of an update answer. Either part stays null when the server leaves it out.
 */
package com.selletro.bean;

public class DataBean {
    private AppUpdateInfoBean appUpdateInfo;
    private RnInfoBean rnInfo;

    public AppUpdateInfoBean getAppUpdateInfo() {
        return appUpdateInfo;
    }

    public RnInfoBean getRnInfo() {
        return rnInfo;
    }
}
