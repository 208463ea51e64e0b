/*
 * Screen listing the shops a user can enter. The list arrives as a one-shot extra from
 * FlashIntentUtils and is appended to mDatas, which the adapter is built on. Picking a shop in the
 * adapter calls loginShop. That sets the app-wide entity id and stored account, then asks the
 * presenter to log in. When the presenter reports loginSuccess, the offline flag is settled and
 * ChooseActivity replaces this screen.
 */
package com.elnolin.firequeue.module.selectshop.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnolin.firequeue.FireQueueApplication;
import com.elnolin.firequeue.R;
import com.elnolin.firequeue.entity.AccountInfo;
import com.elnolin.firequeue.entity.QueueUserVO;
import com.elnolin.firequeue.localdata.AppSetting;
import com.elnolin.firequeue.module.base.view.BaseMvpActivity;
import com.elnolin.firequeue.module.choose.ChooseActivity;
import com.elnolin.firequeue.module.selectshop.adapter.SelectShopAdapter;
import com.elnolin.firequeue.module.selectshop.presenter.SelectShopPresenter;
import com.elnolin.firequeue.utils.ContextUtils;
import com.elnolin.firequeue.utils.FlashIntentUtils;
import com.elnolin.firequeue.utils.SPUtils;
import com.elnolin.firequeue.widget.NavigationBar;
import com.elnolin.firequeue.widget.recyclerview.MPRecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SelectShopActivity extends BaseMvpActivity<SelectShopView, SelectShopPresenter> implements SelectShopView{
    @BindView(R.id.nav_bar)
    NavigationBar navBar;
    @BindView(R.id.rv_list)
    MPRecyclerView rvList;
    @BindView(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;
    private RecyclerView.LayoutManager layoutManager;
    private SelectShopAdapter mSelectShopAdapter;
    /**
     * The adapter holds this same list, so fillDatas only appends and refreshDatas only has to
     * notify.
     */
    private List<QueueUserVO> mDatas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_shop);
        // Binding must come before initVariables, because refreshDatas uses rvList and ptrLayout.
        ButterKnife.bind(this);
        initVariables();
        initViews();
    }

    @Override
    public void initVariables() {
        List<QueueUserVO> queueUserVOs = new ArrayList<>();
        Object extra = FlashIntentUtils.getInstance().getExtra();
        if (extra != null) {
            // The extra is cast to a raw ArrayList, so any other type of object throws
            // ClassCastException here.
            queueUserVOs =  (ArrayList)extra;
            // An empty list skips refreshDatas entirely, so no adapter or layout manager is
            // attached.
            if (queueUserVOs != null && queueUserVOs.size() > 0) {
                fillDatas(queueUserVOs);
                refreshDatas();
            }
        }
    }

    @Override
    public void initViews() {
        navBar.setCenterTitle(getString(R.string.login_select_shop));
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

    @Override
    protected SelectShopPresenter initPresenter() {
        return new SelectShopPresenter();
    }

    @Override
    public String getEntityId() {
        return FireQueueApplication.getInstance().getEntityId();
    }

    @Override
    public void fillDatas(List<QueueUserVO> queueUserVOs) {
        // Appends without clearing, so calling this twice with the same list shows every shop
        // twice.
        mDatas.addAll(queueUserVOs);
    }

    @Override
    public void refreshDatas() {
        try {
            // The adapter and layout manager are created on the first call only. Later calls just
            // notify the existing adapter.
            if (mSelectShopAdapter == null) {
                mSelectShopAdapter = new SelectShopAdapter(this, R.layout.item_select_shop, mDatas, this);
                layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                rvList.setLayoutManager(layoutManager);
                rvList.setAdapter(mSelectShopAdapter);
            }
            mSelectShopAdapter.notifyDataSetChanged();
            ptrLayout.refreshComplete();
        } catch (Exception e) {

        }
    }

    @Override
    public void loginShop(QueueUserVO queueUserVO) {
        // The new entity id is set before the login request, because loginSuccess compares
        // LAST_LOGIN against it.
        FireQueueApplication.getInstance().setEntityId(queueUserVO.getEntityId());
        AccountInfo accountInfo = FireQueueApplication.getInstance().getAccountInfo();
        accountInfo.setEntityId(queueUserVO.getEntityId());
        AppSetting.Account.add(ContextUtils.getContext(), accountInfo);
        // The member id and role name come from the tapped entry. The presenter reports back
        // through loginSuccess.
        presenter.memberIdLogin(queueUserVO.getMemberId(), queueUserVO.getRoleName());
    }

    @Override
    public void loginSuccess() {
        boolean isoffline = (boolean) SPUtils.get(this, "ISOFFLINE", false);
        String loginAccount = (String) SPUtils.get(this,"LAST_LOGIN", "");
        // The saved offline flag applies only to the account that last logged in. For example,
        // with ISOFFLINE true, LAST_LOGIN "A" and entity id "B", offline becomes false.
        if(!loginAccount.equals(FireQueueApplication.getInstance().getEntityId())){
            isoffline = false;
        }
        FireQueueApplication.getInstance().setOffline(isoffline);
        startActivity(new Intent(this, ChooseActivity.class));
        // Finishing removes this screen, so pressing back from ChooseActivity does not return to
        // shop selection.
        finish();
    }
}
