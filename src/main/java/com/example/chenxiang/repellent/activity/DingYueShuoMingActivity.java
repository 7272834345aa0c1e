/*
 * Configures the inherited subscription-explanation screen with three benefit strings, and returns
 * 0 for both the navigation bar colour and the back button resource; onCreate adds nothing beyond
 * the superclass.
 */
package com.example.chenxiang.repellent.activity;

import android.os.Bundle;

import com.lafonapps.alipaycommon.acitivity.SubscribeToIllustrate;

/**
 * <p>
 * 功能描述:订阅说明activity
 */

public class DingYueShuoMingActivity extends SubscribeToIllustrate {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public String[] getTexts() {
        return new String[] {"不限次数剪辑音频", "不限次数合并歌曲", "移除底部广告，完美体验"};
    }

    @Override
    public int getNavigationbarColor() {
        return 0;
    }

    @Override
    public int getBackBtnResId() {
        return 0;
    }
}
