// Stand-in for the publisher SDK (FX).
package com.hzwx.fx.sdk.core.listener;

import com.hzwx.fx.sdk.core.entity.FxSdkInfo;

public interface SdkInfoCallback {
    void onResult(boolean success, FxSdkInfo sdkInfo, String msg);
}
