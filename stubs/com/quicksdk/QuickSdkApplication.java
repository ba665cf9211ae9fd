// Stand-in for the channel SDK (QuickSDK): its Application keeps the app for the other stand-ins.
package com.quicksdk;

import android.app.Application;

public class QuickSdkApplication extends Application {
    static Application app;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
    }
}
