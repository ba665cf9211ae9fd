// Stand-in for the publisher SDK (FX): its entry point hands out the one controller.
package com.hzwx.fx.sdk;

import com.hzwx.fx.sdk.core.FxSdkController;

public class FWxSDK {
    private static final FxSdkController CONTROLLER = new FxSdkController();

    public static FxSdkController getInstance() {
        return CONTROLLER;
    }
}
