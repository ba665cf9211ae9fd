/*
 * Shared helpers that drive the app as a player would: start MainActivity with consent already
 * stored, click views, press dialog buttons, log in, and read or count log lines by tag. Every
 * action idles the main looper afterwards so posted work has run before a test asserts. await
 * polls until work done on another thread has come back to the main thread.
 */
package com.lanneza.third.fx.wl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;

import com.hzwx.fx.sdk.FWxSDK;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.function.BooleanSupplier;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/** Test helpers: the app as a player drives it. */
final class Demo {
    static final String PLUGIN_TAG = "fx-third-蔚蓝";

    /** The app's manifest meta-data, as the code reads it. */
    static Bundle metaData() {
        Application app = RuntimeEnvironment.getApplication();
        // Returns the live Bundle from the package info, so a test that edits it changes what the
        // app reads afterwards.
        return shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
    }

    /** Starts MainActivity on a device where the player has already agreed to the terms. */
    static MainActivity start() {
        // Storing the consent flag first skips the consent dialog a fresh install shows, which
        // SignInTest's first test relies on.
        RuntimeEnvironment.getApplication().getSharedPreferences(WLPlugins.USER_PROTOCOL_SP_NAME, Context.MODE_PRIVATE)
                .edit().putBoolean(WLPlugins.USER_PROTOCOL_AGREE_KEY, true).commit();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle();
    }

    /** Answers the channel's login dialog with that account name. */
    static void answerLogin(String name) {
        AlertDialog dialog = dialog();
        ((EditText) shadowOf(dialog).getView()).setText(name);
        press(dialog, AlertDialog.BUTTON_POSITIVE);
    }

    /** Logs in through the login button and waits for the publisher's verification. */
    static void login(MainActivity activity, String name) {
        click(activity, R.id.btn_login);
        answerLogin(name);
        await(() -> FWxSDK.getInstance().isLogin());
    }

    static String log(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.joining("\n"));
    }

    /** How many times the text stands in that tag's log. */
    static int count(String tag, String text) {
        // Splitting with limit -1 keeps trailing empty pieces, so text at the very end still
        // counts: "a,b," split on "," gives 3 pieces, count 2; Pattern.quote makes the text match
        // literally.
        return log(tag).split(Pattern.quote(text), -1).length - 1;
    }

    /** Waits for what the HTTP thread hands back to the main thread. */
    static void await(BooleanSupplier done) {
        // Fails after ten seconds of wall time; each round idles the looper to run delivered
        // callbacks, then sleeps 20 ms so the other thread can work.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
