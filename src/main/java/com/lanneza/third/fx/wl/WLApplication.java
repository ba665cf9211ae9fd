/*
 * Application subclass that lets its SDK base class run each application-level callback first and
 * then logs one line, so the base class's setup in attachBaseContext and onCreate finishes before
 * any app code runs. Its log tag differs from MainActivity's TAG, so filtering by one tag hides
 * the other's lines.
 */
package com.lanneza.third.fx.wl;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import com.quicksdk.QuickSdkApplication;

/**
 * 自定义 Application
 */
public class WLApplication extends QuickSdkApplication {
    /**
     * 上下文初始化
     *
     * @param base 基础上下文
     */
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        Log.i("fx-third-蔚蓝", "Application attachBaseContext");
    }

    /**
     * application 初始化
     */
    @Override
    public void onCreate() {
        super.onCreate();
        Log.i("fx-third-蔚蓝", "Application onCreate");
    }

    /**
     * 配置切换时回调
     *
     * @param newConfig 新的配置
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.i("fx-third-蔚蓝", "onConfigurationChanged");
    }

    /**
     * 终止回调
     */
    @Override
    public void onTerminate() {
        super.onTerminate();
        Log.i("fx-third-蔚蓝", "onTerminate");
    }
}
