/*
 * Screen that shows one queue ticket's detail in a list and serves as the TicketDetailView the
 * presenter drives. onCreate binds views, reads the queue id from the launching intent, sets up
 * the navigation bar and pull-to-refresh frame, then starts the load and posts a
 * RefreshMainDataEvent with false. mDatas is the single list the presenter changes through
 * clearDatas and fillDatas. The adapter is built lazily on the first refreshDatas.
 */
package com.elnolin.firequeue.module.queue.ticketdetail.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mapleslong.widget.MPStatusLayout;
import com.elnolin.firequeue.FireQueueApplication;
import com.elnolin.firequeue.R;
import com.elnolin.firequeue.entity.QueueEvents;
import com.elnolin.firequeue.entity.QueueTicketDetailDO;
import com.elnolin.firequeue.module.base.view.BaseMvpActivity;
import com.elnolin.firequeue.module.queue.ticketdetail.adapter.TicketDetailAdapter;
import com.elnolin.firequeue.module.queue.ticketdetail.presenter.TicketDetailPresenter;
import com.elnolin.firequeue.utils.ConvertUtils;
import com.elnolin.firequeue.widget.NavigationBar;
import com.elnolin.firequeue.widget.ptrheader.FireQueuePtrHeader;
import com.elnolin.firequeue.widget.recyclerview.MPRecyclerView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TicketDetailActivity extends BaseMvpActivity<TicketDetailView, TicketDetailPresenter> implements TicketDetailView {

    @BindView(R.id.nav_bar)
    NavigationBar navBar;
    @BindView(R.id.rv_list)
    MPRecyclerView rvList;
    @BindView(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;
    @BindView(R.id.status_layout)
    MPStatusLayout statusLayout;

    private Intent mIntent;

    private String queueId;

    private List<QueueTicketDetailDO> mDatas = new ArrayList<>();

    private TicketDetailAdapter mTicketDetailAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_detail);
        // Binding must happen before initViews, which uses navBar and ptrLayout.
        ButterKnife.bind(this);
        initVariables();
        initViews();
        initEvents();
        presenter.getTicketDetail();
        EventBus.getDefault().post(new QueueEvents.RefreshMainDataEvent(false));
    }

    @Override
    public void initVariables() {
        mIntent = getIntent();
        // The queue id is read once from the "queueId" extra. getQueueId later returns this stored
        // value.
        queueId = ConvertUtils.toString(mIntent.getStringExtra("queueId"), "");
    }

    @Override
    public void initViews() {
        navBar.setCenterTitle(getString(R.string.queue_ticket_detail_title));
        navBar.setNavgationBarCallback(new NavigationBar.INavgationBarCallback() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {

            }
        });
        FireQueuePtrHeader header = new FireQueuePtrHeader(this);
        ptrLayout.setHeaderView(header);
        ptrLayout.addPtrUIHandler(header);
        // onRefreshBegin does nothing, and checkCanDoRefresh below always returns false, so a pull
        // gesture never starts a refresh.
        ptrLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {

            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return false;
            }
        });
    }

    @Override
    protected TicketDetailPresenter initPresenter() {
        return new TicketDetailPresenter();
    }

    @Override
    public String getEntityId() {
        // The entity id comes from the application instance, not from the intent.
        return FireQueueApplication.getInstance().getEntityId();
    }

    @Override
    public String getQueueId() {
        return ConvertUtils.toString(queueId, "");
    }

    @Override
    public MPStatusLayout getMPStatusLayout() {
        return statusLayout;
    }

    @Override
    public void clearDatas() {
        mDatas.clear();
        // Before the first refreshDatas there is no adapter, so only the list is cleared.
        if (mTicketDetailAdapter != null) mTicketDetailAdapter.notifyDataSetChanged();
    }

    @Override
    public void fillDatas(List<QueueTicketDetailDO> datas) {
        // New rows are appended without notifying; refreshDatas does the notifying, so it must
        // follow.
        mDatas.addAll(datas);
    }

    @Override
    public void refreshDatas() {
        if (mTicketDetailAdapter == null) {
            // The adapter is given mDatas, the list clearDatas and fillDatas change, so later
            // loads reuse this adapter.
            mTicketDetailAdapter = new TicketDetailAdapter(this, R.layout.item_queue_ticket_detail, mDatas);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            rvList.setLayoutManager(linearLayoutManager);
            rvList.setAdapter(mTicketDetailAdapter);
        }
        mTicketDetailAdapter.notifyDataSetChanged();
        // Any running pull-to-refresh indicator is ended after each refresh.
        ptrLayout.refreshComplete();
    }

}
