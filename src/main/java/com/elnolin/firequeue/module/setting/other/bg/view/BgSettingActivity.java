/*
 * Shows a horizontal list of six background thumbnails and marks the one whose position equals the
 * saved background index. The adapter saves a new index on click and calls updateBackground. That
 * method maps the saved index to a landscape image on a tablet held in landscape, or to a portrait
 * image otherwise, and sets it on the root of this screen's layout. Leaving the screen by back or
 * the left button always reports RESULT_OK to the caller.
 */
package com.elnolin.firequeue.module.setting.other.bg.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnolin.firequeue.R;
import com.elnolin.firequeue.entity.BgSettingDO;
import com.elnolin.firequeue.localdata.AppSetting;
import com.elnolin.firequeue.module.base.presenter.BasePresenter;
import com.elnolin.firequeue.module.base.view.BaseMvpActivity;
import com.elnolin.firequeue.module.base.view.BaseView;
import com.elnolin.firequeue.module.setting.other.bg.adapter.BgSettingAdapter;
import com.elnolin.firequeue.utils.DeviceUtils;
import com.elnolin.firequeue.utils.ScreenUtils;
import com.elnolin.firequeue.widget.NavigationBar;

import java.util.ArrayList;
import java.util.List;

public class BgSettingActivity extends BaseMvpActivity<BaseView, BasePresenter<BaseView>> {
    /**
     * Option list handed to the adapter, whose clicks change the selected flags of these same
     * entries.
     */
    private List<BgSettingDO> mBgSettingList = new ArrayList<>();
    private BgSettingAdapter mBgSettingAdapter;

    @BindView(R.id.nav_bar)
    NavigationBar navBar;

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Running position used only while the list is built; each entry is compared with its value
     * before it is incremented, so entries get positions 0 to 5.
     */
    private int index = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bg_setting);

        // Must run after setContentView so the bound views exist, and before the init methods,
        // which use navBar and rvList.
        ButterKnife.bind(this);

        initVariables();
        initViews();
        initEvents();
    }

    @Override
    public void initVariables() {

        //初始化数据
        initBgDatas();

        // The activity passes itself so the adapter can call updateBackground after a click.
        mBgSettingAdapter = new BgSettingAdapter(this, R.layout.item_bgsetting, mBgSettingList, this);
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvList.setAdapter(mBgSettingAdapter);

    }

    @Override
    public void initViews() {
        navBar.setCenterTitle(getString(R.string.main_menu_background_setting));
        navBar.showLeft();
        navBar.hideRight();

        navBar.setNavgationBarCallback(new NavigationBar.INavgationBarCallback() {
            @Override
            public void onLeftButtonClick() {
                // Goes through onBackPressed rather than finish so the RESULT_OK set there is also
                // used for this button.
                BgSettingActivity.this.onBackPressed();
            }

            @Override
            public void onRightButtonClick() {

            }
        });
    }

    @Override
    public void initEvents() {
    }

    private void initBgDatas() {

        // For example, a saved index of 2 marks only bg_02_min as selected; a saved value outside
        // 0 to 5 leaves no entry selected.
        int lastIndex = AppSetting.BackgroundIndex.getBackgroundIndex(this);

        mBgSettingList.add(new BgSettingDO(R.mipmap.bg_00_min, lastIndex == index));
        index += 1;
        mBgSettingList.add(new BgSettingDO(R.mipmap.bg_01_min, lastIndex == index));
        index += 1;
        mBgSettingList.add(new BgSettingDO(R.mipmap.bg_02_min, lastIndex == index));
        index += 1;
        mBgSettingList.add(new BgSettingDO(R.mipmap.bg_03_min, lastIndex == index));
        index += 1;
        mBgSettingList.add(new BgSettingDO(R.mipmap.bg_04_min, lastIndex == index));
        index += 1;
        mBgSettingList.add(new BgSettingDO(R.mipmap.bg_05_min, lastIndex == index));

    }

    @Override
    public void updateBackground() {
        int bgResId;
        // The landscape images are used only when both checks pass; a phone in landscape still
        // gets the portrait images.
        if (ScreenUtils.isLandscape() && DeviceUtils.isPad(this)) {
            //横向背景图
            int lastIndex = AppSetting.BackgroundIndex.getBackgroundIndex(this);

            // For example, index 3 gives bg_03_land here or bg_03 in the portrait branch; any
            // index outside 0 to 5 gives 0.
            if (lastIndex == 0) {
                bgResId = R.mipmap.bg_00_land;
            } else if (lastIndex == 1) {
                bgResId = R.mipmap.bg_01_land;
            } else if (lastIndex == 2) {
                bgResId = R.mipmap.bg_02_land;
            } else if (lastIndex == 3) {
                bgResId = R.mipmap.bg_03_land;
            } else if (lastIndex == 4) {
                bgResId = R.mipmap.bg_04_land;
            } else if (lastIndex == 5) {
                bgResId = R.mipmap.bg_05_land;
            } else {
                bgResId = 0;
            }

        } else {
            //竖向背景图
            int lastIndex = AppSetting.BackgroundIndex.getBackgroundIndex(this);

            if (lastIndex == 0) {
                bgResId = R.mipmap.bg_00;
            } else if (lastIndex == 1) {
                bgResId = R.mipmap.bg_01;
            } else if (lastIndex == 2) {
                bgResId = R.mipmap.bg_02;
            } else if (lastIndex == 3) {
                bgResId = R.mipmap.bg_03;
            } else if (lastIndex == 4) {
                bgResId = R.mipmap.bg_04;
            } else if (lastIndex == 5) {
                bgResId = R.mipmap.bg_05;
            } else {
                bgResId = 0;
            }
        }

        // The content frame's first child is the root of the layout set by setContentView, so the
        // background covers the whole screen. A resource id of 0 removes the background instead of
        // setting one.
        ViewGroup contentFrameLayout = (ViewGroup) getWindow().getDecorView().findViewById(Window.ID_ANDROID_CONTENT);
        contentFrameLayout.getChildAt(0).setBackgroundResource(bgResId);
    }

    @Override
    protected BasePresenter<BaseView> initPresenter() {
        return new BasePresenter<>();
    }

    @Override
    public String getEntityId() {
        // This screen has no entity id to report.
        return null;
    }


    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity, so the caller
        // receives it.
        setResult(Activity.RESULT_OK);
        super.onBackPressed();
    }
}
