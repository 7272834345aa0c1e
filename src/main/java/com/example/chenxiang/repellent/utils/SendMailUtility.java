/*
 * Sends feedback by mail: sendEmail reads the app's version name, builds a mailto intent whose
 * subject is the app name, a space, the version name and a feedback label, and starts it through a
 * chooser.
 */
package com.example.chenxiang.repellent.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.example.chenxiang.repellent.R;

/**
 * <p>
 * 功能描述:发送意见反馈邮件
 */

public class SendMailUtility {

    private static final String ADDRESS = "feedback@example.com";
    private final Context context;

    private SendMailUtility(Context context) {
        this.context = context;
    }

    /**
     * Returns a new object on each call; nothing is cached.
     */
    public static SendMailUtility getInstance(Context context) {
        return new SendMailUtility(context);
    }

    public void sendEmail() {
        String version;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Rethrown unchecked, so sendEmail declares no checked exception.
            throw new IllegalStateException(e);
        }
        Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + ADDRESS));
        mail.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name) + " " + version + " 意见反馈");
        context.startActivity(Intent.createChooser(mail, "意见反馈"));
    }
}
