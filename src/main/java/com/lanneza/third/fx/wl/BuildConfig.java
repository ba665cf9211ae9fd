package com.lanneza.third.fx.wl;

/**
 * 构建配置，DEBUG_ABLE 打开演示页的环境切换
 */
public final class BuildConfig {
    public static final boolean DEBUG_ABLE = true;
}
