/*
 * Checks the demo's environment switches. Each switch button opens an AlertDialog whose custom
 * panel holds a Spinner of environments taken from meta-data; confirming a new choice stores it
 * and ends the process. openSwitch finds that Spinner and confirm presses the positive button and
 * then idles the looper, so the choice's effects have run before the asserts.
 */
package com.lanneza.third.fx.wl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.hzwx.fx.sdk.core.FxGlobalUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DebugToolsTest {

    /**
     * Assumes the Spinner is the first child of the dialog's custom panel; if the dialog layout
     * changes, every test here breaks.
     */
    private static Spinner openSwitch(MainActivity activity, int button) {
        Demo.click(activity, button);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        return (Spinner) ((ViewGroup) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Demo.idle();
    }

    @Test
    public void publisherEnvironmentSwitchIsKeptAndExits() {
        // A fixed pid lets wasKilled tell whether the switch ended the process.
        ShadowProcess.setPid(4242);
        MainActivity activity = Demo.start();
        assertEquals("发行：环境切换(当前：release)", ((Button) activity.findViewById(R.id.btn_config_switch)).getText().toString());

        assertEquals("release", openSwitch(activity, R.id.btn_config_switch).getSelectedItem().toString());
        // Confirming the item that is already chosen changes nothing and only shows a toast.
        confirm();
        assertEquals("配置没有变化", ShadowToast.getTextOfLatestToast());

        openSwitch(activity, R.id.btn_config_switch).setSelection(1);
        confirm();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("修改配置为(test)"));
        // The kill comes later than the toast, so one second of main-looper time must pass before
        // the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(ShadowProcess.wasKilled(4242));

        // A new activity reads the stored choice, so both the button label and the host path now
        // name test.
        MainActivity next = Demo.start();
        assertEquals("发行：环境切换(当前：test)", ((Button) next.findViewById(R.id.btn_config_switch)).getText().toString());
        assertTrue(FxGlobalUtil.instance().getHost().endsWith("/test/"));
    }

    @Test
    public void platformEnvironmentSwitchNeedsPlatformEnvironments() {
        MainActivity activity = Demo.start();
        assertEquals("平台：环境切换(当前：release)", ((Button) activity.findViewById(R.id.btn_config_switch_platform)).getText().toString());
        openSwitch(activity, R.id.btn_config_switch_platform).setSelection(1);
        confirm();
        assertEquals("test", FxGlobalUtil.instance().getPlatformDebugConfig().getConfig().getConfig());

        // Without platform environments the button shows the release label and opens no dialog;
        // ShadowDialog.reset clears the earlier dialogs so assertNull sees only this click.
        Demo.metaData().remove("WX_FX_PLATFORM_DEBUG_CONFIG");
        ShadowDialog.reset();
        MainActivity release = Demo.start();
        assertEquals(release.getString(R.string.sy_demo_btn_platform_release),
                ((Button) release.findViewById(R.id.btn_config_switch_platform)).getText().toString());
        Demo.click(release, R.id.btn_config_switch_platform);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void hostTipsNameTheHostsInUse() {
        MainActivity activity = Demo.start();
        Demo.click(activity, R.id.btn_host_show);
        // The publisher tip shows exactly the host string that the SDK uses.
        assertEquals(FxGlobalUtil.instance().getHost(), shadowOf(Demo.dialog()).getMessage().toString());

        Demo.click(activity, R.id.btn_host_show_platform);
        assertEquals("平台环境：release", shadowOf(Demo.dialog()).getMessage().toString());
    }
}
