/*
 * Checks consent, init and login through the channel and the publisher's second verification.
 * Login goes through Demo.login, which answers the channel's dialog and waits for the HTTP
 * thread's answer. TOKEN finds the authorizeCode that MainActivity logs: group 1 is the eight hex
 * characters after the first separator, group 2 the channel name.
 */
package com.lanneza.third.fx.wl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;

import com.hzwx.fx.sdk.FWxSDK;
import com.hzwx.fx.sdk.core.FxGlobalUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private static final Pattern TOKEN = Pattern.compile("\"authorizeCode\":\"[0-9a-f-]{36}__azure__([0-9a-f]{8})__azure__(\\w+)\"");

    @Test
    public void initWaitsForConsentThenAsksForTheSdkInfo() {
        // Built without Demo.start, so no consent is stored and init waits for the consent dialog.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertFalse(Demo.log(MainActivity.TAG).contains("loadMsg"));

        Demo.press(Demo.dialog(), AlertDialog.BUTTON_POSITIVE);

        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences(WLPlugins.USER_PROTOCOL_SP_NAME, Context.MODE_PRIVATE)
                .getBoolean(WLPlugins.USER_PROTOCOL_AGREE_KEY, false));
        assertTrue(Demo.log("QuickSDK").contains("init: demo_product_code demo_product_key"));
        assertTrue(Demo.log(MainActivity.TAG).contains("loadMsg: FxSdkInfo{imei='', oaid='null'}"));

        AlertDialog consent = Demo.dialog();
        Robolectric.buildActivity(MainActivity.class).setup();
        // A second start with consent stored shows no new dialog yet loads the SDK info again, so
        // loadMsg appears twice.
        assertEquals("a later start asks no more", consent, Demo.dialog());
        assertEquals(2, Demo.count(MainActivity.TAG, "loadMsg"));
    }

    @Test
    public void loginBeforeASuccessfulInitIsDropped() {
        // An empty Product_Key leaves init unsuccessful, and login then only logs 请先初始化 without
        // opening the channel dialog.
        Demo.metaData().putString("Product_Key", "");
        MainActivity activity = Demo.start();

        Demo.click(activity, R.id.btn_login);

        assertTrue(Demo.log(Demo.PLUGIN_TAG).contains("login: 请先初始化"));
        assertNull(Demo.dialog());
    }

    @Test
    public void loginIsVerifiedByThePublisherServer() {
        MainActivity activity = Demo.start();
        Demo.login(activity, "alice");

        Matcher token = TOKEN.matcher(Demo.log(MainActivity.TAG));
        assertTrue(token.find());
        assertEquals("demo_channel", token.group(2));
        assertTrue(Demo.log(MainActivity.TAG).contains("Fx二验成功"));
    }

    @Test
    public void channelComesFromTheNamedExtrasEntry() {
        // quick_channelId_name names another meta-data key, and that key's value becomes the
        // channel in the token.
        Demo.metaData().putString("quick_channelId_name", "extra_channel");
        Demo.metaData().putString("extra_channel", "huawei");
        Demo.login(Demo.start(), "alice");

        Matcher token = TOKEN.matcher(Demo.log(MainActivity.TAG));
        assertTrue(token.find());
        assertEquals("huawei", token.group(2));
    }

    @Test
    public void cancelledOrEmptyLoginIsToldToThePlayer() {
        MainActivity activity = Demo.start();
        Demo.click(activity, R.id.btn_login);
        // Cancel and a blank name give different toasts, and neither logs in.
        Demo.press(Demo.dialog(), AlertDialog.BUTTON_NEGATIVE);
        assertEquals("登录取消", ShadowToast.getTextOfLatestToast());

        Demo.click(activity, R.id.btn_login);
        Demo.answerLogin("  ");
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        assertFalse(FWxSDK.getInstance().isLogin());
    }

    @Test
    public void rejectedSignLogsOut() {
        MainActivity activity = Demo.start();
        // getHost is called first so the publisher server keeps the secret read now; the changed
        // secret affects only later reads, so the sign no longer matches.
        FxGlobalUtil.instance().getHost();
        Demo.metaData().putString("WX_FX_GAME_SECRET", "not_the_game_secret");

        Demo.click(activity, R.id.btn_login);
        Demo.answerLogin("alice");
        // Waits for the channel logout that follows the rejected verification, not for a login.
        Demo.await(() -> Demo.log("QuickSDK").contains("logout"));

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("发行二次验证异常"));
        assertFalse(FWxSDK.getInstance().isLogin());
    }

    @Test
    public void logoutEndsTheLogin() {
        MainActivity activity = Demo.start();
        Demo.login(activity, "alice");

        Demo.click(activity, R.id.btn_logout);

        assertFalse(FWxSDK.getInstance().isLogin());
    }

    @Test
    public void switchAccountVerifiesTheNewAccount() {
        MainActivity activity = Demo.start();
        Demo.login(activity, "alice");

        Demo.click(activity, R.id.btn_switch_account);
        Demo.answerLogin("bob");
        // Waits for bob's verification too; the two tokens' group 1 must differ between the
        // accounts.
        Demo.await(() -> Demo.count(MainActivity.TAG, "Fx二验成功") == 2);

        Matcher token = TOKEN.matcher(Demo.log(MainActivity.TAG));
        assertTrue(token.find());
        String alice = token.group(1);
        assertTrue(token.find());
        assertFalse(alice.equals(token.group(1)));
        assertTrue(FWxSDK.getInstance().isLogin());
    }
}
