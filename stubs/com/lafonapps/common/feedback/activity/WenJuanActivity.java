package com.lafonapps.common.feedback.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.webkit.WebView;

import com.lafonapps.common.preferences.Preferences;

/**
 * Stand-in for the questionnaire page of the maker's common library: it shows the questionnaire's
 * URL in a WebView and remembers the app version in which it was opened.
 */
public class WenJuanActivity extends Activity {
    private static final String URL = "url";
    private static final String VERSION = "questionnaireVersion";

    public static void present(Activity activity, String url) {
        Preferences.getSharedPreference().putValue(VERSION, versionCode(activity));
        activity.startActivity(new Intent(activity, WenJuanActivity.class).putExtra(URL, url));
    }

    public static boolean isCurrentVersionQuestionnaire(Context context) {
        return (Integer) Preferences.getSharedPreference().getValue(VERSION, -1) == versionCode(context);
    }

    private static int versionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra(URL));
    }
}
