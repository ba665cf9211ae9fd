/*
 * Splash screen built on the SDK splash activity: it paints a white background and, when the
 * splash ends, starts the Activity named in the MAIN_ACT meta-data, then finishes itself.
 */
package com.lanneza.third.fx.wl;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;

import com.lingwan.baselibrary.utils.Utils;
import com.quicksdk.QuickSdkSplashActivity;

public class WLSplashActivity extends QuickSdkSplashActivity {

    /**
     * @return the color integer that the background will be set to.
     */
    @Override
    public int getBackgroundColor() {
        return Color.WHITE;
    }

    @Override
    public void onSplashStop() {//sdk闪屏显示结束，启动主活动
        //启动第一个活动
        String mainAct = Utils.getMetaData(this,"MAIN_ACT");
        Log.i("sy-third-quick", "onSplashStop： "+mainAct);
        try {
            Class cls = Class.forName(mainAct);
            Intent intent = new Intent(this, cls);
            startActivity(intent);
            finish();
        } catch (ClassNotFoundException e) {
            Log.e("third-fx", "onSplashStop: 跳转失败");
            // A missing or wrong class name ends in a RuntimeException instead of remaining on the
            // splash.
            throw new RuntimeException(e);
        }

    }

}
