// Stand-in for the channel SDK (QuickSDK): sign-in by a plain dialog asking for an account name.
package com.quicksdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;
import android.widget.EditText;

import com.google.gson.Gson;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class User {
    private static final User INSTANCE = new User();
    private UserInfo user;

    public static User getInstance() {
        return INSTANCE;
    }

    /** A new name while a user is logged in switches the account. */
    public void login(Activity activity) {
        QuickSDK sdk = QuickSDK.getInstance();
        EditText name = new EditText(activity);
        name.setHint("账号");
        new AlertDialog.Builder(activity)
                .setTitle("登录")
                .setView(name)
                .setCancelable(false)
                .setPositiveButton("登录", (dialog, which) -> {
                    String account = name.getText().toString().trim();
                    if (account.isEmpty()) {
                        sdk.loginNotifier.onFailed("-1", "账号为空");
                        return;
                    }
                    boolean switching = user != null;
                    // In this stub the uid is the first eight hex digits of a name-based UUID of
                    // the typed account, so one name always gives one uid; QuickSDK takes it from
                    // the channel's account instead.
                    String uid = UUID.nameUUIDFromBytes(account.getBytes(StandardCharsets.UTF_8)).toString().substring(0, 8);
                    user = new UserInfo(uid, account, UUID.randomUUID().toString());
                    Log.i(Sdk.TAG, "login: " + new Gson().toJson(user));
                    if (switching) {
                        sdk.switchAccountNotifier.onSuccess(user);
                    } else {
                        sdk.loginNotifier.onSuccess(user);
                    }
                })
                .setNegativeButton("取消", (dialog, which) -> sdk.loginNotifier.onCancel())
                .show();
    }

    public void logout(Activity activity) {
        Log.i(Sdk.TAG, "logout");
        user = null;
        QuickSDK.getInstance().logoutNotifier.onSuccess();
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo info, boolean isCreate) {
        Log.i(Sdk.TAG, "setGameRoleInfo: " + isCreate + " " + new Gson().toJson(info));
    }
}
