/*
 * A fragment that shows one seat type's queue-ticket history as a paged list, with pull-to-refresh
 * and load-more on scroll, and serves as the view for QueueHistoryContentPresenter. It owns the
 * rows and the current page. The presenter reads the page and the seat type code, appends rows
 * through fillDatas, then calls refreshDatas, which creates the adapter, footer and scroll
 * listener on first use and afterwards only notifies. Loading starts only once the view exists and
 * the fragment is visible, and the list consumes its own touches while a refresh runs.
 */
package com.elnolin.firequeue.module.queue.history.view;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mapleslong.widget.MPStatusLayout;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;
import com.elnolin.firequeue.FireQueueApplication;
import com.elnolin.firequeue.R;
import com.elnolin.firequeue.entity.local.QueueTicket;
import com.elnolin.firequeue.module.base.view.BaseMvpFragment;
import com.elnolin.firequeue.module.queue.history.adapter.QueueHistoryAdapter;
import com.elnolin.firequeue.module.queue.history.presenter.QueueHistoryContentPresenter;
import com.elnolin.firequeue.widget.NoAlphaItemAnimator;
import com.elnolin.firequeue.widget.recyclerview.MPRecyclerScrollListener;
import com.elnolin.firequeue.widget.recyclerview.MPRecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class QueueHistoryContentFragment extends BaseMvpFragment<QueueHistoryContentView, QueueHistoryContentPresenter> implements QueueHistoryContentView {

    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.rv_list)
    MPRecyclerView rvList;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;
    @BindView(R.id.status_layout)
    MPStatusLayout statusLayout;

    /**
     * The next page to fetch, counted from 1. It is reset to 1 on reset loads and increased by the
     * presenter after each non-empty page.
     */
    private int curPage = 1;

    private View rootView;
    private String seatTypeCode;

    /**
     * This same list object is handed to the adapter, so fillDatas and clearAllDatas change what
     * is shown once the wrapper is notified.
     */
    private List<QueueTicket> mDatas = new ArrayList<>();
    private QueueHistoryAdapter mQueueHistoryAdapter;
    private HeaderAndFooterWrapper mHeaderAndFooterWrapper;

    private RecyclerView.LayoutManager layoutManager;

    private MPRecyclerScrollListener recyclerScrollListener;
    /**
     * isPrepared is set after the views are bound and isVisible follows the user visible hint;
     * lazyLoad needs both.
     */
    private boolean isPrepared = false;
    private boolean isVisible = false;

    /**
     * True from the start of a load until refreshDatas ends it; while true, the touch listener
     * consumes events.
     */
    private boolean isPullToRefreshing = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_queue_history_content, container, false);
        ButterKnife.bind(this, rootView);

        initVariables();
        initViews();

        // The status layout starts in state 4; the presenter sets it to 0 when a load finishes.
        statusLayout.setStatus(4);

        isPrepared = true;
        // Handles the case where the fragment became visible before its view existed; that earlier
        // hint only recorded isVisible.
        lazyLoad();

        return rootView;
    }

    @Override
    public void initVariables() {
        rvList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the touch, so the list does not scroll during a refresh.
                return isPullToRefreshing;
            }
        });
    }

    private void wrapperNotifyDataChanged() {
        if (mHeaderAndFooterWrapper != null) {
            mHeaderAndFooterWrapper.notifyDataSetChanged();
        }
    }

    /**
     * Forced reload: scrolls to the top, fades the list in, and reloads from page 1.
     */
    public void autoRefreshDatas() {
        //滚动到第一个位置
        if (rvList != null) {
            rvList.smoothScrollToPosition(0);
            flash(rvList);
        }

        refreshQueueHistory(true);
    }

    /**
     * Fades the view from fully transparent to opaque over 200 ms.
     */
    private void flash(View view) {
        view.setAlpha(0);
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(200L);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                Float value = (Float) valueAnimator.getAnimatedValue();
                view.setAlpha(value);
            }
        });
        animator.start();
    }

    @Override
    public void initViews() {
        tvNoData.setText(R.string.queue_history_no_data);

        rvList.setHasFixedSize(true);
        // The cast relies on NoAlphaItemAnimator being a SimpleItemAnimator; change animations are
        // turned off for list updates.
        rvList.setItemAnimator(new NoAlphaItemAnimator());
        ((SimpleItemAnimator) rvList.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    protected QueueHistoryContentPresenter initPresenter() {
        return new QueueHistoryContentPresenter();
    }

    @Override
    public String getEntityId() {
        return FireQueueApplication.getInstance().getEntityId();
    }

    @Override
    public void showNoData() {
        llNoData.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNoData() {
        llNoData.setVisibility(View.GONE);
    }

    @Override
    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    @Override
    public int getCurPage() {
        return curPage;
    }

    @Override
    public String getSeatTypeCode() {
        return seatTypeCode;
    }


    @Override
    public void curPageAdd() {
        curPage++;
    }

    @Override
    public MPStatusLayout getMPStatusLayout() {
        return statusLayout;
    }

    @Override
    public void fillDatas(List<QueueTicket> queueTickets) {
        mDatas.addAll(queueTickets);
    }

    @Override
    public void refreshDatas() {
        try {
            // Built on the first refresh, after the views are bound, so the adapter gets mDatas
            // and the footer is added through the wrapper.
            if (mQueueHistoryAdapter == null || mHeaderAndFooterWrapper == null) {
                mQueueHistoryAdapter = new QueueHistoryAdapter(getActivity(), R.layout.item_queue_history, mDatas, new QueueHistoryAdapter.HistoryAdapterListener() {
                    @Override
                    public void refresh() {
                        wrapperNotifyDataChanged();
                    }
                }, this);
                mHeaderAndFooterWrapper = new HeaderAndFooterWrapper(mQueueHistoryAdapter);

                View bottomView = LayoutInflater.from(getActivity()).inflate(R.layout.include_list_bottom_tv_desc, null, false);
                mHeaderAndFooterWrapper.addFootView(bottomView);

                layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

                // Scrolling to the end asks for the next page without a reset; the presenter
                // ignores it if a load is already running.
                recyclerScrollListener = new MPRecyclerScrollListener((LinearLayoutManager) layoutManager) {
                    @Override
                    public void onLoadMore() {
                        refreshQueueHistory(false);
                    }
                };

                rvList.setLayoutManager(layoutManager);
                rvList.addOnScrollListener(recyclerScrollListener);
                rvList.setAdapter(mHeaderAndFooterWrapper);
            }

            wrapperNotifyDataChanged();

            // Ends the pull indicator and lets the list take touches again.
            ptrLayout.refreshComplete();
            isPullToRefreshing = false;
        } catch (Exception e) {
            // Any exception while binding or notifying is logged, and the refresh state is ended so
            // the list accepts touches again.
            Log.e("QueueHistoryContent", "refreshDatas failed", e);
            ptrLayout.refreshComplete();
            isPullToRefreshing = false;
        }
    }

    @Override
    public void removeAllDatas(String code) {
        // The code argument is not used: every row is removed and the no-data view is shown, and
        // any exception falls back to reloading page 1.
        try {
            mDatas.clear();
            if (mHeaderAndFooterWrapper != null) {
                mHeaderAndFooterWrapper.notifyDataSetChanged();
            }
            showNoData();
        } catch (Exception e) {
            refreshQueueHistory(true);
        }
    }

    @Override
    public void clearAllDatas() {
        // Only empties the backing list; nothing is redrawn until refreshDatas notifies the
        // wrapper.
        mDatas.clear();
    }

    public void setSeatTypeCode(String code) {
        this.seatTypeCode = code;
    }

    /**
     * Does nothing while no presenter exists. If the presenter drops the call because another load
     * is running, touches stay blocked until that load reaches refreshDatas.
     */
    private void refreshQueueHistory(boolean isResetPage) {
        if (presenter != null) {
            isPullToRefreshing = true;
            presenter.getQueueHistoryList(isResetPage);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Each time the fragment becomes visible after its view exists, page 1 is loaded again.
        if (getUserVisibleHint()) {
            isVisible = true;
            lazyLoad();
        } else {
            isVisible = false;
        }
    }

    /**
     * 懒加载
     */
    private void lazyLoad() {
        if (isPrepared && isVisible) {
            // The presenter is attached on every lazy load, before the first request reads the
            // view.
            presenter.attach(this);
            refreshQueueHistory(true);
        }
    }
}
