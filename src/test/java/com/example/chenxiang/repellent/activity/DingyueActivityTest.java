/*
 * Robolectric tests of the subscription screen, which each test opens the way settings does. They
 * check its heading, its three pay buttons, its back button and its explanation page, with paid
 * state set through setSubscription and cleared after every test.
 */
package com.example.chenxiang.repellent.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.chenxiang.repellent.R;
import com.lafonapps.alipaycommon.base.AliPayCommonConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DingyueActivityTest {

    /**
     * The config is one static shared object, so paid state set in one test would otherwise still
     * be there in the next.
     */
    @After
    public void unpaid() {
        AliPayCommonConfig.sharedCommonConfig.setSubscription(null, null);
    }

    /**
     * Opens settings, taps gounai and builds the subscription screen from the intent settings
     * started, so the screen gets the same extras it would get in the app.
     */
    private static Activity open() {
        Activity settings = Robolectric.setupActivity(SettingActivity.class);
        settings.findViewById(R.id.gounai).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        return Robolectric.buildActivity(DingyueActivity.class, next).setup().get();
    }

    /**
     * A new screen is opened on each call, so the heading reflects the subscription state at that
     * moment.
     */
    private static String heading() {
        return ((TextView) open().findViewById(R.id.shijianduan)).getText().toString();
    }

    @Test
    public void headingShowsExpiryOnlyWhileSubscriptionIsValid() {
        assertEquals("VIP限时降价：订阅提供以下时间段", heading());
        AliPayCommonConfig.sharedCommonConfig.setSubscription("oneMonth", "2027-12-31");
        assertEquals("订阅有效期：2027-12-31", heading());
    }

    @Test
    public void eachPlanPaysItsOwnProduct() {
        String[] products = {"oneMonth", "threeMonth", "oneYear"};
        int[] plans = {R.id.oneMonth_pay, R.id.threeMonth_pay, R.id.oneYear_pay};
        for (int i = 0; i < plans.length; i++) {
            AliPayCommonConfig.sharedCommonConfig.setSubscription(products[i], "2027-12-31");
            Activity activity = open();
            // The wrong plan is the next one round the list: for i = 2, with oneYear paid, the tap
            // goes to plans[0], oneMonth, which pay rejects because only the product given to
            // setSubscription counts as paid.
            activity.findViewById(plans[(i + 1) % 3]).performClick();
            assertEquals("购买失败", ShadowToast.getTextOfLatestToast());
            assertFalse(activity.isFinishing());
            activity.findViewById(plans[i]).performClick();
            assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
            assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void ivBackClosesTheScreen() {
        Activity activity = open();
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void explanationShowsItsLinesAndClosesByBack() {
        Activity activity = open();
        activity.findViewById(R.id.dingyueshuoming).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DingYueShuoMingActivity.class.getName(), next.getComponent().getClassName());
        Activity explanation = Robolectric.buildActivity(DingYueShuoMingActivity.class, next).setup().get();
        View content = explanation.findViewById(android.R.id.content);
        ArrayList<View> found = new ArrayList<>();
        for (String line : new String[]{"不限次数剪辑音频", "不限次数合并歌曲", "移除底部广告，完美体验", "返回"}) {
            // Matches are appended to found across the loop in the array's order, so with one
            // match per text, index 3 is the view carrying the back text.
            content.findViewsWithText(found, line, View.FIND_VIEWS_WITH_TEXT);
        }
        assertEquals(4, found.size());
        found.get(3).performClick();
        assertTrue(explanation.isFinishing());
    }
}
