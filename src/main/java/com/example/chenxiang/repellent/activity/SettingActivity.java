/*
 * Settings screen with two switches backed by RepellentMode, plus taps that open a dialog, the
 * subscription screen, a questionnaire or an email. onCreate sets each switch from RepellentMode,
 * where 1 means on and any other value means off, and onCheckedChanged writes 1 or 2 back through
 * the same singleton. Taps go through sheOnClick, and switch changes go through onCheckedChanged.
 * The banner is hidden once for users whose subscription is valid.
 */
package com.example.chenxiang.repellent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.example.chenxiang.repellent.R;
import com.example.chenxiang.repellent.dialog.RegisterDialog;
import com.example.chenxiang.repellent.model.RepellentMode;
import com.example.chenxiang.repellent.utils.SendMailUtility;
import com.lafonapps.alipaycommon.base.AliPayCommonConfig;
import com.lafonapps.common.base.BaseActivity;
import com.lafonapps.common.feedback.activity.WenJuanActivity;
import com.lafonapps.common.rate.AppRateButton;
import com.suke.widget.SwitchButton;

/**
 * <p>
 * 功能描述:设置界面
 */

public class SettingActivity extends BaseActivity implements SwitchButton.OnCheckedChangeListener {

    private SwitchButton sbShare;
    private SwitchButton houshare;
    private LinearLayout bannerContainer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.setting_main);
        sbShare = findViewById(R.id.sb_share);
        sbShare.setOnCheckedChangeListener(this);
        houshare = findViewById(R.id.hou_share);
        houshare.setOnCheckedChangeListener(this);
        // Only the value 1 turns the switch on; 2 or any other value leaves it off.
        if (RepellentMode.repellentMode.huoMode() == 1) {//防蚊模式1开启 2关闭
            sbShare.setChecked(true);
        } else {
            sbShare.setChecked(false);
        }
        if (RepellentMode.repellentMode.huoTurnBackground() == 1) {//后台防蚊 1开启  2关闭
            houshare.setChecked(true);
        } else {
            houshare.setChecked(false);
        }

        AppRateButton rate_iv = findViewById(R.id.rate_iv);
        rate_iv.setAttachedActivity(this);

    }

    /**
     * 点击事件
     *
     * @param view
     */
    public void sheOnClick(View view) {
        switch (view.getId()) {
            case R.id.shefan:
                // Returns result code 8 together with the intent that started this screen, then
                // closes it.
                setResult(8, getIntent());
                this.finish();
                break;

            case R.id.qu_wen:
                // Creates a new dialog on each tap.
                new RegisterDialog(this).show();
                break;

            case R.id.gounai:
                startActivity(new Intent(this, DingyueActivity.class));
                break;

                //问卷调查
                case R.id.wenjuan:

                    presentQuestionnaire();
                    break;

            case R.id.yijian:
                onClickYiJianFanKui(view);
                break;
        }

    }

    /**
     * Maps the checked state to RepellentMode's encoding, 1 for on and 2 for off, the same values
     * onCreate reads back. Switches other than these two are ignored.
     */
    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        switch (view.getId()) {
            case R.id.sb_share:
                if (isChecked) {
                    Log.d("TAG", "onCheckedChanged: " + isChecked);
                    RepellentMode.repellentMode.mode(1);
                } else {
                    Log.d("TAG", "onCheckedChanged: " + isChecked);
                    RepellentMode.repellentMode.mode(2);
                }
                break;
            case R.id.hou_share:
                if (isChecked) {
                    RepellentMode.repellentMode.turnBackground(1);
                } else {
                    RepellentMode.repellentMode.turnBackground(2);
                }
                break;
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }


    private void presentQuestionnaire(){

        // The questionnaire opens only when isCurrentVersionQuestionnaire returns false; otherwise
        // the tap does nothing.
        if (!WenJuanActivity.isCurrentVersionQuestionnaire(this)) {

            String url = "https://www.wenjuan.in/s/v6z6nul/";

            WenJuanActivity.present(this, url);
        }

    }

    public void onClickYiJianFanKui(View view) {

        // Hands the whole task to the SendMailUtility instance obtained with this activity as
        // context.
        SendMailUtility.getInstance(this).sendEmail();

    }

    /**
     * Same cached lookup as the fluorescence screen, but using maker_banner_a. The subscription
     * check runs only on the first call, so a later purchase does not hide a banner that was
     * already fetched.
     */
    @Override
    protected ViewGroup getBannerViewContainer() {
        if (bannerContainer == null) {

            bannerContainer = findViewById(R.id.maker_banner_a);

            if (AliPayCommonConfig.sharedCommonConfig.getProductIsValid(this)) {
                bannerContainer.setVisibility(View.GONE);
            }
        }
        return bannerContainer;
    }
}
