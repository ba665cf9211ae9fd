// Stand-in for the publisher SDK (FX): a dialog naming the publisher host in use.
package com.hzwx.fx.sdk.core;

import android.app.Activity;

public class UriTipDialog {
    public static void show(Activity activity) {
        FxGlobalUtil.showTip(activity, "发行地址", FxGlobalUtil.instance().getHost());
    }
}
