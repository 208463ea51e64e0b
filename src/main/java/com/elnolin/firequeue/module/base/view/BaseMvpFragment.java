/*
 * Base fragment for the MVP screens. onAttach builds the presenter and keeps the host activity,
 * onCreate attaches the fragment to the presenter as its view, and onDetach detaches it and
 * dismisses the HUD. Page start and end are reported to MobclickAgent in onResume and onPause
 * under the subclass's simple class name. Loading uses one MPProgressHUD created on first use,
 * hidden whenever the fragment is hidden, and isLoaded is a flag that subclasses read and set.
 */
package com.elnolin.firequeue.module.base.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.mapleslong.mpprogresshud.MPProgressHUD;
import com.umeng.analytics.MobclickAgent;
import com.elnolin.firequeue.R;
import com.elnolin.firequeue.module.base.presenter.BasePresenter;
import com.elnolin.firequeue.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseMvpFragment<V extends BaseView, P extends BasePresenter<V>> extends Fragment
        implements
        BaseView {
    public P presenter;
    public Activity mActivity;
    /**
     * Starts false, and within this class only setLoaded changes it.
     */
    protected boolean isLoaded = false;
    protected MPProgressHUD mHUD;

    protected abstract P initPresenter();

    public abstract void initVariables();

    public abstract void initViews();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        presenter = initPresenter();
        // The cast requires the host context to be an Activity.
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after onAttach, so the presenter already exists. The unchecked cast requires the
        // subclass to implement V.
        presenter.attach((V) this);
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

    public void initEvents() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // The HUD is dismissed whenever the fragment becomes hidden, but it is not reshown
            // when the fragment becomes visible again.
            hideLoading();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getSimpleName()); //统计页面开始，页面名称为类名
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName()); //统计页面结束，页面名称为类名
    }

    @Override
    public void onDetach() {
        // Mirrors onAttach: the presenter is detached before the fragment leaves its activity.
        presenter.dettach();
        hideLoading();
        super.onDetach();
    }

    @Override
    public void showLoading() {
        try {
            if (mHUD == null) {
                mHUD = MPProgressHUD.create(getActivity())
                        .setLabel(getString(R.string.hud_watting))
                        .setCancellable(true)
                        .setDimAmount(0.5f);
            }
            // Unlike the activity version, the cancellable state is set only when the HUD is first
            // built.
            mHUD.show();
        }catch (Exception ignored){

        }
    }

    @Override
    public synchronized void hideLoading() {
        if (mHUD != null) {
            mHUD.dismiss();
        }
    }

    @Override
    public void updateProgress(String format, int progress) {
        if (mHUD != null) {
            mHUD.setLabel(String.format(format, progress));
        }
    }

    @Override
    public void showMessage(String s, int error) {
        // do nothing
    }

    @Override
    public void showToast(String msg) {
        // String messages go through showShortToastSafe, while resource ids go through
        // showShortToast.
        ToastUtils.showShortToastSafe(msg);
    }

    @Override
    public void showToast(int res) {
        ToastUtils.showShortToast(res);
    }

    public boolean isLoaded() {
        return isLoaded;
    }

    public void setLoaded(boolean loaded) {
        isLoaded = loaded;
    }

}
