/*
 * Robolectric tests of the settings screen. Each row tap is checked by the activity it starts, the
 * result it sets or the dialog it shows. The two switches are checked by reopening the screen, and
 * paid state is cleared after each test.
 */
package com.example.chenxiang.repellent.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.example.chenxiang.repellent.R;
import com.example.chenxiang.repellent.dialog.RegisterDialog;
import com.example.chenxiang.repellent.model.RepellentMode;
import com.lafonapps.alipaycommon.base.AliPayCommonConfig;
import com.lafonapps.common.feedback.activity.WenJuanActivity;
import com.suke.widget.SwitchButton;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * Not final, because tapAndReopen and some tests replace it with a newly opened screen.
     */
    private SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);

    @After
    public void unpaid() {
        AliPayCommonConfig.sharedCommonConfig.setSubscription(null, null);
    }

    /**
     * getNextStartedActivity returns the oldest intent not yet read and removes it, or null when
     * nothing was started, so a null result means the tap opened nothing.
     */
    private Intent click(int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Taps the switch as a person does, then reopens settings and reads the switch again. */
    private boolean tapAndReopen(int id) {
        View view = activity.findViewById(id);
        long now = SystemClock.uptimeMillis();
        // A down and an up touch at one point and one time make a quick tap on the switch.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
        // Runs the work the touch posted to the main thread before the screen is reopened.
        shadowOf(Looper.getMainLooper()).idle();
        // Reading the switch from a new screen shows the state came back from storage, not from
        // the old view.
        activity = Robolectric.setupActivity(SettingActivity.class);
        return ((SwitchButton) activity.findViewById(id)).isChecked();
    }

    @Test
    public void switchesStoreOneOrTwoAndShowItAgain() {
        assertFalse(((SwitchButton) activity.findViewById(R.id.sb_share)).isChecked());
        assertFalse(((SwitchButton) activity.findViewById(R.id.hou_share)).isChecked());
        assertTrue(tapAndReopen(R.id.sb_share));
        assertTrue(tapAndReopen(R.id.hou_share));
        // Later steps show that sb_share drives the mode value and hou_share the background value,
        // each 1 when on and 2 when off.
        assertEquals(1, RepellentMode.repellentMode.huoMode());
        assertFalse(tapAndReopen(R.id.sb_share));
        assertEquals(2, RepellentMode.repellentMode.huoMode());
        assertEquals(1, RepellentMode.repellentMode.huoTurnBackground());
        assertFalse(tapAndReopen(R.id.hou_share));
        assertEquals(2, RepellentMode.repellentMode.huoTurnBackground());
    }

    @Test
    public void shefanClosesWithResultEight() {
        click(R.id.shefan);
        assertEquals(8, shadowOf(activity).getResultCode());
        // The result data is the very intent the screen was launched with.
        assertSame(activity.getIntent(), shadowOf(activity).getResultIntent());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void quWenShowsRegisterDialogThatOpensSubscription() {
        click(R.id.qu_wen);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RegisterDialog && dialog.isShowing());
        dialog.findViewById(R.id.register).performClick();
        // The start is recorded on the settings activity because the dialog starts it through the
        // context it was built with.
        assertEquals(DingyueActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void gounaiOpensSubscription() {
        assertEquals(DingyueActivity.class.getName(), click(R.id.gounai).getComponent().getClassName());
    }

    @Test
    public void questionnaireOpensOncePerVersion() {
        Intent page = click(R.id.wenjuan);
        assertEquals(WenJuanActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://www.wenjuan.in/s/v6z6nul/", page.getStringExtra("url"));
        // A second tap starts nothing, and neither does a tap on a reopened screen, so the
        // once-per-version mark outlives the screen.
        assertNull(click(R.id.wenjuan));
        activity = Robolectric.setupActivity(SettingActivity.class);
        assertNull(click(R.id.wenjuan));
    }

    @Test
    public void yijianStartsFeedbackMail() {
        // The tap starts a chooser, and the mail intent sits inside it under EXTRA_INTENT.
        Intent mail = click(R.id.yijian).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        // SendMailUtility puts the app name and version name into the subject, so both must
        // appear.
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).contains("Repellent 1.0"));
    }

    @Test
    public void rateOpensStorePage() {
        Intent store = click(R.id.rate_iv);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.chenxiang.repellent", store.getDataString());
    }

    @Test
    public void bannerHiddenOnlyWhileSubscriptionIsValid() {
        assertEquals(View.VISIBLE, activity.findViewById(R.id.maker_banner_a).getVisibility());
        AliPayCommonConfig.sharedCommonConfig.setSubscription("oneYear", "2027-12-31");
        activity = Robolectric.setupActivity(SettingActivity.class);
        assertEquals(View.GONE, activity.findViewById(R.id.maker_banner_a).getVisibility());
    }
}
