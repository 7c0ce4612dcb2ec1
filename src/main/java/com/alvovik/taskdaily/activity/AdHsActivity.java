/*
 * Shows a promotion page built from data the injected presenter fetches. onCreate registers the
 * activity with the presenter and requests the data. The presenter answers through setExtendData,
 * which fills in the invitation code, wires the copy and download buttons, and builds an image
 * pager from the bean's URL list. initializeInjector fills present through the view component, and
 * this has to happen before onCreate uses the field.
 */
package com.alvovik.taskdaily.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alvovik.taskdaily.R;
import com.alvovik.taskdaily.bean.AdHsBean;
import com.alvovik.taskdaily.interactor.AdHsView;
import com.alvovik.taskdaily.present.AdHsPresent;
import com.alvovik.taskdaily.utils.GlideUtils;
import com.alvovik.taskdaily.utils.UiHelper;
import com.alvovik.taskdaily.utils.ZoomOutPageTransformer;

import java.util.List;

import javax.inject.Inject;

@Route(path = "/app/extend")
public class AdHsActivity extends BaseActivity implements AdHsView {

    @BindView(R.id.my_invitation_code)
    TextView myInvitationCode;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_copy_invitation_code)
    TextView tvCopyInvitationCode;
    @BindView(R.id.tv_down)
    TextView tvDown;

    @Inject
    AdHsPresent present;


    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("下载好省");

        present.setAdHsView(this);
        present.getExtendData();
    }

    @Override
    public void setExtendData(AdHsBean data) {

        // A null result leaves the layout's default text and attaches no listeners, so both
        // buttons do nothing.
        if (data == null) {
            return;
        }
        myInvitationCode.setText(data.getCode());


        tvCopyInvitationCode.setOnClickListener(v -> {
            copyTextContent(data.getCode());
        });

        // The code is copied before the outside page opens, so it is already on the clipboard when
        // the user reaches the download page.
        tvDown.setOnClickListener(v -> {
            copyTextContent(data.getCode());
            UiHelper.jumpToOutsideWeb(getApplicationContext(), data.getLink());
        });


        // The pager is built only after data arrives, so it stays empty until the presenter calls
        // back.
        setViewPager(data.getUrls());
    }

    /*********************
     * 设置ViewPager
     * <p>
     * ***********************/
    private void setViewPager(final List<String> smallShareImgs) {
        // The margin is the pixel gap between pages. The offscreen limit keeps up to three pages
        // on each side alive, so swiping back does not re-inflate and reload their images.
        viewPager.setPageMargin(15);
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new PagerAdapter() {
            @Override//必须实现
            public int getCount() {//获得size
                // Both branches give the list size, so an empty list yields 0 pages and the pager
                // stays blank.
                return smallShareImgs.size() > 0 ? smallShareImgs.size() : 0;
            }

            @Override//必须实现
            public void destroyItem(ViewGroup container, int position, Object object) {//销毁Item
                // object is the view that instantiateItem returned, so it can be cast and removed
                // directly.
                container.removeView((View) object);

            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                // The view is inflated with no parent and attached by addView below. Glide then
                // loads the URL at this position with a corner radius of 6.
                View view = LayoutInflater.from(getBaseContext()).inflate(R.layout.viewpager_pic_xsj, null);
                ImageView imgPic = view.findViewById(R.id.sdv_pic);
                GlideUtils.loadImageWithRadius(getApplicationContext(), imgPic, smallShareImgs.get(position), 6);

                container.addView(view);
                return view;
            }


            @Override//必须实现
            public boolean isViewFromObject(View view, Object object) {
                // The key returned by instantiateItem is the page view itself, so an identity
                // check is enough.
                return view == object;
            }
        });

        // Passing true draws pages in reverse order, which the zoom-out transform relies on for
        // overlapping pages.
        viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        viewPager.setCurrentItem(0);
    }


    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        // This call fills the @Inject field present, which onCreate relies on.
        getViewComponent().inject(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_ad_hs;
    }
}
