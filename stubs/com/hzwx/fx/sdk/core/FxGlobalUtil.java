// Stand-in for the publisher SDK (FX): debug environments from the manifest's meta-data, the host
// of the local publisher-server stand-in, and plain tip dialogs.
package com.hzwx.fx.sdk.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.hzwx.fx.sdk.core.listener.DebugConfig;
import com.hzwx.fx.sdk.core.utils.AppUtil;

public class FxGlobalUtil {
    private static final FxGlobalUtil INSTANCE = new FxGlobalUtil();
    Context context;
    private PublisherServer server;

    public static FxGlobalUtil instance() {
        return INSTANCE;
    }

    /** The publisher's environments (meta-data WX_FX_DEBUG_CONFIG), or null. */
    public DebugConfig getDebugConfig() {
        return debugConfig("WX_FX_DEBUG_CONFIG");
    }

    /** The platform's environments (meta-data WX_FX_PLATFORM_DEBUG_CONFIG), or null. */
    public DebugConfig getPlatformDebugConfig() {
        return debugConfig("WX_FX_PLATFORM_DEBUG_CONFIG");
    }

    private DebugConfig debugConfig(String name) {
        String names = AppUtil.getMetaData(context, name, null);
        return names == null ? null
                : new DebugConfig(context.getSharedPreferences("fx_debug_config", Context.MODE_PRIVATE), name, names.split(","));
    }

    /** The publisher server's base URL, the chosen environment as its path. */
    public synchronized String getHost() {
        if (server == null) {
            server = new PublisherServer(AppUtil.getMetaData(context, "WX_FX_GAME_ID", ""),
                    AppUtil.getMetaData(context, "WX_FX_GAME_SECRET", ""));
        }
        DebugConfig config = getDebugConfig();
        return "http://127.0.0.1:" + server.port() + "/" + (config == null ? "" : config.getConfig() + "/");
    }

    public void showPlatformTip(Activity activity) {
        DebugConfig config = getPlatformDebugConfig();
        showTip(activity, "平台地址", "平台环境：" + (config == null ? "正式" : config.getConfig()));
    }

    static void showTip(Activity activity, String title, String message) {
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setPositiveButton("确定", null).show();
    }
}
