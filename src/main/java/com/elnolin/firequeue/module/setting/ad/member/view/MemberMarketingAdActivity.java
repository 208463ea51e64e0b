/*
 * Shows the member-marketing activities in a grid, lets the user tick activities and pick a poster
 * image for each, and saves that choice. onCreate binds the views and asks the presenter for the
 * list; getListSuccess appends results into the adapter's backing list. getLocalSettingSuccess
 * then loads the stored LocalSetting, whose activity list the adapter uses to restore ticks and
 * images, and redraws the grid. The adapter reports every change through OnCheckedListener into
 * mActivityVOs, which the save button writes into the LocalSetting before the presenter uploads
 * it.
 */
package com.elnolin.firequeue.module.setting.ad.member.view;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnolin.firequeue.FireQueueApplication;
import com.elnolin.firequeue.R;
import com.elnolin.firequeue.entity.LocalSetting;
import com.elnolin.firequeue.entity.MemberMarketingActivityVO;
import com.elnolin.firequeue.entity.MemberMarketingVo;
import com.elnolin.firequeue.localdata.AppSetting;
import com.elnolin.firequeue.module.base.view.BaseMvpActivity;
import com.elnolin.firequeue.module.setting.ad.member.presenter.MemberMarketingAdPresenter;
import com.elnolin.firequeue.utils.DeviceUtils;
import com.elnolin.firequeue.widget.NavigationBar;
import com.elnolin.firequeue.widget.recyclerview.MPRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MemberMarketingAdActivity extends BaseMvpActivity<MemberMarketingAdActivity, MemberMarketingAdPresenter> implements MemberMarketingAdView, MemberMarketingAdapter.CheckedActivityListener {

    @BindView(R.id.nav_bar)
    NavigationBar navBar;
    @BindView(R.id.rv_list)
    MPRecyclerView mView;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.more_activities)
    TextView tv_moreActiviies;


    private List<MemberMarketingVo> mLists;

    /**
     * The working selection, one entry per activity id, built only from adapter callbacks and
     * written into mLocalSetting on save.
     */
    private List<MemberMarketingActivityVO> mActivityVOs;
    private MemberMarketingAdapter adapter;
    private GridLayoutManager layoutManager;
    /**
     * The same list object handed to the adapter, so it is filled and cleared in place and never
     * replaced.
     */
    private List<MemberMarketingVo> mMemberMarketingVos;
    /**
     * Stays null until the settings load finishes.
     */
    private LocalSetting mLocalSetting;
    /**
     * The stored selection the adapter reads to restore checked state; each settings load replaces
     * it with the list from mLocalSetting.
     */
    private List<MemberMarketingActivityVO> mActivityVOList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_marketing_ad);
        ButterKnife.bind(this);
        initVariables();
        initViews();
        // The first load runs after initViews, so the adapter exists when results arrive.
        presenter.getMemberMarketing();
    }

    @Override
    public void initVariables() {
        mLists = new ArrayList<>();
        mActivityVOs = new ArrayList<>();
        mMemberMarketingVos = new ArrayList<>();
        mActivityVOList = new ArrayList<>();
    }

    @Override
    public void initViews() {
        navBar.setLongTitle(true);
        navBar.setCenterTitle(getString(R.string.member_marketing_ad));
        navBar.setLeftTitleWithIcon(getString(R.string.cancel), R.drawable.cancel);
        navBar.setRightTitleWithIcon(getString(R.string.save), R.drawable.icon_print_save);
        navBar.setNavgationBarCallback(new NavigationBar.INavgationBarCallback() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {
                // Before the settings have loaded, for example when offline, the save button does
                // nothing.
                if (mLocalSetting == null) {
                    return;
                }
                mLocalSetting.setMemberMarketingActivityList(mActivityVOs);
                presenter.uploadLocalConfig();
            }
        });
        if (!DeviceUtils.isPad(this)) {
            mView.setHasFixedSize(true);
            mView.setNestedScrollingEnabled(false);
        }
        adapter = new MemberMarketingAdapter(this, R.layout.item_member_marketing, mMemberMarketingVos, this);
        // Three columns on tablets, one on phones.
        layoutManager = new GridLayoutManager(MemberMarketingAdActivity.this, DeviceUtils.isPad(this) ? 3 : 1);
        mView.setLayoutManager(layoutManager);
        mView.setAdapter(adapter);
    }

    @Override
    protected MemberMarketingAdPresenter initPresenter() {
        return new MemberMarketingAdPresenter();
    }


    @Override
    public String getEntityId() {
        return FireQueueApplication.getInstance().getEntityId();
    }

    @Override
    public void getListSuccess(List<MemberMarketingVo> list) {
        // Only appends and does not notify the grid; a reload clears the list first, as
        // OnGetMemberMarketingListener does.
        mMemberMarketingVos.addAll(list);
    }

    @Override
    public void getLocalSettingSuccess() {
        mLocalSetting = AppSetting.Setting.getLocalSetting(this);
        mActivityVOList = mLocalSetting.getMemberMarketingActivityList();
        // The no-data placeholder and the more-activities text switch on whether any activity was
        // loaded.
        if (mMemberMarketingVos.size() > 0) {
            llNoData.setVisibility(View.GONE);
            tv_moreActiviies.setVisibility(View.VISIBLE);
            Log.i("TAG", "getListSuccess: " + mLists.size());
        } else {
            llNoData.setVisibility(View.VISIBLE);
            tv_moreActiviies.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void upLoadLocalSettingSuccess() {
        // Stores the setting, which now holds the saved selection, then clears the working
        // selection before closing.
        AppSetting.Setting.add(this, mLocalSetting);
        mActivityVOs.clear();
        finish();
    }

    @Override
    public LocalSetting getLocalSettings() {
        return mLocalSetting;
    }

    @Override
    public void OnCheckedListener(boolean isPaySuccessChecked, String mId, String mPicUrl) {
        MemberMarketingActivityVO mActivityVO = new MemberMarketingActivityVO();
        mActivityVO.setId(mId);
        mActivityVO.setPicUrl(mPicUrl);
        if (isPaySuccessChecked) {
            for (int i = 0; i < mActivityVOs.size(); i++) {
                if (mActivityVOs.get(i).getId().equals(mActivityVO.getId())) {
                    mActivityVOs.remove(i);
                }

            }
            mActivityVOs.add(mActivityVO);
        } else {
            for (int i = 0; i < mActivityVOs.size(); i++) {
                if (mActivityVOs.get(i).getId().equals(mActivityVO.getId())) {
                    mActivityVOs.remove(i);
                }
            }
        }
    }


    @Override
    public List<MemberMarketingActivityVO> getActivityVOList() {
        return mActivityVOList;
    }

    @Override
    public void OnGetMemberMarketingListener() {
        mActivityVOs.clear();
        if (mActivityVOList != null) {
            mActivityVOList.clear();
        }
        mMemberMarketingVos.clear();
        presenter.getMemberMarketing();

    }

}
