/*
 * Shows the outcome of a payment from the intent extras "status", "orderNo" and "type", then
 * routes its two buttons by that outcome. initEvent reads the extras once, stores status and type
 * in fields, and sets the image, message and next-button text. onClick reads those stored fields
 * later. The return button clears through BaseApplication, broadcasts and closes. The next button
 * either closes this screen for another payment attempt or opens the page chosen by type.
 */
package com.pelmevex.app194772.view.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pelmevex.app194772.R;
import com.pelmevex.app194772.base.BaseActivity;
import com.pelmevex.app194772.base.BaseApplication;

public class AppPayResult extends BaseActivity implements View.OnClickListener {
  @BindView(R.id.iv_pay_img)
  ImageView iv_pay_img;
  @BindView(R.id.tv_activity_title)
  TextView tv_activity_title;
  @BindView(R.id.tv_pay_msg)
  TextView tv_pay_msg;
  @BindView(R.id.btn_pay_return)
  Button btn_pay_return;
  @BindView(R.id.btn_pay_next)
  Button btn_pay_next;
  /**
   * Holds "no" or "yes" when the caller sent a status; any other value shows the layout's defaults
   * and leaves the next button without an action.
   */
  private String status;
  private String orderNo;
  private String type; // 设置查看按钮点击跳转到的页面

  @Override
  protected void initEvent() {
    btn_pay_return.setOnClickListener(this);
    btn_pay_next.setOnClickListener(this);

    Log.e("appPayResult", "-----------------status:"
        + getIntent().getStringExtra("status")
        + "---------type:"
        + getIntent().getStringExtra("type"));
    // Without a status extra the fields stay null, the layout's own image and texts remain, and
    // neither status branch below runs.
    if (getIntent().getStringExtra("status") != null){
      status = getIntent().getStringExtra("status");
      orderNo = getIntent().getStringExtra("orderNo");
      // 未支付
      if (status.equals("no")) {
        btn_pay_next.setText("继续支付");
        iv_pay_img.setImageResource(R.mipmap.iv_pay_no);
        tv_pay_msg.setText("支付失败！");
      } else if (status.equals("yes")) {
        iv_pay_img.setImageResource(R.mipmap.iv_pay_yes);
        tv_pay_msg.setText("支付成功！");
        // type is read only on success, so after a failure it stays null. Values other than the
        // two checked below keep the layout's button text and give the next button no action.
        if (getIntent().getStringExtra("type") != null){
          type = getIntent().getStringExtra("type");
          if (type.equals("jrlmAndsqls")){
            btn_pay_next.setText("查看我的加盟");
          }else if (type.equals("hdbm")){
            btn_pay_next.setText("查看报名活动");
          }
        }
      }
    }
  }

  @Override
  protected int getLayout() {
    return R.layout.activity_app_pay_result;
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {

      case R.id.btn_pay_return:
        // BaseApplication.finishActivity is called only while BaseApplication.list is set.
        if (BaseApplication.list != null){
          BaseApplication.finishActivity();
        }
        // The return button sends this broadcast and finishes whatever the status was, so it works
        // even when no extras arrived.
        Intent intent = new Intent();

        intent.setAction("activity.update.main.select");
        sendBroadcast(intent);
        finish();
        break;
      case R.id.btn_pay_next:
        // On "no", only this screen closes, so the user is back on the previous page to pay again.
        // Without a status, or on "yes" without a type, the button has no action.
        if ("no".equals(status)) {
          finish();
        } else if ("yes".equals(status)) {
          if ("jrlmAndsqls".equals(type)){
            // The same BaseApplication clean-up as the return button runs before the next page is
            // started and this screen closes.
            if (BaseApplication.list != null){
              BaseApplication.finishActivity();
            }
            startActivity(new Intent(this,MyJoinInActivity.class));
            finish();
          }else if ("hdbm".equals(type)){
            if (BaseApplication.list != null){
              BaseApplication.finishActivity();
            }
            startActivity(new Intent(this,MyActivityActivity.class));
            finish();
          }
        }
        break;
    }
  }
}
