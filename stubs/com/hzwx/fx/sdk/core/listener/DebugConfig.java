// Stand-in for the publisher SDK (FX): named environments, the chosen one kept in SharedPreferences.
package com.hzwx.fx.sdk.core.listener;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

public class DebugConfig {
    private final SharedPreferences preferences;
    private final String key;
    private final List<Config> configs = new ArrayList<>();

    public DebugConfig(SharedPreferences preferences, String key, String[] names) {
        this.preferences = preferences;
        this.key = key;
        for (String name : names) {
            configs.add(new Config(name.trim()));
        }
    }

    public List<Config> getDebugConfigSet() {
        return configs;
    }

    /** The chosen environment, else the first. */
    public Config getConfig() {
        return new Config(preferences.getString(key, configs.get(0).getConfig()));
    }

    public void setConfig(String config) {
        preferences.edit().putString(key, config).commit();
    }

    public static class Config {
        private final String config;

        public Config(String config) {
            this.config = config;
        }

        public String getConfig() {
            return config;
        }

        @Override
        public String toString() {
            return config;
        }
    }
}
