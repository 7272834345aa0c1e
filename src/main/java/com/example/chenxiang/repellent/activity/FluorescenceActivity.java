/*
 * Shows twelve colour swatches whose backgrounds the user cycles by tapping, and remembers each
 * choice across visits. Each swatch has an index field into imagebg. changeColor reloads all
 * twelve indices from shared preferences in onResume and paints them, yanOnClick advances one
 * index, and onStop writes all twelve back under the keys yan1 to yan12. The save in onStop and
 * the reload in onResume form a pair, so a choice made on screen survives leaving and returning.
 * The banner container is hidden for users holding a valid subscription.
 */
package com.example.chenxiang.repellent.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.chenxiang.repellent.R;
import com.lafonapps.alipaycommon.base.AliPayCommonConfig;
import com.lafonapps.common.base.BaseActivity;
import com.lafonapps.common.preferences.Preferences;

public class FluorescenceActivity extends BaseActivity {
    private ImageView yanSe1;
    private ImageView yanSe2;
    private ImageView yanSe3;
    private ImageView yanSe4;
    private ImageView yanSe5;
    private ImageView yanSe6;
    private ImageView yanSe7;
    private ImageView yanSe8;
    private ImageView yanSe9;
    private ImageView yanSe10;
    private ImageView yanSe11;
    private ImageView yanSe12;
    /**
     * Current imagebg index for each swatch, from yanSe1 to yanSe12 in order. These initial values
     * match the defaults in changeColor, so a first visit shows the same pattern either way, and
     * each must stay within 0 to 11.
     */
    private int i1 = 1;
    private int i2 = 6;
    private int i3 = 0;
    private int i4 = 3;
    private int i5 = 8;
    private int i6 = 4;
    private int i7 = 5;
    private int i8 = 7;
    private int i9 = 2;
    private int i10 = 10;
    private int i11 = 11;
    private int i12 = 9;
    /**
     * Twelve drawables indexed 0 to 11. Every value in i1 to i12 is used directly as an index
     * here, so a value outside that range would throw ArrayIndexOutOfBoundsException.
     */
    private int[] imagebg = new int[]{R.drawable.ic_colour1, R.drawable.ic_colour2, R.drawable.ic_colour3, R.drawable.ic_colour4, R.drawable.ic_colour5, R.drawable.ic_colour6, R.drawable.ic_colour7, R.drawable.ic_colour8, R.drawable.ic_colour9, R.drawable.ic_colour10, R.drawable.ic_colour11, R.drawable.ic_colour12};
    private LinearLayout bannerContainer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar before the layout is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.fluorescence_main);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, not only after creation, so the values saved in
        // onStop are repainted.
        changeColor();
    }

    private void initView() {
        this.yanSe1 = this.findViewById(R.id.yanse1);
        this.yanSe2 = this.findViewById(R.id.yanse2);
        this.yanSe3 = this.findViewById(R.id.yanse3);
        this.yanSe4 = this.findViewById(R.id.yanse4);
        this.yanSe5 = this.findViewById(R.id.yanse5);
        this.yanSe6 = this.findViewById(R.id.yanse6);
        this.yanSe7 = this.findViewById(R.id.yanse7);
        this.yanSe8 = this.findViewById(R.id.yanse8);
        this.yanSe9 = this.findViewById(R.id.yanse9);
        this.yanSe10 = this.findViewById(R.id.yanse10);
        this.yanSe11 = this.findViewById(R.id.yanse11);
        this.yanSe12 = this.findViewById(R.id.yanse12);

    }

    /**
     * Overwrites the in-memory indices with the stored values, falling back to the same defaults
     * as the field initialisers; the cast expects each stored value to be an Integer.
     */
    private void changeColor() {
        i1 = (Integer) Preferences.getSharedPreference().getValue("yan1", 1);
        i2 = (Integer) Preferences.getSharedPreference().getValue("yan2", 6);
        i3 = (Integer) Preferences.getSharedPreference().getValue("yan3", 0);
        i4 = (Integer) Preferences.getSharedPreference().getValue("yan4", 3);
        i5 = (Integer) Preferences.getSharedPreference().getValue("yan5", 8);
        i6 = (Integer) Preferences.getSharedPreference().getValue("yan6", 4);
        i7 = (Integer) Preferences.getSharedPreference().getValue("yan7", 5);
        i8 = (Integer) Preferences.getSharedPreference().getValue("yan8", 7);
        i9 = (Integer) Preferences.getSharedPreference().getValue("yan9", 2);
        i10 = (Integer) Preferences.getSharedPreference().getValue("yan10", 10);
        i11 = (Integer) Preferences.getSharedPreference().getValue("yan11", 11);
        i12 = (Integer) Preferences.getSharedPreference().getValue("yan12", 9);
        yanSe1.setBackgroundResource(imagebg[i1]);
        yanSe2.setBackgroundResource(imagebg[i2]);
        yanSe3.setBackgroundResource(imagebg[i3]);
        yanSe4.setBackgroundResource(imagebg[i4]);
        yanSe5.setBackgroundResource(imagebg[i5]);
        yanSe6.setBackgroundResource(imagebg[i6]);
        yanSe7.setBackgroundResource(imagebg[i7]);
        yanSe8.setBackgroundResource(imagebg[i8]);
        yanSe9.setBackgroundResource(imagebg[i9]);
        yanSe10.setBackgroundResource(imagebg[i10]);
        yanSe11.setBackgroundResource(imagebg[i11]);
        yanSe12.setBackgroundResource(imagebg[i12]);
    }

    public void yinOnClick(View view) {

        switch (view.getId()) {
            // Only the back control is handled; other ids do nothing.
            case R.id.yinfan:
                finish();
                break;
        }
    }

    /**
     * Advances the tapped swatch's index by one and repaints only that swatch. Slot 11 wraps when
     * it reaches 12, so it cycles through all twelve drawables, 0 to 11. Every other slot wraps
     * when it reaches 11, so it cycles 0 to 10. For example, i1 = 10 becomes 11, is reset to 0 and
     * shows ic_colour1, while i11 = 11 becomes 12 and is reset to 0.
     */
    public void yanOnClick(View view) {
        switch (view.getId()) {
            case R.id.yanse1:
                i1++;
                if (i1 == 11) {
                    i1 = 0;
                }
                yanSe1.setBackgroundResource(imagebg[i1]);
                break;
            case R.id.yanse2:
                i2++;
                if (i2 == 11) {
                    i2 = 0;
                }
                yanSe2.setBackgroundResource(imagebg[i2]);
                break;
            case R.id.yanse3:
                i3++;
                if (i3 == 11) {
                    i3 = 0;
                }
                yanSe3.setBackgroundResource(imagebg[i3]);
                break;
            case R.id.yanse4:
                i4++;
                if (i4 == 11) {
                    i4 = 0;
                }
                yanSe4.setBackgroundResource(imagebg[i4]);
                break;
            case R.id.yanse5:
                i5++;
                if (i5 == 11) {
                    i5 = 0;
                }
                yanSe5.setBackgroundResource(imagebg[i5]);
                break;
            case R.id.yanse6:
                i6++;
                if (i6 == 11) {
                    i6 = 0;
                }
                yanSe6.setBackgroundResource(imagebg[i6]);
                break;
            case R.id.yanse7:
                i7++;
                if (i7 == 11) {
                    i7 = 0;
                }
                yanSe7.setBackgroundResource(imagebg[i7]);
                break;
            case R.id.yanse8:
                i8++;
                if (i8 == 11) {
                    i8 = 0;
                }
                yanSe8.setBackgroundResource(imagebg[i8]);
                break;
            case R.id.yanse9:
                i9++;
                if (i9 == 11) {
                    i9 = 0;
                }
                yanSe9.setBackgroundResource(imagebg[i9]);
                break;
            case R.id.yanse10:
                i10++;
                if (i10 == 11) {
                    i10 = 0;
                }
                yanSe10.setBackgroundResource(imagebg[i10]);
                break;
            case R.id.yanse11:
                i11++;
                // The only slot whose wrap limit is 12, which lets it reach index 11
                // (ic_colour12).
                if (i11 == 12) {
                    i11 = 0;
                }
                yanSe11.setBackgroundResource(imagebg[i11]);
                break;
            case R.id.yanse12:
                i12++;
                if(i12==11){
                    i12=0;
                }
                yanSe12.setBackgroundResource(imagebg[i12]);
                break;
        }
    }

    /**
     * Saves all twelve indices whenever the screen stops, including when another activity covers
     * it, so changeColor in the next onResume restores them; single taps are not saved on their
     * own.
     */
    @Override
    protected void onStop() {
        super.onStop();

        Preferences.getSharedPreference().putValue("yan1", i1);
        Preferences.getSharedPreference().putValue("yan2", i2);
        Preferences.getSharedPreference().putValue("yan3", i3);
        Preferences.getSharedPreference().putValue("yan4", i4);
        Preferences.getSharedPreference().putValue("yan5", i5);
        Preferences.getSharedPreference().putValue("yan6", i6);
        Preferences.getSharedPreference().putValue("yan7", i7);
        Preferences.getSharedPreference().putValue("yan8", i8);
        Preferences.getSharedPreference().putValue("yan9", i9);
        Preferences.getSharedPreference().putValue("yan10", i10);
        Preferences.getSharedPreference().putValue("yan11", i11);
        Preferences.getSharedPreference().putValue("yan12", i12);

    }

    /**
     * Looks the container up once and caches it. The subscription check runs only on that first
     * call, so a purchase made later leaves the banner shown until the activity is created again.
     */
    @Override
    protected ViewGroup getBannerViewContainer() {
        if (bannerContainer == null) {

            bannerContainer = findViewById(R.id.maker_banner_b);

            if (AliPayCommonConfig.sharedCommonConfig.getProductIsValid(this)) {
                bannerContainer.setVisibility(View.GONE);
            }
        }
        return bannerContainer;
    }
}
