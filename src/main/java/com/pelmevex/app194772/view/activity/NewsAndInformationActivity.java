/*
 * Screen titled with news that shows a vertical RecyclerView through
 * RvActivityJchgFragmentAdapter. The list handed to the adapter is created empty in initEvent, and
 * nothing in this class adds items. The return area finishes the activity.
 */
package com.pelmevex.app194772.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.pelmevex.app194772.R;
import com.pelmevex.app194772.adapter.RvActivityJchgFragmentAdapter;
import com.pelmevex.app194772.base.BaseActivity;
import com.pelmevex.app194772.model.entity.GgAndZxEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻资讯
 */
public class NewsAndInformationActivity extends BaseActivity implements View.OnClickListener {
    private Handler handler = new Handler();
    @BindView(R.id.type_item_recyclerview)
    RecyclerView type_item_recyclerview;
    @BindView(R.id.type_item_swipfreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;//标题
    @BindView(R.id.rl_app_return)
    RelativeLayout rl_app_return;

    private List<GgAndZxEntity> list;
    LinearLayoutManager layoutManager;

    @Override
    protected int getLayout() {
        return R.layout.activity_alliance_notice;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_app_return:
                finish();
                break;
        }
    }

    @Override
    protected void initEvent() {
        // Created before getData so the adapter receives a non-null list.
        list = new ArrayList<>();
        rl_app_return.setOnClickListener(NewsAndInformationActivity.this);
        tv_activity_title.setText("新闻资讯");
        getData();
    }

    private void getData() {
        RvActivityJchgFragmentAdapter adapter = new RvActivityJchgFragmentAdapter(this, list);
        // The adapter's state is set to 3 before it is attached; what that state shows is decided
        // by the adapter.
        adapter.changeState(3);
        adapter.notifyItemRemoved(adapter.getItemCount());
        // The default LinearLayoutManager lays items out vertically.
        layoutManager = new LinearLayoutManager(this);//初始化布局管理器
        if (type_item_recyclerview != null) {
            type_item_recyclerview.setLayoutManager(layoutManager); //设置管理器
        }
        type_item_recyclerview.setAdapter(adapter);//设置适配器

    }

}
