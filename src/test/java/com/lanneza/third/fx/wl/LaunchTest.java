/*
 * Checks app start: the splash shows a white view and, after one second of main-looper time,
 * starts MainActivity and finishes itself. An unknown MAIN_ACT class makes that delayed step throw
 * with a ClassNotFoundException as cause, and no activity is started.
 */
package com.lanneza.third.fx.wl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void splashOpensMainActivityAndFinishes() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof WLApplication);
        WLSplashActivity splash = Robolectric.setupActivity(WLSplashActivity.class);
        View content = splash.findViewById(android.R.id.content);
        // Reads the background of the content view's first child, so the splash must put a
        // ColorDrawable there.
        assertEquals(Color.WHITE, ((ColorDrawable) ((android.view.ViewGroup) content).getChildAt(0).getBackground()).getColor());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Building MainActivity from the captured intent shows it sets up and has the main
        // buttons.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        for (int id : new int[]{R.id.btn_login, R.id.btn_logout, R.id.btn_pay, R.id.btn_report, R.id.btn_stimulate_ad}) {
            assertNotNull(main.findViewById(id));
        }
    }

    @Test
    public void unknownMainActivityFailsTheLaunch() {
        // Set before the splash is created; the failure shows only when the looper runs the
        // delayed launch, wrapped in a RuntimeException.
        Demo.metaData().putString("MAIN_ACT", "com.lanneza.third.fx.wl.NoSuchActivity");
        WLSplashActivity splash = Robolectric.setupActivity(WLSplashActivity.class);

        RuntimeException error = assertThrows(RuntimeException.class,
                () -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)));
        assertTrue(error.getCause() instanceof ClassNotFoundException);
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }
}
