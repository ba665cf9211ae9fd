// Stand-in for the publisher SDK (FX).
package com.hzwx.fx.sdk.core.listener;

public interface VipCallback {
    void onResult(boolean isVip);
}
