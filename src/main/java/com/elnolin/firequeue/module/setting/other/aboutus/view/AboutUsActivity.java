/*
 * Shows the app's version on a screen whose navigation bar has a single back button that closes
 * it. onCreate inflates the layout, looks up both views, then calls initVariables and initViews in
 * that order. The presenter is the plain base presenter because the screen loads no data.
 */
package com.elnolin.firequeue.module.setting.other.aboutus.view;

import android.os.Bundle;
import android.widget.TextView;

import com.elnolin.firequeue.R;
import com.elnolin.firequeue.module.base.presenter.BasePresenter;
import com.elnolin.firequeue.module.base.view.BaseMvpActivity;
import com.elnolin.firequeue.module.base.view.BaseView;
import com.elnolin.firequeue.utils.AppUtils;
import com.elnolin.firequeue.utils.ContextUtils;
import com.elnolin.firequeue.widget.NavigationBar;

/**
 * Description：关于我们界面，显示应用版本<br>
 */
public class AboutUsActivity extends BaseMvpActivity<BaseView, BasePresenter<BaseView>> {

    private NavigationBar navBar;
    private TextView tvVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        navBar = (NavigationBar) findViewById(R.id.nav_bar);
        tvVersion = (TextView) findViewById(R.id.tv_version);
        // initViews uses navBar and tvVersion, so the findViewById lookups above must run first.
        initVariables();
        initViews();
    }

    @Override
    public void initVariables() {
    }

    @Override
    public void initViews() {
        navBar.setCenterTitle(getString(R.string.about_us));
        navBar.showLeft();
        navBar.hideRight();
        navBar.setNavgationBarCallback(new NavigationBar.INavgationBarCallback() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            // The right button is hidden just above, so this callback has nothing to do.
            @Override
            public void onRightButtonClick() {

            }
        });
        // The version name comes from the app's own package info through AppUtils and is inserted
        // into the app_version format string.
        tvVersion.setText(String.format(getString(R.string.app_version), AppUtils.getAppVersionName(ContextUtils.getContext())));
    }

    @Override
    protected BasePresenter<BaseView> initPresenter() {
        return new BasePresenter<>();
    }

    @Override
    public String getEntityId() {
        // This screen reports no entity id.
        return null;
    }
}
