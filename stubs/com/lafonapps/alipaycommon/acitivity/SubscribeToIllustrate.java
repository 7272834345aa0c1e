package com.lafonapps.alipaycommon.acitivity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the explanation screen of the maker's billing library: a bar with a back button
 * above the lines of getTexts(). Its views are made in code, as a stand-in has no resources.
 */
public abstract class SubscribeToIllustrate extends Activity {

    public abstract String[] getTexts();

    public abstract int getNavigationbarColor();

    public abstract int getBackBtnResId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(getNavigationbarColor());
        View back;
        if (getBackBtnResId() == 0) {
            back = new Button(this);
            ((Button) back).setText("返回");
        } else {
            back = new ImageButton(this);
            ((ImageButton) back).setImageResource(getBackBtnResId());
        }
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        bar.addView(back);
        content.addView(bar);
        for (String text : getTexts()) {
            TextView line = new TextView(this);
            line.setText(text);
            line.setPadding(24, 16, 24, 16);
            content.addView(line);
        }
        setContentView(content);
    }
}
