/*
 * Shows a four-page swipeable introduction, after which the user continues to the main screen.
 * initEvent fills the page list through initData and only then sets the adapter, because the
 * adapter's count and page lookups read that list. Each page is a separate inflation of the same
 * layout with its own background image. When the adapter creates the last page, it shows a
 * transparent button; tapping it opens MainActivity with the extra firstDialog set to "yes" and
 * finishes this activity.
 */
package com.pelmevex.app194772.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.pelmevex.app194772.R;
import com.pelmevex.app194772.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class YinDaoPagerActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    ViewPager view_page; //声明轮播图
    /**
     * Pages in display order; the adapter's position indexes straight into this list.
     */
    private List<View> tabViews;
    @BindView(R.id.button)
    Button button;


    @Override
    protected int getLayout() {
        return R.layout.activity_yd_pager;
    }


    @Override
    protected void initEvent() {
        // The list must exist before initData adds to it and before the adapter reads its size.
        tabViews = new ArrayList<>();
        initData();
        view_page = (ViewPager) findViewById(R.id.view_pager);
        view_page.setAdapter(new PagerAdapter(){

            @Override
            public int getCount() {
                return tabViews.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(tabViews.get(position));
                // This runs when the ViewPager creates the page, which can happen before that page
                // is actually on screen.
                if (position == tabViews.size() - 1){
                    button.setVisibility(View.VISIBLE);
                    button.setBackgroundColor(Color.TRANSPARENT);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(YinDaoPagerActivity.this, MainActivity.class);
                            intent.putExtra("firstDialog", "yes");
                            startActivity(intent);
                            YinDaoPagerActivity.this.finish();
                        }
                    });
                }
                return tabViews.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the same view instance that instantiateItem added for this position.
                container.removeView(tabViews.get(position));
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as its key, so identity comparison
                // is enough to match them.
                return view == object;
            }
        });

    }


    private void initData() {
        LayoutInflater mLi = LayoutInflater.from(this);
        // Inflated with no parent, so each page is a standalone view that the adapter adds to the
        // container later.
        View view1 = mLi.inflate(R.layout.activity_yd_pager, null);
        view1.setBackgroundResource(R.mipmap.yd1);
        View view2 = mLi.inflate(R.layout.activity_yd_pager, null);
        view2.setBackgroundResource(R.mipmap.yd2);
        View view3 = mLi.inflate(R.layout.activity_yd_pager, null);
        view3.setBackgroundResource(R.mipmap.yd3);
        View view4 = mLi.inflate(R.layout.activity_yd_pager, null);
        view4.setBackgroundResource(R.mipmap.yd4);
        //将view存入到tabviesw中
        tabViews.add(view1);
        tabViews.add(view2);
        tabViews.add(view3);
        tabViews.add(view4);
    }
}
