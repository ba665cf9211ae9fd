// Stand-in for the channel SDK (QuickSDK): billing; no money moves, so orders answer unpaid.
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

import java.util.UUID;

public class Payment {
    public enum Answer { UNPAID, PAID, CANCEL }

    private static final Payment INSTANCE = new Payment();
    private Answer answer = Answer.UNPAID;

    public static Payment getInstance() {
        return INSTANCE;
    }

    /** For tests only: how the orders that follow are answered. */
    public void setAnswer(Answer answer) {
        this.answer = answer;
    }

    public void pay(Activity activity, OrderInfo order, GameRoleInfo role) {
        Gson gson = new Gson();
        Log.i(Sdk.TAG, "pay: " + gson.toJson(order) + " " + gson.toJson(role));
        if (answer == Answer.PAID) {
            QuickSDK.getInstance().payNotifier.onSuccess(UUID.randomUUID().toString(), "", "");
        } else if (answer == Answer.CANCEL) {
            QuickSDK.getInstance().payNotifier.onCancel("");
        } else {
            QuickSDK.getInstance().payNotifier.onFailed("", "：未付款", "");
        }
    }
}
