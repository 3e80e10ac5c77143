/*
 * Shows a pager of images whose URLs arrive as one comma-separated string in the launching intent,
 * together with a page counter. onCreate registers the activity on the bus from
 * AppService.getsBus(), binds the views and builds one GalleryFragment per URL, and onDestroy
 * unregisters it. A CloseEvent posted on that bus closes the gallery through onBackPressed, which
 * also supplies the scale-out transition.
 */
package com.milavan.daimaniu.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.milavan.daimaniu.R;
import com.milavan.daimaniu.core.AppService;
import com.milavan.daimaniu.event.CloseEvent;
import com.milavan.daimaniu.ui.adapter.viewpager.FragmentAdapter;
import com.milavan.daimaniu.ui.fragment.GalleryFragment;
import com.milavan.daimaniu.util.SnackUtil;

import java.util.ArrayList;
import java.util.List;

//相册浏览器
public class GalleryActivity extends AppCompatActivity {


    /**
     * Filled in URL order by initGallery, so index i of this list is page i of the pager.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    //FragmentAdapter
    private FragmentAdapter adapter;
    //图片URL
    private String images;
    //当前页
    private int currentPager;
    //总页数
    private int sumPager;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.rootView)
    RelativeLayout rootView;
    @Bind(R.id.tip)
    TextView tip;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppService.getsBus().register(this);
        setContentView(R.layout.activity_gallery);
        ButterKnife.bind(this);
        initGallery();
    }

    private void initGallery() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            images = bundle.getString("gallery");
            // getInt returns 0 when the key is absent, so a missing position opens the first
            // image.
            currentPager = bundle.getInt("current");
        } else {
            SnackUtil.show(rootView, "图片路径错误");
        }
        if (images != null) {
            // For example "a.jpg,b.jpg,c.jpg" yields three pages, and with current set to 1 the
            // counter reads 2/3.
            String[] urls = images.split(",");
            //总页数
            sumPager = urls.length;
            //初始化FragmentList
            for (int i = 0; i < sumPager; i++) {
                Fragment fragment = new GalleryFragment();
                ((GalleryFragment) fragment).setImgUrl(urls[i]);
                fragmentList.add(fragment);
            }
            adapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);
            //给ViewPager设置适配器
            viewPager.setAdapter(adapter);
            //显示当前页/总页数
            tip.setText((currentPager + 1) + "/" + sumPager);
            //当前页
            if (currentPager > 0)
                viewPager.setCurrentItem(currentPager, false);
            //监听当前页
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // position is the page whose left edge is showing during a drag, so once
                    // scrolling stops it equals the settled page.
                    currentPager = position;
                }

                @Override
                public void onPageSelected(int position) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    // The counter is redrawn only when the pager comes to rest, so it shows the
                    // final page and not each page passed while dragging.
                    if (state == ViewPager.SCROLL_STATE_IDLE) {
                        tip.setText(String.valueOf((currentPager + 1) + "/" + sumPager));
                    }
                }
            });
        } else {
            SnackUtil.show(rootView, "图片路径错误");
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.stay_in, R.anim.push_scale_out);
    }


    public void onEventMainThread(CloseEvent event) {
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        AppService.getsBus().unregister(this);
        super.onDestroy();
    }
}
