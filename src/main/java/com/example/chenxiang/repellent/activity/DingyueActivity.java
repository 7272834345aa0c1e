/*
 * Shows the subscription purchase screen and starts payments through the shared AliPayCommonConfig
 * instance. onCreate inflates the layout, binds views in initView, then makes this activity the
 * click listener for five views, so initView has to run first. The header shows the expiry date
 * when the product is already valid, and a discount prompt otherwise. Each plan button passes its
 * plan key and the shared payCallBack to pay.
 */
package com.example.chenxiang.repellent.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.chenxiang.repellent.R;
import com.lafonapps.alipaycommon.base.AliPayCommonConfig;
import com.lafonapps.alipaycommon.base.PayCallBack;

/**
 * <p>
 * 功能描述:订阅页面
 */

@SuppressLint("Registered")
public class DingyueActivity extends AppCompatActivity implements View.OnClickListener{

    LinearLayout dingyueshuoming;
    ImageButton iv_back;
    TextView oneYear_pay,threeMonth_pay,oneMonth_pay,shijianduan;
    /**
     * Shared by all three plans. On success it shows a toast, returns RESULT_OK and closes the
     * screen; on failure it only shows a toast and leaves the screen open for another attempt.
     */
    private PayCallBack payCallBack = new PayCallBack() {
        @Override
        public void paySuccess() {
            //支付成功处理逻辑

            Toast.makeText(DingyueActivity.this, "购买成功", Toast.LENGTH_SHORT).show();

            // Set before finish so that the activity that launched this one receives RESULT_OK.
            setResult(RESULT_OK);
            finish();
        }

        @Override
        public void payFailure(String errorCode) {
            //支付失败处理逻辑

            Toast.makeText(DingyueActivity.this, "购买失败", Toast.LENGTH_SHORT).show();
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_dingyue);

        initView();
        setOnClick();

        // Checked once at creation; the header is not updated again while the screen stays open.
        if (AliPayCommonConfig.sharedCommonConfig.getProductIsValid(this)) {

            shijianduan.setText("订阅有效期："+AliPayCommonConfig.sharedCommonConfig.getDeadTime(this));

        }else {
            shijianduan.setText("VIP限时降价：订阅提供以下时间段");

        }

    }

    private void setOnClick() {

        dingyueshuoming.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        oneYear_pay.setOnClickListener(this);
        threeMonth_pay.setOnClickListener(this);
        oneMonth_pay.setOnClickListener(this);
    }

    private void initView() {

        dingyueshuoming=findViewById(R.id.dingyueshuoming);
        iv_back=findViewById(R.id.iv_back);
        oneYear_pay=findViewById(R.id.oneYear_pay);
        threeMonth_pay=findViewById(R.id.threeMonth_pay);
        oneMonth_pay=findViewById(R.id.oneMonth_pay);
        shijianduan=findViewById(R.id.shijianduan);

    }

    @Override
    public void onClick(View v) {

        // Ids not listed below are ignored; the three pay cases differ only in the plan key
        // string.
        switch (v.getId()){

            case R.id.iv_back:
                finish();
                break;

            case R.id.dingyueshuoming:
                // Opens the explanation screen on top; this screen stays in the back stack beneath
                // it.
                startActivity(new Intent(this, DingYueShuoMingActivity.class));
                break;

            case R.id.oneMonth_pay:
                AliPayCommonConfig.sharedCommonConfig.pay("oneMonth", this, payCallBack);
                break;

            case R.id.threeMonth_pay:
                AliPayCommonConfig.sharedCommonConfig.pay("threeMonth", this, payCallBack);
                break;

            case R.id.oneYear_pay:
                AliPayCommonConfig.sharedCommonConfig.pay("oneYear", this, payCallBack);
                break;
        }
    }
}
