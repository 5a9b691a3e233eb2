/*
 * Drives an application form for joining: it prefills the member's details, lets the user pick a
 * category, a level and a branch from bottom popups, shows the fee for the chosen category and
 * level, and submits an order that leads on to a payment screen. initEvent asks the presenter for
 * member info and dropdown data, and the answers come back through response, keyed by request
 * code, which fills the fields and builds the three popups. Picking a category enables the level
 * picker and clears any earlier level and fee. Picking a level asks the presenter for the fee,
 * whose answer sets feeId. Commit checks the required fields, then passes every choice to
 * createOrder, and the returned order number opens GoPayActivity.
 */
package com.pelmevex.app194772.view.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pelmevex.app194772.R;
import com.pelmevex.app194772.adapter.FzjgAdapter;
import com.pelmevex.app194772.adapter.FzjgAdapter2;
import com.pelmevex.app194772.adapter.LbAdapter;
import com.pelmevex.app194772.adapter.LxAdapter;
import com.pelmevex.app194772.api.Constants;
import com.pelmevex.app194772.base.BaseActivity;
import com.pelmevex.app194772.base.BaseApplication;
import com.pelmevex.app194772.model.entity.OrderPriceEntity;
import com.pelmevex.app194772.model.entity.UserEntity;
import com.pelmevex.app194772.model.entity.XiaLaEntity;
import com.pelmevex.app194772.presenter.impl.JoinTheAllianceAPresenterImpl;
import com.pelmevex.app194772.presenter.inter.IJoinTheAllianceAPresenter;
import com.pelmevex.app194772.util.ToastUtils;
import com.pelmevex.app194772.util.Tool;
import com.pelmevex.app194772.view.diy.dialog.AppDialog;
import com.pelmevex.app194772.view.diy.popup.CommonPopupWindow;
import com.pelmevex.app194772.view.inter.IJoinTheAllianceAView;

import java.util.ArrayList;
import java.util.List;

/**
 * 加入中经汇
 */

public class JoinTheAllianceActivity extends BaseActivity implements View.OnClickListener, IJoinTheAllianceAView {


    @BindView(R.id.rl_app_return)
    RelativeLayout rl_app_return;
    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;
    @BindView(R.id.tv_activity_right_text)
    TextView tv_activity_right_text;
    @BindView(R.id.et_activity_join_the_alliance_name)
    EditText et_activity_join_the_alliance_name;
    @BindView(R.id.et_activity_join_the_alliance_szgs)
    EditText et_activity_join_the_alliance_szgs;
    @BindView(R.id.et_activity_join_the_alliance_zw)
    EditText et_activity_join_the_alliance_zw;
    @BindView(R.id.tv_activity_join_the_alliance_phone)
    TextView tv_activity_join_the_alliance_phone;
    @BindView(R.id.tv_activity_join_the_alliance_fzjg)
    TextView tv_activity_join_the_alliance_fzjg;
    @BindView(R.id.tv_activity_join_the_alliance_lx)
    TextView tv_activity_join_the_alliance_lx;
    @BindView(R.id.tv_activity_join_the_alliance_lb)
    TextView tv_activity_join_the_alliance_lb;
    @BindView(R.id.tv_activity_release_brand_ll_hf)
    TextView tv_activity_release_brand_ll_hf;

    @BindView(R.id.ll_activity_join_the_alliance_fzjg)
    LinearLayout ll_activity_join_the_alliance_fzjg;
    @BindView(R.id.ll_activity_join_the_alliance_lx)
    LinearLayout ll_activity_join_the_alliance_lx;
    @BindView(R.id.ll_activity_join_the_alliance_lb)
    LinearLayout ll_activity_join_the_alliance_lb;
    @BindView(R.id.btn_join_the_alliance_commit)
    Button btn_join_the_alliance_commit;
    @BindView(R.id.activity_popup)
    View activityPopup;

    AlertDialog dialogCancel;
    /**
     * Each CommonPopupWindow is built in response case 2. The matching PopupWindow is fetched from
     * it each time its picker opens, so that the item handlers can dismiss it.
     */
    CommonPopupWindow window_fzjg;
    PopupWindow win_fzjg;
    CommonPopupWindow window_lx;
    PopupWindow win_lx;
    CommonPopupWindow window_lb;
    PopupWindow win_lb;
    /**
     * Adapters are kept as fields so the item-click handlers can mark the checked row.
     * fzjgAdapter2 is replaced whenever another organization is tapped.
     */
    FzjgAdapter fzjgAdapter;
    FzjgAdapter2 fzjgAdapter2;
    LxAdapter lxAdapter;
    LbAdapter lbAdapter;
    ListView lv_double_list_1;
    ListView lv_double_list_2;
    ListView lv_one_list_lx;
    ListView lv_one_list_lb;

    /**
     * Area list of the organization last tapped in the left list of the branch popup. The replaced
     * right-list handler reads from it.
     */
    List<XiaLaEntity.OrganizationListBean.AreaListBean> dataBeanList;

    private IJoinTheAllianceAPresenter mIJoinTheAllianceAPresenter;

    /**
     * Stays empty until a branch is picked, and commit does not require it. It then holds
     * "organizationId,areaId".
     */
    private String lmjgAndfzStr = "";//联盟机构编号,分支机构编号

    /**
     * Filled only by initListBind and never cleared, so each call appends to what earlier calls
     * added.
     */
    List<XiaLaEntity.CategoryBean> gerenList = new ArrayList<>(); //类别

    /**
     * Both stay empty until picked. A category pick resets typeValue, so a level has to be chosen
     * again after every category change.
     */
    String typeValue = ""; //等级编码
    String categoryValue = ""; //类型编号

    /**
     * Set to true by the first category pick and never reset. It gates the level popup in onClick.
     */
    public boolean btnFlag = false;

    /**
     * Set from the fee answer in response case 3 and cleared on a category change. Commit does not
     * check it, so it can be sent empty.
     */
    String feeId="";//ID编号
    /**
     * Passed unchanged to every createOrder call.
     */
    String orderSource="1";
    UserEntity.MemberInfoBean memberInfoBean;//会员信息
    OrderPriceEntity orderPriceEntity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_join_the_alliance;
    }

    @Override
    protected void initEvent() {
        rl_app_return.setOnClickListener(this);
        // The presenter must exist before the requests below and before any click handler uses it.
        // Both of those depend on initEvent having run.
        mIJoinTheAllianceAPresenter = new JoinTheAllianceAPresenterImpl(this);
        ll_activity_join_the_alliance_fzjg.setOnClickListener(this);
        ll_activity_join_the_alliance_lx.setOnClickListener(this);
        ll_activity_join_the_alliance_lb.setOnClickListener(this);
        btn_join_the_alliance_commit.setOnClickListener(this);
        tv_activity_right_text.setOnClickListener(this);

        tv_activity_title.setText("加入中经汇");
        tv_activity_right_text.setText("会费标准");
        // Hidden here, so the tv_activity_right_text branch in onClick runs only once this view is
        // made visible.
        tv_activity_right_text.setVisibility(View.GONE);
        // Both calls return their results through response(). Until the dropdown answer arrives,
        // the three pickers have no popup to show.
        mIJoinTheAllianceAPresenter.getMemberInfo();
        mIJoinTheAllianceAPresenter.selectType();
    }

    @Override
    public <T> T request(int requestCode) {
        // Returns null for every request code.
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_app_return:
                final AppDialog dialog = new AppDialog(JoinTheAllianceActivity.this, "确定要取消加入中经汇操作吗？",
                        "", "取消", "确认");
                // With back and outside touches disabled, the dialog closes only through one of
                // its two callbacks.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                // This callback only closes the dialog and keeps the form. The one below also
                // finishes the activity.
                dialog.setOnItemChrldListner(new AppDialog.OnItemChrldListner() {
                    @Override
                    public void onCall() {
                        dialog.dismiss();
                    }
                });
                dialog.setOnItemChrldPhoneListner(new AppDialog.OnItemChrldPhoneListner() {
                    @Override
                    public void onCall() {
                        dialog.dismiss();
                        finish();
                    }
                });
                dialog.show();
                break;
            case R.id.ll_activity_join_the_alliance_fzjg:
                openPopupWindowLxrTzqy1(v);
                break;
            case R.id.ll_activity_join_the_alliance_lx:
                // A level can be chosen only after a category, because the fee request uses both
                // values.
                if (btnFlag) {
                    openPopupWindowLx();
                } else {
                    ToastUtils.showShort(this, "请先选择类别");
                }
                break;
            case R.id.ll_activity_join_the_alliance_lb:
                openPopupWindowLb();
                break;
            case R.id.btn_join_the_alliance_commit:
                // Fields are checked in a fixed order: category, level, name, company. The first
                // empty one shows a toast and stops the submit. Position, branch and fee id are
                // not checked.
                if(TextUtils.isEmpty(categoryValue)){
                    ToastUtils.showShort(JoinTheAllianceActivity.this,"请选择类别");
                    return;
                }
                if(TextUtils.isEmpty(typeValue)){
                    ToastUtils.showShort(JoinTheAllianceActivity.this,"请选择级别");
                    return;
                }
                if(TextUtils.isEmpty(et_activity_join_the_alliance_name.getText().toString())){
                    ToastUtils.showShort(JoinTheAllianceActivity.this,"请输入真实姓名");
                    return;
                }
                if(TextUtils.isEmpty(et_activity_join_the_alliance_szgs.getText().toString())){
                    ToastUtils.showShort(JoinTheAllianceActivity.this,"请输入所在公司");
                    return;
                }
                // Sends the trimmed-free raw texts, the branch pair string, both codes, feeId and
                // orderSource. The resulting order number arrives as response case 4.
                mIJoinTheAllianceAPresenter.createOrder(et_activity_join_the_alliance_name.getText().toString(),
                        et_activity_join_the_alliance_szgs.getText().toString(),et_activity_join_the_alliance_zw.getText().toString(),
                        lmjgAndfzStr,typeValue,categoryValue,feeId,orderSource);
                break;
            case R.id.tv_activity_right_text:
                // Opens the fee standard page in WebViewActivity, with sharing turned off through
                // the showShare extra.
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("baseUrl", Constants.HFBZ_URL);
                intent.putExtra("title", "会费标准");
                intent.putExtra("showShare","no");
                startActivity(intent);
                break;
        }
    }

    // 初始化(分支机构)
    private void initPopupWindowFzjg(final XiaLaEntity  bean) {
        // The popup is half the display height. For example, a 1920-pixel-high screen gives a
        // 960-pixel popup.
        final DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        final int height = dm.heightPixels;
        window_fzjg = new CommonPopupWindow(this, R.layout.popup_double_list, ViewGroup.LayoutParams.MATCH_PARENT, (int) (height * 0.5)) {
            @Override
            protected void initView() {
                View view = getContentView();
                lv_double_list_1 = (ListView) view.findViewById(R.id.lv_double_list_1);
                lv_double_list_2 = (ListView) view.findViewById(R.id.lv_double_list_2);
                // Needs a non-empty organization list whose runtime type is ArrayList. The cast
                // and the get(0) below would throw otherwise.
                fzjgAdapter = new FzjgAdapter((ArrayList<XiaLaEntity.OrganizationListBean>) bean.getOrganizationList(), JoinTheAllianceActivity.this);
                lv_double_list_1.setAdapter(fzjgAdapter);
                //默认显示第一项的分支机构
                fzjgAdapter2 = new FzjgAdapter2((ArrayList<XiaLaEntity.OrganizationListBean.AreaListBean>) bean.getOrganizationList().get(0).getAreaList(), JoinTheAllianceActivity.this);
                lv_double_list_2.setAdapter(fzjgAdapter2);
            }

            @Override
            protected void initEvent() {
                // Until an organization is tapped, the right list shows organization 0's areas, so
                // this handler resolves the tapped row in that list and marks organization 0 as
                // checked.
                lv_double_list_2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        tv_activity_join_the_alliance_fzjg.setText(bean.getOrganizationList().get(0).getAreaList().get(position).getCommittee_name());
                        fzjgAdapter.setCheckItem(0);
                        fzjgAdapter2.setCheckItem(position);
                        // For example, organization_id 12 and area id 5 give "12,5".
                        lmjgAndfzStr=bean.getOrganizationList().get(0).getAreaList().get(position).getOrganization_id()+","+bean.getOrganizationList().get(0).getAreaList().get(position).getId();
                        win_fzjg.dismiss();
                    }
                });
                // Tapping an organization swaps in a new right-hand adapter and rebinds the
                // right-list handler. Area taps then resolve against dataBeanList instead of
                // organization 0.
                lv_double_list_1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        fzjgAdapter.setCheckItem(position);
                        fzjgAdapter2 = new FzjgAdapter2((ArrayList<XiaLaEntity.OrganizationListBean.AreaListBean>) bean.getOrganizationList().get(position).getAreaList(), JoinTheAllianceActivity.this);
                        lv_double_list_2.setAdapter(fzjgAdapter2);
                        dataBeanList = bean.getOrganizationList().get(position).getAreaList();
                        lv_double_list_2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                fzjgAdapter2.setCheckItem(position);
                                tv_activity_join_the_alliance_fzjg.setText(dataBeanList.get(position).getCommittee_name());
                                lmjgAndfzStr=dataBeanList.get(position).getOrganization_id()+","+dataBeanList.get(position).getId();
                                win_fzjg.dismiss();
                            }
                        });
                    }
                });
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                // Undoes the dimming applied when the popup opened: alpha goes back to 1 and
                // FLAG_DIM_BEHIND is cleared. This happens however the popup is closed.
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = JoinTheAllianceActivity.this.getWindow().getAttributes();
                        lp.alpha = 1f;
                        JoinTheAllianceActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        JoinTheAllianceActivity.this.getWindow().setAttributes(lp);
                    }
                });
            }
        };
    }

    /**
     * 分支机构
     */
    private void openPopupWindowLxrTzqy1(View v) {
        // window_fzjg is set only after the requestCode 2 response; until then the tap does
        // nothing. The animation style is set before showing so that this showing uses it.
        if (window_fzjg == null) {
            return;
        }
        Tool.hideKeyboard(this);
        win_fzjg = window_fzjg.getPopupWindow();
        win_fzjg.setAnimationStyle(R.style.animTranslate);
        window_fzjg.showAtLocation(activityPopup, Gravity.BOTTOM, 0, 0);
        // Dims the activity to 30% alpha behind the popup. The dismiss listener set in initWindow
        // restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * 级别
     */
    private void openPopupWindowLx() {
        Tool.hideKeyboard(this);
        // There is no null check here, but this runs only when btnFlag is true. That needs a
        // category tap, and the category popup exists only after response case 2 has already built
        // window_lx.
        win_lx = window_lx.getPopupWindow();
        win_lx.setAnimationStyle(R.style.animTranslate);
        window_lx.showAtLocation(activityPopup, Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);

    }

    /**
     * 类别
     */
    private void openPopupWindowLb() {
        // window_lb is the instance built last, from gerenList in initListBind. Before the
        // requestCode 2 response it is null and the tap does nothing.
        if (window_lb == null) {
            return;
        }
        Tool.hideKeyboard(this);
        win_lb = window_lb.getPopupWindow();
        win_lb.setAnimationStyle(R.style.animTranslate);
        window_lb.showAtLocation(activityPopup, Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    @Override
    public <T> void response(T data, int requestCode) {
        // Each case casts data to the type that its request returns. A wrong pairing would throw
        // ClassCastException.
        switch (requestCode) {
            case 1:
                //获取会员信息
                memberInfoBean = (UserEntity.MemberInfoBean) data;
                // Prefills the form from the member record.
                initDataViewBind(memberInfoBean);
                break;
            case 2:
                // 获取下拉列表
                XiaLaEntity xiaLaEntity = (XiaLaEntity) data;
                // The three pickers are built only here, from the requestCode 2 response. Until it
                // arrives, window_fzjg, window_lx and window_lb stay null, and their taps open
                // nothing.
                initPopupWindowFzjg(xiaLaEntity);
                // Builds the level popup first. The category popup built on the next line is then
                // replaced by the one initListBind builds from gerenList.
                initPopupWindowLx(xiaLaEntity.getType());
                initPopupWindowLb(xiaLaEntity.getCategory());
                initListBind(xiaLaEntity);

                break;
            case 3:
                //获取订单费用
                orderPriceEntity=(OrderPriceEntity)data;
                // This id is sent with createOrder, so it always belongs to the latest fee answer.
                feeId=orderPriceEntity.getOrderFee().getId();//编号ID
                // Shows the fee per year with the service name. For example, fee 300 and service
                // name X display as "300元/年(X)".
                tv_activity_release_brand_ll_hf.setText(orderPriceEntity.getOrderFee().getFee()+"元/"+"年("+orderPriceEntity.getOrderFee().getService_name()+")");

                break;
            case 4:
                //生成中经汇订单
                String orderNo=(String)data;
                // Hands the new order number to the payment screen. The xxPay and type extras are
                // fixed values for this flow.
                Intent intent = new Intent(JoinTheAllianceActivity.this, GoPayActivity.class);
                intent.putExtra("orderNo",orderNo);
                intent.putExtra("xxPay","yes");
                intent.putExtra("type", "jrlmAndsqls");
                JoinTheAllianceActivity.this.startActivity(intent);
                BaseApplication.addActivity(JoinTheAllianceActivity.this);
                break;
            case 102:
                // Case 102 carries a message string, which is shown as a toast.
                ToastUtils.showShort(this,(String)data);
                break;
        }
    }

    private void initListBind(XiaLaEntity xiaLaEntity){
        //类别
        gerenList.addAll(xiaLaEntity.getCategory());
        initPopupWindowLb(gerenList);
    }

    //初始化级别
    private void initPopupWindowLx(final List<XiaLaEntity.TypeBean> type) {
        final DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        final int height = dm.heightPixels;
        // The list popup wraps its content height, unlike the half-screen branch popup.
        window_lx = new CommonPopupWindow(this, R.layout.popup_one_list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            protected void initView() {
                View view = getContentView();
                // The one-list layout reuses the id lv_double_list_1 for its single list.
                lv_one_list_lx = (ListView) view.findViewById(R.id.lv_double_list_1);
                lxAdapter = new LxAdapter((ArrayList<XiaLaEntity.TypeBean>) type, JoinTheAllianceActivity.this);
                lv_one_list_lx.setAdapter(lxAdapter);
            }

            @Override
            protected void initEvent() {
                lv_one_list_lx.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        lxAdapter.setCheckItem(position);
                        // Stores the level code and shows its name. The fee lookup below pairs
                        // this code with the category chosen earlier.
                        typeValue=type.get(position).getD_value();
                        tv_activity_join_the_alliance_lx.setText(type.get(position).getD_name());
                        Log.e("value","--------------type:"+typeValue+"-----category:"+categoryValue);
                        // categoryValue is non-empty here, because this popup opens only after a
                        // category pick. The fee answer comes back as response case 3.
                        mIJoinTheAllianceAPresenter.selectOrderFee(typeValue,categoryValue);//级别获取费用回调
                        win_lx.dismiss();
                    }
                });
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = JoinTheAllianceActivity.this.getWindow().getAttributes();
                        lp.alpha = 1f;
                        JoinTheAllianceActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        JoinTheAllianceActivity.this.getWindow().setAttributes(lp);
                    }
                });
            }
        };

    }

    //初始化类别
    private void initPopupWindowLb(final List<XiaLaEntity.CategoryBean> allList) {
        final DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        final int height = dm.heightPixels;
        window_lb = new CommonPopupWindow(this, R.layout.popup_one_list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            protected void initView() {
                View view = getContentView();
                lv_one_list_lb = (ListView) view.findViewById(R.id.lv_double_list_1);
                lbAdapter = new LbAdapter((ArrayList<XiaLaEntity.CategoryBean>) allList, JoinTheAllianceActivity.this);
                lv_one_list_lb.setAdapter(lbAdapter);
            }

            @Override
            protected void initEvent() {
                lv_one_list_lb.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Enables the level picker for every later tap, whether or not the
                        // category changes.
                        btnFlag = true;
                        lbAdapter.setCheckItem(position);
                        categoryValue=allList.get(position).getD_value();
                        tv_activity_join_the_alliance_lb.setText(allList.get(position).getD_name());
                        // The fee depends on both category and level, so a new category clears the
                        // level, fee id, fee text and level label. That forces a new level pick
                        // and a new fee lookup.
                        typeValue="";
                        feeId="";
                        tv_activity_release_brand_ll_hf.setText("");
                        tv_activity_join_the_alliance_lx.setText("请选择级别");
                        win_lb.dismiss();
                    }
                });
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = JoinTheAllianceActivity.this.getWindow().getAttributes();
                        lp.alpha = 1f;
                        JoinTheAllianceActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        JoinTheAllianceActivity.this.getWindow().setAttributes(lp);
                    }
                });
            }
        };

    }

    private void initDataViewBind(UserEntity.MemberInfoBean data){
        // Only non-empty values are written, so a blank member field leaves whatever is already in
        // the input.
        if(!TextUtils.isEmpty(data.getName())){
            et_activity_join_the_alliance_name.setText(data.getName());
        }
        if(!TextUtils.isEmpty(data.getCompany())){
            et_activity_join_the_alliance_szgs.setText(data.getCompany());
        }
        if(!TextUtils.isEmpty(data.getPosition())){
            et_activity_join_the_alliance_zw.setText(data.getPosition());
        }

        // The phone is shown in a TextView, not an input, and is set even when empty.
        tv_activity_join_the_alliance_phone.setText(data.getPhone());
    }
}
