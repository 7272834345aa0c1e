/*
 * Keeps two integer settings in Preferences under separate keys; each setter writes one key and
 * its huo getter reads it back, giving 2 when nothing is stored.
 */
package com.example.chenxiang.repellent.model;

import com.lafonapps.common.preferences.Preferences;

/**
 * 防蚊模式与后台防蚊的开关：1开启 2关闭，未设置时为2，保存在Preferences里
 */
public class RepellentMode {

    /**
     * Holds no fields, so every instance reads the same stored values.
     */
    public static RepellentMode repellentMode = new RepellentMode();

    public void mode(int mode) {
        Preferences.getSharedPreference().putValue("repellentMode", mode);
    }

    public int huoMode() {
        return (Integer) Preferences.getSharedPreference().getValue("repellentMode", 2);
    }

    public void turnBackground(int turn) {
        Preferences.getSharedPreference().putValue("turnBackground", turn);
    }

    public int huoTurnBackground() {
        return (Integer) Preferences.getSharedPreference().getValue("turnBackground", 2);
    }
}
