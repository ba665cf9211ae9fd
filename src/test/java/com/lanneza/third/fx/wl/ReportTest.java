/*
 * Checks role reports, the back-key exit and lifecycle forwarding by reading the QuickSDK and
 * plugin logs. lines keeps those lines of a tag that start with a prefix, roleReports keeps the
 * setGameRoleInfo lines, and lastRole parses the JSON from the first brace of the newest such
 * line.
 */
package com.lanneza.third.fx.wl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Process;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hzwx.fx.sdk.FWxSDK;
import com.hzwx.fx.sdk.core.entity.Report;
import com.hzwx.fx.sdk.core.entity.RoleMessage;
import com.quicksdk.QuickSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    private static String lines(String tag, String prefix) {
        return Demo.log(tag).lines().filter(line -> line.startsWith(prefix)).collect(Collectors.joining("\n"));
    }

    private static String roleReports() {
        return lines("QuickSDK", "setGameRoleInfo");
    }

    private static JsonObject lastRole() {
        String[] reports = roleReports().split("\n");
        // Needs at least one report: with none, split gives one empty string and substring from
        // indexOf's -1 throws.
        String last = reports[reports.length - 1];
        return JsonParser.parseString(last.substring(last.indexOf('{'))).getAsJsonObject();
    }

    @Test
    public void onlyRoleCreateEnterAndUpgradeReachTheChannel() {
        MainActivity activity = Demo.start();
        ((TextInputLayout) activity.findViewById(R.id.edit_level)).getEditText().setText("7");

        // Server-page and create-role-page reports send nothing to the channel.
        Demo.click(activity, R.id.btn_report_server_page);
        Demo.click(activity, R.id.btn_report_create_role_page);
        assertEquals("", roleReports());

        Demo.click(activity, R.id.btn_report_create_role);
        Demo.click(activity, R.id.btn_report_enter_game);
        Demo.click(activity, R.id.btn_report_upgrade_level);
        // Only create role logs true as setGameRoleInfo's first value; enter game and upgrade log
        // false.
        assertTrue(roleReports().matches("setGameRoleInfo: true \\{.*\nsetGameRoleInfo: false \\{.*\nsetGameRoleInfo: false \\{.*"));

        JsonObject role = lastRole();
        assertEquals("斧头帮", role.get("partyName").getAsString());
        assertEquals("7", role.get("gameUserLevel").getAsString());
        assertEquals("1", role.get("vipLevel").getAsString());
        // Creation time is in seconds and may differ from the test clock by up to 5.
        assertEquals(System.currentTimeMillis() / 1000, role.get("roleCreateTime").getAsLong(), 5);
    }

    @Test
    public void roleWithoutGuildIsSentAsNone() {
        Demo.start();
        // A RoleMessage with no guild set still reports, with partyName filled as 无.
        FWxSDK.getInstance().reportedData(Report.ENTER_GAME, new RoleMessage());
        assertEquals("无", lastRole().get("partyName").getAsString());
    }

    @Test
    public void reportAllNeedsALogin() {
        MainActivity activity = Demo.start();
        // Before login the button only toasts 还未登录 and reports nothing.
        Demo.click(activity, R.id.btn_report);
        assertEquals("还未登录", ShadowToast.getTextOfLatestToast());
        assertEquals("", roleReports());

        Demo.login(activity, "alice");
        Demo.click(activity, R.id.btn_report);

        // After login all five report kinds pass through the plugin in this order, yet only three
        // reach the channel, as the first test shows.
        assertEquals("reportedData: SELECT_SERVER_PAGE\nreportedData: CREATE_ROLE_PAGE\nreportedData: CREATE_ROLE\n"
                        + "reportedData: ENTER_GAME\nreportedData: UPGRADE_LEVEL",
                lines(Demo.PLUGIN_TAG, "reportedData").replaceAll(": \\{.*", ""));
        assertEquals(3, roleReports().split("\n").length);
    }

    @Test
    public void backAsksBeforeExiting() {
        // Fixed pid so wasKilled can tell whether the exit dialog ended the process.
        ShadowProcess.setPid(4242);
        MainActivity activity = Demo.start();
        activity.onBackPressed();
        AlertDialog dialog = Demo.dialog();
        assertEquals("是否退出游戏?", shadowOf(dialog).getMessage().toString());
        // Negative keeps the game running; positive then ends the process.
        Demo.press(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        activity.onBackPressed();
        Demo.press(Demo.dialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void backUsesTheChannelExitWhereItHasOne() {
        ShadowProcess.setPid(4242);
        // Process-wide setting, reset in finally so other tests keep the game's own exit dialog.
        QuickSDK.getInstance().setShowExitDialog(true);
        try {
            Demo.start().onBackPressed();
            assertTrue(Demo.log("QuickSDK").contains("exit"));
            assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        } finally {
            QuickSDK.getInstance().setShowExitDialog(false);
        }
    }

    @Test
    public void lifecycleReachesTheChannel() {
        // The first start stores consent; the second activity's controller drives the lifecycle,
        // and only the log's end is compared because the first activity logged too.
        Demo.start();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        activity.onActivityResult(1, 2, null);
        controller.newIntent(new Intent());
        activity.onConfigurationChanged(new Configuration());
        controller.pause().stop().destroy();
        Demo.idle();

        // Drops everything from the first colon of each line so only the callback names remain.
        String log = Demo.log("QuickSDK").replaceAll(":.*", "");
        assertTrue(log, log.endsWith("onCreate\nonStart\nonResume\nonActivityResult\nonNewIntent\nonConfigurationChanged\nonPause\nonStop\nonDestroy"));
    }

    @Test
    public void permissionResultReInitsOnlyForItsCode() {
        MainActivity activity = Demo.start();
        // Counted from the start so only a re-init from the permission result changes the number:
        // code 1 does nothing, 10086 inits once more.
        int inits = Demo.count("QuickSDK", "init: ");

        activity.onRequestPermissionsResult(1, new String[0], new int[0]);
        assertEquals(inits, Demo.count("QuickSDK", "init: "));

        activity.onRequestPermissionsResult(10086, new String[0], new int[0]);
        assertEquals(inits + 1, Demo.count("QuickSDK", "init: "));
    }
}
