/*
 * Drives MainActivity's pay, VIP, float and rewarded-ad buttons and checks what reaches the logs,
 * toasts and dialogs. Each test starts a fresh activity with Demo.start and clicks through
 * Demo.click, which runs queued main-looper work before the asserts. Payment's answer and the
 * controller's VIP flag outlive a test, so the @After method resets both.
 */
package com.lanneza.third.fx.wl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import com.google.android.material.textfield.TextInputLayout;
import com.hzwx.fx.sdk.FWxSDK;
import com.quicksdk.Payment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {

    /**
     * Runs even after a failed test, so a PAID or CANCEL answer or a VIP flag set in one test
     * never reaches the next.
     */
    @After
    public void answerUnpaidAgain() {
        Payment.getInstance().setAnswer(Payment.Answer.UNPAID);
        FWxSDK.getInstance().setVIP(false);
    }

    @Test
    public void payReachesTheChannelAndAnswersTheGame() {
        MainActivity activity = Demo.start();

        Demo.click(activity, R.id.btn_pay);
        // The untouched form sends the channel one item of amount 1.0.
        assertTrue(Demo.log("QuickSDK").contains("\"count\":1,\"amount\":1.0"));
        assertEquals("demo:支付失败：未付款", ShadowToast.getTextOfLatestToast());

        // Setting the answer before each click lets one button give failure, then success, then
        // cancel; cancel is checked by its prefix only.
        Payment.getInstance().setAnswer(Payment.Answer.PAID);
        Demo.click(activity, R.id.btn_pay);
        assertEquals("demo:支付成功", ShadowToast.getTextOfLatestToast());

        Payment.getInstance().setAnswer(Payment.Answer.CANCEL);
        Demo.click(activity, R.id.btn_pay);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("demo:支付取消"));
    }

    @Test
    public void moneyFieldIsFenAndBecomesYuan() {
        MainActivity activity = Demo.start();
        // The field is read as fen and logged as yuan with two decimals: 1999 gives 19.99, 5 gives
        // 0.05, and 12.5 gives 0.12.
        String[][] cases = {{"1999", "19.99"}, {"5", "0.05"}, {"12.5", "0.12"}};
        for (String[] money : cases) {
            ((TextInputLayout) activity.findViewById(R.id.edit_money)).getEditText().setText(money[0]);
            Demo.click(activity, R.id.btn_pay);
            assertTrue(money[0], Demo.log(Demo.PLUGIN_TAG).endsWith("pay>>>>money =" + money[1]));
            assertTrue(money[0], Demo.log("QuickSDK").contains("\"amount\":" + money[1] + ",\"goodsID\":\"6\""));
        }

        // A null activity and map must be refused before any callback, so the listener throws and
        // fails the test if it is ever reached.
        new WLPlugins().pay(null, null, (result, msg) -> {
            throw new AssertionError(msg);
        });
        assertTrue(Demo.log(Demo.PLUGIN_TAG).endsWith("pay>>>>activity or payMap is null"));
    }

    @Test
    public void vipCheckAnswersNotPaidUnlessSet() {
        MainActivity activity = Demo.start();
        Demo.click(activity, R.id.btn_vip_check);
        assertEquals("当前账号 不是 VIP", ShadowToast.getTextOfLatestToast());

        FWxSDK.getInstance().setVIP(true);
        Demo.click(activity, R.id.btn_vip_check);
        assertEquals("当前账号 是 VIP", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void vipWindowShows() {
        MainActivity activity = Demo.start();
        Demo.click(activity, R.id.btn_vip);
        assertTrue(Demo.dialog().isShowing());
    }

    @Test
    public void floatIsShownAndDismissed() {
        MainActivity activity = Demo.start();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Counted first so whatever the layout already holds does not matter: showing the float
        // adds one child and dismissing removes it.
        int views = content.getChildCount();

        Demo.click(activity, R.id.btn_float_show);
        assertEquals(views + 1, content.getChildCount());

        Demo.click(activity, R.id.btn_float_dismiss);
        assertEquals(views, content.getChildCount());
    }

    @Test
    public void rewardedAdNamesItsRequest() {
        MainActivity activity = Demo.start();
        Demo.click(activity, R.id.btn_stimulate_ad);
        // Without TT_PANGOLIN_AD_CODE meta-data the id logs as null, yet the request still carries
        // the role name.
        assertTrue(Demo.log(MainActivity.TAG).contains("广告ID：null"));
        assertTrue(shadowOf(Demo.dialog()).getMessage().toString().contains("\"roleName\":\"test Role\""));

        // The meta-data is changed in place, and the next click already sends the new ad code
        // without a restart.
        Demo.metaData().putString("TT_PANGOLIN_AD_CODE", "945001");
        Demo.click(activity, R.id.btn_stimulate_ad);
        assertTrue(shadowOf(Demo.dialog()).getMessage().toString().contains("\"adCodeId\":\"945001\""));
    }
}
