/*
 * Guides the user through five image pages in a ViewPager on first run, then hands over to the
 * login screen. A first-run flag kept through SPUtils decides the path. While it is true the pager
 * stays up until the fifth page is tapped. Once goLoginAct has stored false, onCreate goes
 * straight to login. The adapter holds the page views built once in initPager, and it adds or
 * removes them from the pager as the user swipes.
 */
package com.quavatec.android.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavatec.android.client.R;
import com.quavatec.android.client.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页
 */
public class WelcomeActivity extends BaseActivity {

    private ViewPager mPager;
    /**
     * Read with a default of true, so a fresh install counts as a first run; goLoginAct writes
     * false.
     */
    public static final String KEY_FIRST_RUN = "key_first_run";
    private int[] images; //准备好的图片资源
    private List<View> viewList; //准备好5个布局
    private TextView welcomeBtn;
    private boolean needLogin = true;

    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.activity_welcome);
        init();
        // init has already built the pager by this point, so on a later run the guide views exist
        // but the screen is replaced by login at once.
        boolean isFirst = (boolean) SPUtils.get(mContext, KEY_FIRST_RUN, true);
        if (!isFirst) {
            goLoginAct();
        }
    }

    /**
     * 引导
     */
    private void init() {
        // An absent "needLogin" extra leaves the value true.
        needLogin = getIntent().getBooleanExtra("needLogin", true);
        mPager = (ViewPager) findViewById(R.id.guide_viewpager);
        initPager();   //加载引导页的内容
        ViewPagerAdapter adapter = new ViewPagerAdapter(viewList); //创建ViewPagerAdapter适配器
        mPager.setAdapter(adapter);  //为ViewPager设置适配器
    }


    /**
     * 设置要展示的内容
     */
    private void initPager() {
        viewList = new ArrayList<>();
        // Five images give five pages, and instantiateItem wires the login click to index 4, so
        // this array's length and that index must change together.
        images = new int[]{R.mipmap.welcome1, R.mipmap.welcome2, R.mipmap.welcome3, R.mipmap.welcome4, R.mipmap.welcome5};   //引导页的5幅图片资源
        //将5个布局文件加载到View中，并放到List集合中
        for (int i = 0; i < images.length; i++) {
            int image = images[i];
            viewList.add(initView(image));
        }
    }

    private View initView(int image) {
        // Inflated with no parent, because the adapter attaches each page to the pager itself in
        // instantiateItem.
        View view = LayoutInflater.from(this).inflate(R.layout.item_guide, null);

        // Reassigned for every page inflated, so after initPager it refers to the button on the
        // last page.
        welcomeBtn = (TextView) view.findViewById(R.id.iguide_btn);

        ImageView img = (ImageView) view.findViewById(R.id.iguide_img);
        img.setBackgroundResource(image);

        return view;
    }

    /**
     * 跳转到登录界面
     */
    private void goLoginAct() {
        // Login is started before this activity finishes, so the guide is not left on the back
        // stack; the flag is then stored false so later launches skip the guide.
        startActivity(new Intent(this, LoginActivity.class));

        finish();
        SPUtils.put(mContext, KEY_FIRST_RUN, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    class ViewPagerAdapter extends PagerAdapter {

        private List<View> data;

        public ViewPagerAdapter(List<View> data) {
            this.data = data;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(data.get(position));

            // Only the fifth page gets a click listener, set on the whole page view. It is set
            // again each time that page is instantiated, which replaces the earlier listener.
            if (position == 4) {
                viewList.get(position).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goLoginAct();
                        finish();
                    }
                });
            }
            // The page View itself serves as the key object, which isViewFromObject matches by
            // identity.
            return data.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view is detached from the pager but stays in the list, so swiping back re-adds
            // the same instance.
            container.removeView(data.get(position));
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

    }
}
