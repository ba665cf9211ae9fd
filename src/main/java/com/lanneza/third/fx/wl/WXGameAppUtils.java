/*
 * Runs a task on the main thread: at once when the caller is already on it, otherwise posted
 * through a main-looper Handler to run later.
 */
package com.lanneza.third.fx.wl;

import android.os.Handler;
import android.os.Looper;

/**
 * 线程工具
 */
public class WXGameAppUtils {
    /**
     * 在主线程执行：已在主线程时立即执行，否则投递到主线程
     *
     * @param task 任务
     */
    public static void runInUiThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }
}
