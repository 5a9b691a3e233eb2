/*
 * Shows a list of image URLs as a swipeable pager with a "current/total" counter and a return
 * button that closes the screen. initEvent reads the URL list and the starting page from the
 * intent. initDataBind then builds the pager adapter, ties the counter to scrolling and jumps to
 * the starting page. The adapter creates one zoomable PhotoView for each page the pager asks for,
 * loads it through Glide and removes it from the container when the pager destroys that page.
 */
package com.pelmevex.app194772.view.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.pelmevex.app194772.R;
import com.pelmevex.app194772.base.BaseActivity2;
import com.pelmevex.app194772.view.diy.bigimg.PhotoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class BigPhotoActivity extends BaseActivity2 implements View.OnClickListener {
    @BindView(R.id.vp_activity_big_photo)
    ViewPager vp_activity_big_photo;
    @BindView(R.id.tv_activity_big_photo_num)
    TextView tv_activity_big_photo_num;
    @BindView(R.id.rl_app_return)
    RelativeLayout rl_app_title_return;
    /**
     * The starting page as text, counted from 1. It is also the first value shown in the counter.
     */
    private String tag;

    @Override
    protected int getLayout() {
        return R.layout.activity_big_photo;
    }
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rl_app_return) {
            this.finish();
        }
    }
    private List<String> url = new ArrayList<>();

    PhotoView imageView;


    @Override
    protected void initEvent() {
        rl_app_title_return.setOnClickListener(this);
        if(getIntent().getSerializableExtra("url")!=null) {
            // The "url" extra must be a Serializable collection of strings. The unchecked cast
            // lets any other element type through until an element is read.
            url.addAll((Collection<String>) getIntent().getSerializableExtra("url"));
        }
        if(getIntent().getStringExtra("tag")!=null){
            tag = getIntent().getStringExtra("tag");
        }
         initDataBind();
    }



    private void initDataBind() {

        tv_activity_big_photo_num.setText(tag+"/"+url.size());
        vp_activity_big_photo.setAdapter(new PagerAdapter() {
            @Override
            public Object instantiateItem(final ViewGroup container, int position) {
                
                PhotoView photoView = new PhotoView(getApplicationContext());
                photoView.enable();
                photoView.enableRotate();

                RequestOptions requestOptions = new RequestOptions()
                        .placeholder(R.drawable.img_list_nor)
                        .error(R.drawable.img_list_nor)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                // RESOURCE disk caching stores the decoded image rather than the downloaded data.
                // The same drawable is shown while loading and on error.
                Glide.with(mContext).load(url.get(position).toString()).apply(requestOptions).into(photoView);
                container.addView(photoView);

                return photoView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getCount() {
                return url.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the PhotoView itself, so an identity comparison matches
                // a page to its view.
                return view == object;
            }
        });
        vp_activity_big_photo.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Turns the 0-based position into a 1-based counter. With 3 URLs, position 0 gives
                // 1 and shows "1/3". Position 2 gives 3, and since 3 % 3 is 0 the first branch
                // shows "3/3".
                int pageNumber = position+1;
                if(pageNumber%url.size()==0){
                    tv_activity_big_photo_num.setText(url.size()+"/"+url.size());
                }else{
                    tv_activity_big_photo_num.setText(pageNumber%url.size()+"/"+url.size());
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // tag must hold a decimal integer, or parseInt throws NumberFormatException. For example,
        // tag "2" opens position 1.
        int nums = Integer.parseInt(tag);
        vp_activity_big_photo.setCurrentItem(nums - 1);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        url = null;
    }
}
