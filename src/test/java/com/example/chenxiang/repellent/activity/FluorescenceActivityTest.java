/*
 * Robolectric tests of the colour grid: twelve cells each show a background drawable, a tap moves
 * a cell to its next colour, and chosen colours survive closing the screen. Paid state is cleared
 * after each test.
 */
package com.example.chenxiang.repellent.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.example.chenxiang.repellent.R;
import com.lafonapps.alipaycommon.base.AliPayCommonConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FluorescenceActivityTest {
    private static final int[] CELLS = {R.id.yanse1, R.id.yanse2, R.id.yanse3, R.id.yanse4, R.id.yanse5, R.id.yanse6,
            R.id.yanse7, R.id.yanse8, R.id.yanse9, R.id.yanse10, R.id.yanse11, R.id.yanse12};
    /**
     * Starting colour index of each cell, in the order of CELLS.
     */
    private static final int[] DEFAULTS = {1, 6, 0, 3, 8, 4, 5, 7, 2, 10, 11, 9};

    /**
     * JUnit makes a new test object per test, so each test starts with its own created, started
     * and resumed screen.
     */
    private final ActivityController<FluorescenceActivity> controller = Robolectric.buildActivity(FluorescenceActivity.class).setup();
    private final Activity activity = controller.get();

    @After
    public void unpaid() {
        AliPayCommonConfig.sharedCommonConfig.setSubscription(null, null);
    }

    /** The index into imagebg of the colour that a cell shows. */
    private static int colour(Activity activity, int cell) {
        int drawable = shadowOf(activity.findViewById(cell).getBackground()).getCreatedFromResId();
        // The entry name loses its first nine characters and the rest is read as a 1-based number;
        // if 12 remains after that prefix, the index is 11.
        return Integer.parseInt(activity.getResources().getResourceEntryName(drawable).substring(9)) - 1;
    }

    private int tap(int cell, int times) {
        for (int i = 0; i < times; i++) {
            activity.findViewById(cell).performClick();
        }
        return colour(activity, cell);
    }

    @Test
    public void opensWithDefaultColours() {
        for (int i = 0; i < CELLS.length; i++) {
            assertEquals(DEFAULTS[i], colour(activity, CELLS[i]));
        }
    }

    @Test
    public void cellsWrapAfterTenAndYanse11AfterEleven() {
        // yanse1 starts at 1, so nine taps reach 10 and the tenth wraps to 0: eleven colours.
        // yanse11 starts at 11, wraps to 0, climbs to 10 and 11, then wraps again: twelve colours.
        assertEquals(10, tap(R.id.yanse1, 9));
        assertEquals(0, tap(R.id.yanse1, 1));
        assertEquals(0, tap(R.id.yanse11, 1));
        assertEquals(10, tap(R.id.yanse11, 10));
        assertEquals(11, tap(R.id.yanse11, 1));
        assertEquals(0, tap(R.id.yanse11, 1));
    }

    @Test
    public void leavingSavesColoursForTheNextOpening() {
        tap(R.id.yanse3, 4);
        tap(R.id.yanse11, 1);
        // Running pause, stop and destroy lets whichever of these steps saves the colours run
        // before a second screen opens.
        controller.pause().stop().destroy();
        Activity next = Robolectric.setupActivity(FluorescenceActivity.class);
        // yanse3 went from 0 by four taps to 4 and yanse11 from 11 by one tap to 0; untouched
        // yanse1 keeps its default.
        assertEquals(4, colour(next, R.id.yanse3));
        assertEquals(0, colour(next, R.id.yanse11));
        assertEquals(DEFAULTS[0], colour(next, R.id.yanse1));
    }

    @Test
    public void yinfanClosesTheScreen() {
        activity.findViewById(R.id.yinfan).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannerHiddenOnlyWhileSubscriptionIsValid() {
        assertEquals(View.VISIBLE, activity.findViewById(R.id.maker_banner_b).getVisibility());
        AliPayCommonConfig.sharedCommonConfig.setSubscription("oneMonth", "2027-12-31");
        Activity paid = Robolectric.setupActivity(FluorescenceActivity.class);
        assertEquals(View.GONE, paid.findViewById(R.id.maker_banner_b).getVisibility());
    }
}
