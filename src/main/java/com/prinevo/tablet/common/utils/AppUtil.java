package com.prinevo.tablet.common.utils;

import android.app.Application;

import com.google.gson.Gson;
import com.prinevo.tablet.common.bean.DebugModeBean;
import com.prinevo.tablet.common.bean.InitDataBean;
import com.prinevo.tablet.common.viewmodel.GlobalVM;
import com.blankj.utilcode.util.SPUtils;

/**
 * App-wide singletons. Java, as callers use both the fields and the getters.
 * The init data is kept as JSON in SP INIT_DATA_KEY and read back when this class is first used.
 */
public class AppUtil {
    private static final String INIT_DATA_KEY = "INIT_DATA_KEY";

    public static Application application;
    public static InitDataBean initDataBean = readInitDataBean();
    public static DebugModeBean debugModeBean = new DebugModeBean();
    public static GlobalVM globalVM = new GlobalVM();

    public static Application getApplication() {
        return application;
    }

    public static InitDataBean getInitDataBean() {
        return initDataBean;
    }

    public static DebugModeBean getDebugModeBean() {
        return debugModeBean;
    }

    public static void updateInitDataBean(InitDataBean bean) {
        initDataBean = bean;
        SPUtils.getInstance().put(INIT_DATA_KEY, new Gson().toJson(bean));
    }

    private static InitDataBean readInitDataBean() {
        InitDataBean bean = new Gson().fromJson(SPUtils.getInstance().getString(INIT_DATA_KEY), InitDataBean.class);
        return bean == null ? new InitDataBean() : bean;
    }
}
