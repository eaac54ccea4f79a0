package com.prinevo.tablet.common.bean;

import com.blankj.utilcode.util.SPUtils;

/**
 * Debug (fail-over) mode of the API client: while on, BaseVM sends every request to replaceBaseUrl.
 * The last replacement URL is kept in SP REPLACE_API_BASE_URL_KEY and read back at start.
 */
public class DebugModeBean {
    public boolean debugMode;
    private String replaceBaseUrl = SPUtils.getInstance().getString("REPLACE_API_BASE_URL_KEY");

    public boolean isDebugMode() {
        return debugMode;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public String getReplaceBaseUrl() {
        return replaceBaseUrl;
    }

    public void setReplaceBaseUrl(String replaceBaseUrl) {
        this.replaceBaseUrl = replaceBaseUrl;
    }
}
