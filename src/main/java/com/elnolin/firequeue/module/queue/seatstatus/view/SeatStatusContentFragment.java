/*
 * Shows one seat type's seat statuses as a grid that loads page after page through
 * SeatStatusContentPresenter. The fragment keeps the page number and the row list, which the
 * presenter reads and fills. After each request the presenter calls refreshDatas, which builds the
 * adapter on first use, notifies it and ends the pull refresh. The first load waits until the
 * views exist and the fragment is visible. Later loads come from autoRefreshDatas, a
 * RefreshSeatStatusList event or the scroll listener's onLoadMore.
 */
package com.elnolin.firequeue.module.queue.seatstatus.view;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mapleslong.widget.MPStatusLayout;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;
import com.elnolin.firequeue.FireQueueApplication;
import com.elnolin.firequeue.R;
import com.elnolin.firequeue.entity.QueueEvents;
import com.elnolin.firequeue.entity.SeatStatusDO;
import com.elnolin.firequeue.module.base.view.BaseMvpFragment;
import com.elnolin.firequeue.module.queue.seatstatus.adapter.SeatStatusAdapter;
import com.elnolin.firequeue.module.queue.seatstatus.presenter.SeatStatusContentPresenter;
import com.elnolin.firequeue.utils.ContextUtils;
import com.elnolin.firequeue.utils.DeviceUtils;
import com.elnolin.firequeue.widget.NoAlphaItemAnimator;
import com.elnolin.firequeue.widget.recyclerview.MPRecyclerScrollListener;
import com.elnolin.firequeue.widget.recyclerview.MPRecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SeatStatusContentFragment extends BaseMvpFragment<SeatStatusContentView, SeatStatusContentPresenter> implements SeatStatusContentView {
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
     * Next page to request; the presenter sets it to 1 on a reset and raises it by one after each
     * non-empty page.
     */
    private int curPage = 1;
    private String seatTypeCode;
    /**
     * Rows shown by the grid; handed to the adapter when it is built, and after that only cleared
     * or appended in place, never reassigned.
     */
    private List<SeatStatusDO> mDatas = new ArrayList<>();
    private HeaderAndFooterWrapper mHeaderAndFooterWrapper;
    private SeatStatusAdapter mSeatStatusAdapter;
    private RecyclerView.LayoutManager layoutManager;
    private MPRecyclerScrollListener recyclerScrollListener;
    private View rootView;
    /**
     * 标识fragment视图已经初始化完毕
     */
    private boolean isPrepared = false;
    /**
     * fragment是否是用户可见的
     */
    private boolean isVisible = false;
    /**
     * Set when a request starts and cleared in refreshDatas; while it is set, the touch listener
     * consumes every touch on the list.
     */
    private boolean isPullToRefreshing = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // isPrepared is set only after the views are bound and set up, so lazyLoad cannot reach
        // the list before it exists.
        rootView = inflater.inflate(R.layout.fragment_seat_status_content, container, false);
        ButterKnife.bind(this, rootView);
        initVariables();
        initViews();
        statusLayout.setStatus(4);
        isPrepared = true;
        lazyLoad();
        return rootView;
    }

    @Override
    public void initVariables() {
        rvList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the touch, so the list ignores scrolls and taps while a
                // load runs.
                return isPullToRefreshing;
            }
        });
    }

    /**
     * 刷新座位状态列表
     */
    private void refreshSeatStatus(boolean isReset) {
        if (null != presenter) {
            // The flag is raised even when the presenter skips the call because a load is already
            // running; that load's refreshDatas lowers it.
            isPullToRefreshing = true;
            presenter.getSeatStatusList(isReset);
        }
    }

    /**
     * Handles RefreshSeatStatusList events on the main thread by reloading from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshSeatTypeList(QueueEvents.RefreshSeatStatusList list) {
        if (null != presenter) {
            refreshSeatStatus(true);
        }
    }

    /**
     * 通知list更新数据
     */
    private void wrapperNotifyDataChanged() {
        if (null != mHeaderAndFooterWrapper) {
            mHeaderAndFooterWrapper.notifyDataSetChanged();
        }
    }

    /**
     * 自动更新数据
     */
    public void autoRefreshDatas() {
        if (null != rvList) {
            rvList.smoothScrollToPosition(0);
        }
        refreshSeatStatus(true);
    }


    /**
     * 闪烁动画
     */
    private void flash(final View target) {
        // Fades the view in from transparent to opaque over 200 ms by setting its alpha on each
        // animation frame.
        target.setAlpha(0);
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                target.setAlpha(value);
            }
        });
        animator.start();
    }

    @Override
    public void initViews() {
        tvNoData.setText(getString(R.string.seat_status_no_data));
        rvList.setHasFixedSize(true);
        // The cast requires NoAlphaItemAnimator to be a SimpleItemAnimator; turning off change
        // animations redraws changed items without that animation.
        rvList.setItemAnimator(new NoAlphaItemAnimator());
        ((SimpleItemAnimator) rvList.getItemAnimator()).setSupportsChangeAnimations(false);
    }


    @Override
    protected SeatStatusContentPresenter initPresenter() {
        return new SeatStatusContentPresenter();
    }

    @Override
    public String getEntityId() {
        return FireQueueApplication.getInstance().getEntityId();
    }

    @Override
    public void showNoData() {
        llNoData.setVisibility(View.VISIBLE);
        // Resource id 0 removes the background; hideNoData puts the seat-status background back.
        ptrLayout.setBackgroundResource(0);
    }

    @Override
    public void hideNoData() {
        llNoData.setVisibility(View.GONE);
        ptrLayout.setBackgroundResource(R.drawable.seatstatus_bg);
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
        this.curPage++;
    }

    @Override
    public MPStatusLayout getMPStatusLayout() {
        return statusLayout;
    }

    @Override
    public void fillDatas(List<SeatStatusDO> list) {
        mDatas.addAll(list);
    }

    @Override
    public void refreshDatas() {
        // The adapter, footer, layout manager and scroll listener are built once, on the first
        // completed request, and reused after that.
        if (null == mSeatStatusAdapter || null == mHeaderAndFooterWrapper) {
            mSeatStatusAdapter = new SeatStatusAdapter(getActivity(), R.layout.item_seat_status, mDatas);
            mHeaderAndFooterWrapper = new HeaderAndFooterWrapper(mSeatStatusAdapter);
            //添加脚部
            View footView = LayoutInflater.from(getActivity()).inflate(R.layout.include_list_bottom_tv_desc, null, false);
            TextView tvDesc = footView.findViewById(R.id.tv_desc);
            tvDesc.setText(getString(R.string.seat_status_bottom_desc));
            mHeaderAndFooterWrapper.addFootView(footView);
            // Five columns on a pad and three otherwise; GridLayoutManager extends
            // LinearLayoutManager, so the cast for the scroll listener holds.
            layoutManager = new GridLayoutManager(getActivity(), DeviceUtils.isPad(ContextUtils.getContext()) ? 5 : 3);
            recyclerScrollListener = new MPRecyclerScrollListener((LinearLayoutManager) layoutManager) {
                @Override
                public void onLoadMore() {
                    // A load-more appends the next page without a reset.
                    refreshSeatStatus(false);
                }
            };
            rvList.setLayoutManager(layoutManager);
            rvList.addOnScrollListener(recyclerScrollListener);
            rvList.setAdapter(mHeaderAndFooterWrapper);
        }
        // Every completed request ends here: the wrapper is notified of the row changes, the pull
        // refresh finishes and touches on the list work again.
        wrapperNotifyDataChanged();
        //结束刷新
        ptrLayout.refreshComplete();
        isPullToRefreshing = false;
    }

    @Override
    public void removeAllDatas(String seatTypeCode) {
        //清空数据
        mDatas.clear();
        //通知更新数据
        if (null != mHeaderAndFooterWrapper) {
            mHeaderAndFooterWrapper.notifyDataSetChanged();
        }
        // Unlike clearAllDatas, this notifies the list at once and also shows the empty state.
        showNoData();
    }

    @Override
    public void clearAllDatas() {
        // Does not notify the adapter; notifying is left to refreshDatas, which the presenter
        // calls when the request completes.
        mDatas.clear();
    }

    public void setSeatTypeCode(String seatTypeCode) {
        this.seatTypeCode = seatTypeCode;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //可见
        if (getUserVisibleHint()) {
            isVisible = true;
            //隐藏
            if (isHidden()) {
                //加载数据
                lazyLoad();
            }
        } else {
            isVisible = false;
            onInVisiable();
        }
    }

    /**
     * 懒加载数据
     */
    private void lazyLoad() {
        // Both flags are needed. A visible hint that arrives before the view exists only sets
        // isVisible, and the later call from onCreateView then loads page 1. Attaching first gives
        // the presenter its view before it reads the page and seat type.
        if (isPrepared && isVisible) {
            //执行绑定
            presenter.attach(this);
            refreshSeatStatus(true);
        }
    }

    private void onInVisiable() {
    }
}
