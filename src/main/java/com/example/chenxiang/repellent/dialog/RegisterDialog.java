/*
 * A dialog that shows the dialog_register layout; tapping its register view starts DingyueActivity
 * from the context passed in, then dismisses the dialog.
 */
package com.example.chenxiang.repellent.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.chenxiang.repellent.R;
import com.example.chenxiang.repellent.activity.DingyueActivity;

/**
 * <p>
 * 功能描述:邀请订阅的对话框，点击按钮打开订阅页面
 */

public class RegisterDialog extends Dialog {

    public RegisterDialog(final Context context) {
        super(context);
        setContentView(R.layout.dialog_register);
        // The lookup only finds the view after setContentView has run, which is why the layout is
        // set first.
        findViewById(R.id.register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, DingyueActivity.class));
                dismiss();
            }
        });
    }
}
