package com.lafonapps.common.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;

import com.lafonapps.common.preferences.Preferences;

/**
 * Stand-in for the base activity of the maker's common library. It also stands in for the ad
 * service, which is not rebuilt: onResume asks for the banner container, where that service would
 * place its banner, and loads no ad.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Preferences.setContext(getApplicationContext());
    }

    @Override
    protected void onResume() {
        super.onResume();
        getBannerViewContainer();
    }

    /**
     * The view group that holds the banner; none by default.
     */
    protected ViewGroup getBannerViewContainer() {
        return null;
    }
}
