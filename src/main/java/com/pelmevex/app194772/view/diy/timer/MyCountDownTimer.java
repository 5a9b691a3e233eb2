/*
 * Runs a countdown on a send-code TextView. Each tick makes it unclickable, grey and labelled with
 * the remaining seconds. On finish it gets back its get-code label and color and becomes clickable
 * again.
 */
package com.pelmevex.app194772.view.diy.timer;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

public class MyCountDownTimer extends CountDownTimer {
    private TextView tv_activity_up_login_djs;

    public MyCountDownTimer(long millisInFuture, long countDownInterval,TextView tv_activity_up_login_djs) {
        super(millisInFuture, countDownInterval);
        this.tv_activity_up_login_djs=tv_activity_up_login_djs;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        tv_activity_up_login_djs.setClickable(false);
        // Integer division truncates, so 59,500 ms remaining shows 59.
        tv_activity_up_login_djs.setText("重新发送(" + millisUntilFinished / 1000+")");
        tv_activity_up_login_djs.setTextColor(Color.parseColor("#cccccc"));
    }

    @Override
    public void onFinish() {
        tv_activity_up_login_djs.setText("获取验证码");
        tv_activity_up_login_djs.setClickable(true);
        tv_activity_up_login_djs.setTextColor(Color.parseColor("#3C915C"));
    }
}
