/*
 * Hosts the login screens. It creates one instance of each of the four login fragments and shows
 * the scan fragment first, without a back stack entry. The getters hand those same instances back
 * for reuse. On create it asks LoginPresenter for the country list, which returns through
 * getCountryCodeListSuccess and is saved. It also posts an MqttReconnect event on the default
 * EventBus. Touches outside a focused text field close the keyboard, and back either pops a
 * fragment or needs a second press within two seconds to exit.
 */
package com.elnolin.firequeue.module.login.view;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnolin.firequeue.FireQueueApplication;
import com.elnolin.firequeue.R;
import com.elnolin.firequeue.entity.CountryCodeVO;
import com.elnolin.firequeue.entity.QueueEvents;
import com.elnolin.firequeue.localdata.AppSetting;
import com.elnolin.firequeue.manager.ActivityStackManager;
import com.elnolin.firequeue.manager.FragmentUtils;
import com.elnolin.firequeue.module.base.view.BaseMvpActivity;
import com.elnolin.firequeue.module.login.view.fragment.LoginAccountFragment;
import com.elnolin.firequeue.module.login.view.fragment.LoginMobileFragment;
import com.elnolin.firequeue.module.login.view.fragment.LoginRegisterFragment;
import com.elnolin.firequeue.module.login.view.fragment.LoginScanFragment;
import com.elnolin.firequeue.utils.ContextUtils;
import com.elnolin.firequeue.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseMvpActivity<LoginView, LoginPresenter> implements LoginView {

    @BindView(R.id.rl_content)
    RelativeLayout rlContent;

    private FragmentManager mFragmentManager;
    private LoginMobileFragment loginMobileFragment;
    private LoginScanFragment loginScanFragment;
    private LoginAccountFragment loginAccountFragment;
    private LoginRegisterFragment loginRegisterFragment;
    /**
     * Time of the last back press that showed the exit toast; 0 means no such press yet.
     */
    private long exitTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        initVariables();
        initViews();
        presenter.listCountry();
        EventBus.getDefault().post(new QueueEvents.MqttReconnect());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls the application's unRegistMessage once the activity is destroyed.
        FireQueueApplication.getInstance().unRegistMessage();
    }

    @Override
    public void initVariables() {
        mFragmentManager = getSupportFragmentManager();
        loginMobileFragment = new LoginMobileFragment();
        loginAccountFragment = new LoginAccountFragment();
        loginScanFragment = new LoginScanFragment();
        loginRegisterFragment = new LoginRegisterFragment();
    }

    /**
     * Only ACTION_DOWN is examined, and the event is always passed on to super, so the tap still
     * reaches the touched view.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * True only when the focused view is an EditText and the touch falls outside its window
     * bounds. For example, a field at (100,200) sized 300x50 spans x 100 to 400 and y 200 to 250,
     * so a touch at (50,220) returns true. The comparisons are strict, so a touch exactly on an
     * edge also counts as outside.
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    @Override
    public void initViews() {
      FragmentUtils.replaceFragmentToActivityNoBackStack(mFragmentManager, loginScanFragment, R.id.fl_container);
    }

    /**
     * Sets the view type on the shared instance before returning it, so every caller gets the same
     * fragment, configured by its latest call.
     */
    public LoginMobileFragment getLoginMobileFragment(int viewType) {
        loginMobileFragment.setViewType(viewType);
        return loginMobileFragment;
    }

    public LoginAccountFragment getLoginAccountFragment() {
        return loginAccountFragment;
    }

    public LoginRegisterFragment getLoginRegisterFragment(int viewType) {
        loginRegisterFragment.setViewType(viewType);
        return loginRegisterFragment;
    }

    public FragmentManager getmFragmentManager() {
        return mFragmentManager;
    }

    @Override
    protected LoginPresenter initPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void onBackPressed() {
        int index = getSupportFragmentManager().getBackStackEntryCount();
        if (index > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            // For example, a press at 10000 ms stores that time, and a second press at 11500 ms is
            // under 2000 ms apart and exits. A press at 12500 ms would instead restart the window.
            if (System.currentTimeMillis() - exitTime < 2000) {
                ActivityStackManager.getInstance().AppExit(ContextUtils.getContext());
            } else {
                exitTime = System.currentTimeMillis();
                ToastUtils.showShortToast(R.string.press_exit_again);
            }
        }
    }

    public void clearFragments() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        int size = fragmentManager.getBackStackEntryCount();
        // The count is taken once because popBackStack only queues the pop; the entry count does
        // not drop inside the loop, so one pop is queued per entry.
        for (int i = 0; i < size; i++) {
            if (fragmentManager.getBackStackEntryCount() > 0) {
                fragmentManager.popBackStack();
            }
        }
    }

    @Override
    public void getCountryCodeListSuccess(List<CountryCodeVO> data) {
        // A null list is ignored, which leaves any previously saved country list in place.
        if (data != null) {
            AppSetting.CountryList.add(this, data);
        }
    }

    @Override
    public String getEntityId() {
        return "";
    }
}
