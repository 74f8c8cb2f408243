/*
 * Builds server URLs. A system property "api.base_url" overrides the base; otherwise the switch
 * supplies the production host, and getAppUrl appends "/interface/app" plus the given path.
 */
package com.selletro.NetWork;

public class ApiUrls {
    public static String getBaseUrl() {
        String BASE_URL = System.getProperty("api.base_url");
        if (BASE_URL != null) {
            return BASE_URL;
        }
        // The switch operand is a constant, so the production/default host is always chosen when
        // the property is unset.
        switch ("production") {
            case "pre-production":
                BASE_URL = "https://dev.shop.example";
                break;
            case "testing":
                BASE_URL = "https://testing.shop.example";
                break;
            case "sandbox":
                BASE_URL = "https://sandbox.shop.example";
                break;
            case "production":
            default:
                BASE_URL = "https://www.shop.example";
        }
        return BASE_URL;
    }

    public static String getAppUrl(String path) {
        String baseUrl = getBaseUrl();
        // No separator is added, so the path needs its own leading slash: "/app_info" yields base
        // + "/interface/app/app_info".
        String appUrl = baseUrl + "/interface/app";
        appUrl += path;
        return appUrl;
    }

}
