package com.lafonapps.common.rate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

/**
 * Stand-in for the rate button of the maker's common library, an app-store stand-in: a tap opens
 * the app's store page from the attached activity.
 */
public class AppRateButton extends Button implements View.OnClickListener {
    private Activity attachedActivity;

    public AppRateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setAttachedActivity(Activity activity) {
        attachedActivity = activity;
    }

    @Override
    public void onClick(View view) {
        Uri page = Uri.parse("market://details?id=" + attachedActivity.getPackageName());
        attachedActivity.startActivity(new Intent(Intent.ACTION_VIEW, page));
    }
}
