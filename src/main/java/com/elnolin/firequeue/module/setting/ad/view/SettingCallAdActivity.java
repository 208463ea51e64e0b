/*
 * Shows the call-ad settings menu: a navigation bar whose left button closes the screen, and four
 * entries that each open a separate ad settings screen. onCreate inflates the layout, binds views
 * through ButterKnife, then runs initVariables and initViews in that order, so navBar is already
 * bound when initViews uses it. The screen loads no data, and its presenter is a plain
 * BasePresenter with no requests of its own.
 */
package com.elnolin.firequeue.module.setting.ad.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnolin.firequeue.FireQueueApplication;
import com.elnolin.firequeue.R;
import com.elnolin.firequeue.module.base.presenter.BasePresenter;
import com.elnolin.firequeue.module.base.view.BaseMvpActivity;
import com.elnolin.firequeue.module.base.view.BaseView;
import com.elnolin.firequeue.module.setting.ad.member.view.MemberMarketingAdActivity;
import com.elnolin.firequeue.module.setting.ad.photo.view.PhotoAdActivity;
import com.elnolin.firequeue.module.setting.ad.video.choose.view.VideoChooseActivity;
import com.elnolin.firequeue.module.setting.ad.word.view.WordAdActivity;
import com.elnolin.firequeue.widget.NavigationBar;

public class SettingCallAdActivity extends BaseMvpActivity<BaseView, BasePresenter<BaseView>> {

    @BindView(R.id.nav_bar)
    NavigationBar navBar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_call_ad);
        // Must come after setContentView, because binding looks views up in the inflated layout;
        // without it initViews would touch a null navBar.
        ButterKnife.bind(this);
        initVariables();
        initViews();


    }

    @Override
    public String getEntityId() {
        return FireQueueApplication.getInstance().getEntityId();
    }

    @Override
    public void initVariables() { }

    @Override
    public void initViews() {



        //标题栏
        navBar.setLongTitle(true);
        navBar.setCenterTitle(getString(R.string.two_ralsalor_call_ad));
        // Only the left button has behaviour; the right button callback is left empty.
        navBar.setNavgationBarCallback(new NavigationBar.INavgationBarCallback() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {
            }
        });

    }


    /**
     * Maps the clicked view's id to the screen to open, and ids outside the four cases fall to
     * default and do nothing. This screen is not finished, so it stays beneath the opened one.
     */
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.view_member_marketing_ad_setting://点击进入"会员营销广告设置"
                startActivity(new Intent(this, MemberMarketingAdActivity.class));
                break;
            case R.id.view_video_ad_setting:
                //进入"语音广告设置"
                startActivity(new Intent(this, VideoChooseActivity.class));
                break;
            case R.id.view_word_ad_setting://点击进入"文字广告设置
                startActivity(new Intent(this, WordAdActivity.class));
                break;
            case R.id.view_photo_ad_setting://点击进入"图片广告设置
                startActivity(new Intent(this, PhotoAdActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected BasePresenter<BaseView> initPresenter() {
        return new BasePresenter<>();
    }

}
