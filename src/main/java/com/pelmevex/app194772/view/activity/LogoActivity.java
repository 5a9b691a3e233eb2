/*
 * Acts as the splash screen and decides where the app goes first. On a fresh install it shows a
 * non-cancelable privacy dialog: agreeing records that choice and continues, and refusing finishes
 * the activity and exits the process. After that, firstloadjudge sends the user either to the
 * guide pages (once, on the first run) or to MainActivity. It waits 1000 ms before starting the
 * next screen and then finishes this one 750 ms later. Both flags live in the "check" preferences
 * file, and the links in the dialog open WebViewActivity with the policy pages.
 */
package com.pelmevex.app194772.view.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevex.app194772.R;
import com.pelmevex.app194772.api.Constants;
import com.pelmevex.app194772.base.BaseActivity;
import com.pelmevex.app194772.model.entity.UpdateInfoEntity;
import com.pelmevex.app194772.util.RichTextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 欢迎页
 */
public class LogoActivity extends BaseActivity {

    /**
     * 数据存储
     */
    private SharedPreferences sharepreferences;
    /**
     * Editor on the "check" file, used by firstloadjudge to record that the guide has been shown.
     */
    private SharedPreferences.Editor editor;

    private SharedPreferences sharepreferences1;
    /**
     * Also taken from sharepreferences, so fristloadone written through it lands in the same
     * "check" file that is read in initEvent.
     */
    private SharedPreferences.Editor editor1;

    private UpdateInfoEntity updateAppEntity;
    /**
     * One shared intent for both policy links; each link tap overwrites its extras before starting
     * it.
     */
    private Intent intentZx;

    @Override
    protected int getLayout() {
        return R.layout.activity_logo;
    }

    @Override
    protected void initEvent() {
        intentZx =  new Intent(LogoActivity.this, WebViewActivity.class);
        // The flags fristloadone (privacy dialog) and fristload (guide
        // pages) are read from this "check" file. Both default to true, so a fresh install shows
        // the dialog first and then the guide.
        sharepreferences =getSharedPreferences("check", MODE_PRIVATE);

        editor=sharepreferences.edit();

        sharepreferences1 =getSharedPreferences("FirstOne", MODE_PRIVATE);

        editor1=sharepreferences.edit();
        if(sharepreferences.getBoolean("fristloadone", true)){
            showDialogPhone();
        }else{
            Intent intent = new Intent(LogoActivity.this, YinDaoPagerActivity.class);
            Intent mainIntent = new Intent(LogoActivity.this, MainActivity.class);
            // The main screen always receives id "codeUpdate", on both the direct path and the
            // post-dialog path.
            mainIntent.putExtra("id", "codeUpdate");
            firstloadjudge(new Timer(), intent, mainIntent);
        }
    }

    /**
     * The flag is written false and committed as soon as the guide is scheduled, before it
     * appears. If the process dies during the 1000 ms delay, the guide is still not shown again.
     */
    public void firstloadjudge(Timer timer, Intent intent, Intent ittomain) {
        if (sharepreferences.getBoolean("fristload", true)) { // 第一次进入 展示引导页
            delaytowel(timer, intent);
            editor.putBoolean("fristload", false);
            editor.commit();
        } else { // 直接进入主页
            delaytomain(timer, ittomain);
        }
    }

    /**
     * The task runs on the Timer's background thread. The guide starts at 1000 ms, and this
     * activity finishes 750 ms later, about 1750 ms after the call.
     */
    public void delaytowel(Timer timer, final Intent it) {
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                startActivity(it);
                // Each timer runs one task and is then cancelled, so its thread ends.
                timer.cancel();
                Timer finishTimer = new Timer();
                finishTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        finish();
                        finishTimer.cancel();
                    }
                }, 750);
            }
        }, 1000);
    }

    /**
     * Same timing as delaytowel: MainActivity starts after 1000 ms and this screen finishes 750 ms
     * after that.
     */
    public void delaytomain(Timer timer, final Intent ittomain) {
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                startActivity(ittomain);
                // Each timer runs one task and is then cancelled, so its thread ends.
                timer.cancel();
                Timer finishTimer = new Timer();
                finishTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        finish();
                        finishTimer.cancel();
                    }
                }, 750);
            }
        }, 1000);
    }


    // 隐私协议
    public  void showDialogPhone() {
        // Not cancelable, so the user can leave only through one of the two buttons.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.DialogTheme);
        View view = View.inflate(mContext, R.layout.dialog_first_ys, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        TextView tvContent = (TextView) view.findViewById(R.id.tv_dialog_first_ys_text_1);
        Button button = (Button) view.findViewById(R.id.btn_dialog_first_know);
        Button button1 = (Button) view.findViewById(R.id.btn_dialog_first_jj);
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        // The phrase list, colour map and listener map all use the same two phrase strings, and
        // both phrases appear word for word in the sentence below.
        List<String> list=new ArrayList<String>();
        list.add("《隐私政策》");
        list.add("《软件许可及服务协议》");
        Map<String, Integer> map = new HashMap<String, Integer>();
        map.put("《隐私政策》", getResources().getColor(R.color.app_theme));
        map.put("《软件许可及服务协议》", getResources().getColor(R.color.app_theme));
        Map<String, View.OnClickListener> map1=new HashMap<String, View.OnClickListener>();
        map1.put("《隐私政策》", ysClickListener);
        map1.put("《软件许可及服务协议》",ysClickListener2);
        tvContent.setText(RichTextUtil.getColorString("亲爱的用户，首先感谢您选择并使用示例应用，为了更好的保护您的个人信息安全，我们将通过《隐私政策》和《软件许可及服务协议》帮助您了解我们收集、使用、存储和共享个人信息的情况。示例应用将严格保护您的个人信息，确保信息安全。", list,
                map, map1));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Agreeing clears fristloadone and then continues through the same guide-or-main
                // decision as a later launch.
                editor1.putBoolean("fristloadone", false);
                editor1.commit();
                Intent intent = new Intent(LogoActivity.this, YinDaoPagerActivity.class);
                Intent mainIntent = new Intent(LogoActivity.this, MainActivity.class);
                mainIntent.putExtra("id", "codeUpdate");
                Timer timer = new Timer();
                LogoActivity.this.firstloadjudge(timer, intent, mainIntent);
                dialog.dismiss();
            }
        });
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refusing keeps fristloadone true, so the dialog shows again next launch.
                // System.exit(0) then ends the whole process.
                editor1.putBoolean("fristloadone", true);
                editor1.commit();
                finish();
                System.exit(0);
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }
    /**
     * 隐私条款
     */
    private View.OnClickListener ysClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Sets only the URL and title; unlike the agreement listener in LoginActivity, it adds
            // no isShare extra.
            intentZx.putExtra("baseUrl", Constants.H5_FIRST_YS);
            intentZx.putExtra("title", "隐私协议");
            startActivity(intentZx);
        }
    };
    private View.OnClickListener ysClickListener2 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            intentZx.putExtra("baseUrl", Constants.H5_FIRST_FW);
            intentZx.putExtra("title", "软件许可及 服务协议");
            startActivity(intentZx);
        }
    };

    /**
     * Shows a non-cancelable dialog: the close area only dismisses it, while the button opens
     * JoinTheAllianceActivity and then dismisses it.
     */
    public void showDialogPhone2() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.DialogTheme);
        View view = View.inflate(mContext, R.layout.dialog_first_jr, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        Button button = (Button) view.findViewById(R.id.btn_dialog_first_know);
        RelativeLayout rlClose=(RelativeLayout) view.findViewById(R.id.rl_jr_close);
        rlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(LogoActivity.this,JoinTheAllianceActivity.class);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }
}
