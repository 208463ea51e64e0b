/*
 * Base activity for the MVP screens. onCreate registers the activity with ActivityStackManager,
 * makes the system bars translucent, builds the presenter through initPresenter and attaches
 * itself to it, then locks orientation to landscape on pads and portrait otherwise. onResume
 * repaints the background of the content root from the saved background index. onDestroy detaches
 * the presenter, dismisses the HUD and removes the activity from the stack. The loading methods
 * create one MPProgressHUD on first use and reuse it, and subclasses must set a content view
 * before onResume because updateBackground styles the first child of the content frame.
 */
package com.elnolin.firequeue.module.base.view;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.mapleslong.mpprogresshud.MPProgressHUD;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.elnolin.firequeue.R;
import com.elnolin.firequeue.localdata.AppSetting;
import com.elnolin.firequeue.manager.ActivityStackManager;
import com.elnolin.firequeue.module.base.presenter.BasePresenter;
import com.elnolin.firequeue.utils.DeviceUtils;
import com.elnolin.firequeue.utils.ScreenUtils;
import com.elnolin.firequeue.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseMvpActivity<V extends BaseView, P extends BasePresenter> extends AppCompatActivity
        implements BaseView {
    /**
     * Set in onCreate before any subclass code that follows super.onCreate, so subclasses can use
     * it from then on; it stays attached until onDestroy.
     */
    public P presenter;
    protected MPProgressHUD mHUD;

    protected abstract P initPresenter();

    public abstract void initVariables();

    public abstract void initViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStackManager.getInstance().addActivity(this);
        initWindow();
        // initPresenter is called once per onCreate, and attach passes this activity as the
        // presenter's view.
        presenter = this.initPresenter();
        presenter.attach(this);

        if (DeviceUtils.isPad(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected void onResume() {
        // The background is refreshed before super.onResume on every resume, so a changed
        // background setting or orientation shows when the screen returns.
        updateBackground();
        super.onResume();
    }

    public void updateBackground() {
        // Stays 0 when the stored index is outside 0..5, and setBackgroundResource(0) then removes
        // the background. Example: index 3 gives bg_03_land on a landscape pad and bg_03 on a
        // phone.
        int drawableId = 0;
        // Landscape images are used only when the screen is landscape and the device is also a
        // pad; a phone in landscape still gets the portrait image.
        if (ScreenUtils.isLandscape() && DeviceUtils.isPad(this)) {
            int backgroundIndex = AppSetting.BackgroundIndex.getBackgroundIndex(this);
            if (backgroundIndex == 0) {
                drawableId = R.mipmap.bg_00_land;
            } else if (backgroundIndex == 1) {
                drawableId = R.mipmap.bg_01_land;
            } else if (backgroundIndex == 2) {
                drawableId = R.mipmap.bg_02_land;
            } else if (backgroundIndex == 3) {
                drawableId = R.mipmap.bg_03_land;
            } else if (backgroundIndex == 4) {
                drawableId = R.mipmap.bg_04_land;
            } else if (backgroundIndex == 5) {
                drawableId = R.mipmap.bg_05_land;
            }
        } else {
            int backgroundIndex = AppSetting.BackgroundIndex.getBackgroundIndex(this);
            if (backgroundIndex == 0) {
                drawableId = R.mipmap.bg_00;
            } else if (backgroundIndex == 1) {
                drawableId = R.mipmap.bg_01;
            } else if (backgroundIndex == 2) {
                drawableId = R.mipmap.bg_02;
            } else if (backgroundIndex == 3) {
                drawableId = R.mipmap.bg_03;
            } else if (backgroundIndex == 4) {
                drawableId = R.mipmap.bg_04;
            } else if (backgroundIndex == 5) {
                drawableId = R.mipmap.bg_05;
            }
        }
        ViewGroup contentFrameLayout = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
        // Styles the root view of the inflated layout, so a content view must already be set; with
        // none, getChildAt(0) returns null.
        contentFrameLayout.getChildAt(0).setBackgroundResource(drawableId);
    }

    public void initEvents() {

    }

    /**
     * 用EventBus发送消息之前对订阅界面进行注册
     */
    public void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    /**
     * 取消订阅
     */
    public void unRegisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        // Detaching first stops the presenter from addressing this view. The HUD is then dismissed
        // before the window goes away.
        presenter.dettach();
        hideLoading();
        super.onDestroy();
        // The activity leaves the stack only after the framework teardown.
        ActivityStackManager.getInstance().finishActivity(this);
    }

    @Override
    public void showLoading() {
        // Any exception while building or showing the HUD is swallowed, so a HUD failure never
        // stops the caller.
        try {
            // Built once and reused; later calls only show it again.
            if (mHUD == null) {
                mHUD = MPProgressHUD.create(this)
                        .setLabel(getString(R.string.hud_watting))
                        .setCancellable(true)
                        .setDimAmount(0.5f);
            }
            mHUD.show();
            // Leaves this HUD cancellable, whereas showForeLoading makes the same instance
            // non-cancellable after showing it.
            mHUD.setCancellable(true);
        } catch (Exception ignored) {

        }
    }

    /**
     * Shows the same HUD as showLoading but leaves it non-cancellable. The method is synchronized
     * on the activity.
     */
    public synchronized void showForeLoading() {
        try {
            if (mHUD == null) {
                mHUD = MPProgressHUD.create(this)
                        .setLabel(getString(R.string.hud_watting))
                        .setCancellable(true)
                        .setDimAmount(0.5f);
            }
            mHUD.show();
            mHUD.setCancellable(false);
        } catch (Exception ignored) {

        }
    }

    @Override
    public void hideLoading() {
        if (mHUD != null) {
            mHUD.dismiss();
        }
    }

    @Override
    public void updateProgress(String format, int progress) {
        if (mHUD != null) {
            // format must hold one integer placeholder: with "%d%%" and 40 the label becomes
            // "40%". The call does nothing until a loading method has created the HUD.
            mHUD.setLabel(String.format(format, progress));
        }
    }

    @Override
    public void showMessage(String errMsg, int errCode) {

        // do nothing
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showShortToast(msg);
    }

    @Override
    public void showToast(int res) {
        ToastUtils.showShortToast(res);
    }

    private void initWindow() {
        // Only on Lollipop and later: both system bars are made translucent, and the status bar
        // tint is enabled with alpha 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarAlpha(0);
            tintManager.setStatusBarTintEnabled(true);
        }
    }

    /**
     * 隐藏虚拟按键
     */
    protected void hideBottomUIMenu() {
        // On API 12 to 18 the visibility is set to View.GONE. On API 19 and up it combines
        // hide-navigation, fullscreen and an extra flag value. API 11 and below are left
        // unchanged.
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower
            // api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= 19) {
            // for new api versions.
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | 0x00001000;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    /**
     * 虚拟按键全屏显示
     */
    protected void showBottomUIMenu() {
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower
            // api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.VISIBLE);
        } else if (Build.VERSION.SDK_INT >= 19) {
            // for new api versions.
            View decorView = getWindow().getDecorView();
            // On API 19 and up this replaces all earlier flags with the sticky-immersive flag
            // alone, which clears the hide-navigation and fullscreen flags that hideBottomUIMenu
            // set.
            int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }
}
