// Stand-in for the publisher SDK (FX), the host that loads the platform plug-in: it forwards the
// game's calls to the plug-in; VIP, the float and ads are plain placeholders (no network behind them).
package com.hzwx.fx.sdk.core;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hzwx.fx.sdk.core.entity.FxInitConfig;
import com.hzwx.fx.sdk.core.entity.PayParams;
import com.hzwx.fx.sdk.core.entity.PlatformPayParams;
import com.hzwx.fx.sdk.core.entity.Report;
import com.hzwx.fx.sdk.core.entity.RequestParams;
import com.hzwx.fx.sdk.core.entity.RoleMessage;
import com.hzwx.fx.sdk.core.listener.InitCallback;
import com.hzwx.fx.sdk.core.listener.LoginCallback;
import com.hzwx.fx.sdk.core.listener.PayResultListener;
import com.hzwx.fx.sdk.core.listener.SdkInfoCallback;
import com.hzwx.fx.sdk.core.listener.VipCallback;
import com.hzwx.fx.sdk.core.plugin.AbstractPlatformInterface;
import com.hzwx.fx.sdk.core.utils.AppUtil;

public class FxSdkController {
    private Application app;
    private AbstractPlatformInterface platform;
    private volatile boolean login;
    private boolean vip;
    private TextView floatView;

    /** The plug-in that the manifest's WX_FX_PLATFORM_PLUGIN names, created on the app's first use. */
    private AbstractPlatformInterface platform(Activity activity) {
        if (app != activity.getApplication()) {
            app = activity.getApplication();
            FxGlobalUtil.instance().context = app;
            login = false;
            try {
                platform = (AbstractPlatformInterface) Class.forName(
                        AppUtil.getMetaData(app, "WX_FX_PLATFORM_PLUGIN", "")).getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no platform plug-in", e);
            }
            platform.initApplication(app);
            platform.setLogoutCallback(() -> login = false);
            platform.setSwitchingAccountListener(() -> login = false);
        }
        return platform;
    }

    /** Forwards this activity's lifecycle to the plug-in. */
    public void registerLifecycle(Activity activity) {
        AbstractPlatformInterface plugin = platform(activity);
        activity.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle state) {
            }

            public void onActivityStarted(Activity a) {
                plugin.onStart(a);
            }

            public void onActivityResumed(Activity a) {
                plugin.onResume(a);
            }

            public void onActivityPaused(Activity a) {
                plugin.onPause(a);
            }

            public void onActivityStopped(Activity a) {
                plugin.onStop(a);
            }

            public void onActivitySaveInstanceState(Activity a, Bundle state) {
                plugin.onSaveInstanceState(a, state);
            }

            public void onActivityDestroyed(Activity a) {
                plugin.onDestroy(a);
            }
        });
    }

    public void init(Activity activity, FxInitConfig config, InitCallback callback) {
        platform(activity).init(activity, config, callback);
    }

    public void onCreate(Activity activity, Bundle savedInstanceState) {
        platform(activity).onCreate(activity, savedInstanceState);
    }

    public void getSDkInfo(SdkInfoCallback callback) {
        platform.getSDkInfo(callback);
    }

    public void setLoginCallback(LoginCallback callback) {
        platform.setLoginCallback(callback);
    }

    public void login(Activity activity) {
        platform(activity).login(activity);
    }

    public void logout(boolean mustLogin) {
        platform.logout(mustLogin);
    }

    public void switchingAccount(Activity activity) {
        platform(activity).switchingAccount(activity);
    }

    /** The game's second verification passed: the FX login state starts. */
    public void initUserInfo(Activity activity, String roleId, String roleName, String serverId) {
        login = true;
        platform(activity).initUserInfo(activity, roleId, roleName, serverId);
    }

    public boolean isLogin() {
        return login;
    }

    public void reportedData(Report report, RoleMessage roleMessage) {
        platform.reportedData(report, roleMessage);
    }

    /** PayParams.money is in fen, as PlatformPayParams.totalFee is. */
    public void pay(Activity activity, PayParams params, PayResultListener listener) {
        platform(activity).pay(activity, new PlatformPayParams(params), listener);
    }

    public void exitApp(Activity activity) {
        platform(activity).exitApp(activity);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        platform(activity).onActivityResult(activity, requestCode, resultCode, data);
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        platform(activity).onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
    }

    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
        platform(activity).onConfigurationChanged(activity, newConfig);
    }

    public void onNewIntent(Activity activity, Intent intent) {
        platform(activity).onNewIntent(activity, intent);
    }

    /** No VIP is sold here: answers false unless a test has set it. */
    public void isVIP(VipCallback callback) {
        callback.onResult(vip);
    }

    /** For tests only. */
    public void setVIP(boolean vip) {
        this.vip = vip;
    }

    public void showVIPCustomerWindow(Activity activity) {
        FxGlobalUtil.showTip(activity, "VIP客服", "VIP客服窗口");
    }

    /** No ad network: a dialog names the request. */
    public void showStimulateAd(Activity activity, RequestParams params) {
        FxGlobalUtil.showTip(activity, "激励广告", AppUtil.toJson(params));
    }

    public void showFloat(Activity activity) {
        dismissFloat();
        floatView = new TextView(activity);
        floatView.setText("FX");
        floatView.setTextColor(Color.WHITE);
        floatView.setBackgroundColor(Color.rgb(30, 136, 229));
        activity.addContentView(floatView, new ViewGroup.LayoutParams(120, 120));
    }

    public void dismissFloat() {
        if (floatView != null && floatView.getParent() != null) {
            ((ViewGroup) floatView.getParent()).removeView(floatView);
        }
        floatView = null;
    }
}
