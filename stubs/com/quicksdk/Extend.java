// Stand-in for the channel SDK (QuickSDK): its extras config is the app's manifest meta-data.
package com.quicksdk;

import com.lingwan.baselibrary.utils.Utils;

public class Extend {
    private static final Extend INSTANCE = new Extend();

    public static Extend getInstance() {
        return INSTANCE;
    }

    /** The meta-data of that name, "" if absent. */
    public String getExtrasConfig(String name) {
        String value = Utils.getMetaData(QuickSdkApplication.app, name);
        return value == null ? "" : value;
    }
}
