/*
 * Shows a row of seat type tabs with one child content fragment per seat type, and swaps those
 * fragments in a container below the tabs. The shared presenter is asked for the seat type list
 * when the view is created and on a refresh event, and the results come back through the view
 * callbacks. Three pieces of state tie those callbacks together: mSeatTypeDOList in tab order,
 * mSeatStatusContentList keyed by seat type code, and curFragmentCode for the shown tab.
 * setSeatTabView must fill the list before fillFragments builds the map, and initFragment can only
 * show a fragment once the map holds it.
 */
package com.elnolin.firequeue.module.queue.seatstatus.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mapleslong.widget.MPStatusLayout;
import com.elnolin.firequeue.FireQueueApplication;
import com.elnolin.firequeue.R;
import com.elnolin.firequeue.entity.LocalSetting;
import com.elnolin.firequeue.entity.QueueEvents;
import com.elnolin.firequeue.entity.SeatTypeDO;
import com.elnolin.firequeue.localdata.AppSetting;
import com.elnolin.firequeue.manager.FragmentUtils;
import com.elnolin.firequeue.manager.SeatTypeUtils;
import com.elnolin.firequeue.module.base.view.BaseMvpFragment;
import com.elnolin.firequeue.module.queue.call.presenter.QueueCallPresenter;
import com.elnolin.firequeue.module.queue.call.view.QueueCallView;
import com.elnolin.firequeue.utils.ContextUtils;
import com.elnolin.firequeue.widget.seattabview.SeatTabView;
import com.elnolin.firequeue.widget.seattabview.SeatTabViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 桌位状态列表
 *
 */
public class SeatStatusFragment extends BaseMvpFragment<QueueCallView, QueueCallPresenter> implements QueueCallView {

    @BindView(R.id.seat_tab_view_group)
    SeatTabViewGroup seatTabViewGroup;
    @BindView(R.id.seat_tab_line)
    View seatTabLine;
    @BindView(R.id.status_layout)
    MPStatusLayout statusLayout;
    /**
     * Copy of the latest seat type list, in the order the tabs were added, so tab position i
     * always refers to element i.
     */
    private List<SeatTypeDO> mSeatTypeDOList=new ArrayList<>();
    /**
     * Child fragments keyed by seat type code; fillFragments rebuilds it so there is one entry per
     * code in mSeatTypeDOList.
     */
    private Map<String,SeatStatusContentFragment> mSeatStatusContentList=new HashMap<>();
    private View rootView;
    /**
     * Seat type code of the tab whose fragment is shown; null when the last list was empty, in
     * which case lookups by it find nothing.
     */
    private String curFragmentCode;
    /**
     * True only while the fragment is shown (set in onHiddenChanged), so free count updates also
     * refresh the current content.
     */
    private boolean isReflashSeatType=false;

    public SeatStatusFragment() {
    }

    @Override
    public void initVariables() {
    }

    @Override
    public void initViews() {
    }

    @Override
    protected QueueCallPresenter initPresenter() {
        // getInstance returns a shared presenter, so the attach in onHiddenChanged and the dettach
        // in onDestroy act on that same instance.
        return QueueCallPresenter.getInstance();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so both @Subscribe handlers keep
        // working when only the view is recreated.
        registerEventBus();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_seat_status, container, false);
        ButterKnife.bind(this, rootView);
        initVariables();
        initViews();
        initEvents();
        // Hides any child fragments already in the map before new data arrives; on first creation
        // the map is empty and an empty transaction is committed.
        hideAllFragment();
        // Starts the seat type request; its results arrive later through setSeatTabView,
        // fillFragments and the other view callbacks.
        presenter.getSeatTypeList();
        return rootView;
    }


    @Override
    public void onDestroy() {
        // Detaches from the shared presenter and stops events before the fragment itself is torn
        // down.
        presenter.dettach();
        unRegisterEventBus();
        super.onDestroy();
    }

    @Override
    public boolean isExistQueueDatas() {
        // Always reports no queue data for this screen.
        return false;
    }

    @Override
    public String getEntityId() {
        return FireQueueApplication.getInstance().getEntityId();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only a visible fragment lets setSeatTableFreeNum refresh content, and showing it again
        // reattaches it to the shared presenter.
        if (hidden) {
            isReflashSeatType=false;
        }else{
            isReflashSeatType=true;
            presenter.attach(this);
        }
        Log.i("TAG", "onHiddenChanged: )))))))))))))))))"+hidden);
    }

    @Override
    public MPStatusLayout getMPStatusLayout() {
        return statusLayout;
    }

    /**
     * 请求成功后填充数据
     */
    @Override
    public void setSeatTabView(List<SeatTypeDO> seatTypeDOList) {

        // Tab count before the rebuild, compared below to decide whether the selection is reset.
        int oldSize=seatTabViewGroup.getSize();

        // All tab views are dropped and rebuilt from the new list, so old badges and selection are
        // not carried over.
        seatTabViewGroup.removeAllViews();

        mSeatTypeDOList.clear();
        mSeatTypeDOList.addAll(seatTypeDOList);

        fillSeatTypeInfo();

        // The selection resets only when the count changes: going from 3 to 4 seat types selects
        // the first code, while 3 to 3 keeps the previous code.
        if(mSeatTypeDOList.size()!=oldSize){
            curFragmentCode = mSeatTypeDOList.isEmpty() ? null : mSeatTypeDOList.get(0).getSeatTypeCode();
        }
        seatTabLine.setVisibility(View.VISIBLE);

        // pos indexes mSeatTypeDOList; a different tab hides every fragment and shows the chosen
        // one, while the current tab only reloads its own data.
        seatTabViewGroup.setOnTabViewClickListener(new SeatTabViewGroup.OnTabViewClickListener() {
            @Override
            public void onTabViewClick(int pos) {
                if(!mSeatTypeDOList.get(pos).getSeatTypeCode().equals(curFragmentCode)){
                    SeatStatusFragment.this.curFragmentCode = mSeatTypeDOList.get(pos).getSeatTypeCode();
                    hideAllFragment();
                    showFragment(curFragmentCode);
                }else{
                    SeatStatusContentFragment fragment= mSeatStatusContentList.get(curFragmentCode);
                    if(fragment!=null){
                        fragment.autoRefreshDatas();
                    }

                }


            }
        });

    }


    /**
     * 填充Fragment数据
     */
    @Override
    public void fillFragments() {

        // Number of seat types, which is also the number of fragments the map should hold.
        int total = mSeatTypeDOList.size();
        // Fragments are rebuilt only when the count or the codes differ; the first check covers an empty map.
        if(mSeatStatusContentList.size() == 0 || mSeatStatusContentList.size()!=total || !SeatTypeUtils.hasAllCodes(mSeatTypeDOList, mSeatStatusContentList)){
            clearFragments();

            for (int i=0;i<total;i++){
                // New fragments are only put in the map, not added to the fragment manager;
                // initFragment or showFragment adds each one the first time it is shown.
                SeatStatusContentFragment contentFragment=new SeatStatusContentFragment();
                String seatTypeCode=mSeatTypeDOList.get(i).getSeatTypeCode();
                contentFragment.setSeatTypeCode(seatTypeCode);
                mSeatStatusContentList.put(seatTypeCode,contentFragment);

            }
        }else{
            // In this branch the map size already equals total, so each existing fragment just
            // gets its code set again.
            if(mSeatStatusContentList.size() == total){
                for (int i=0;i<total;i++){
                    String seatTypeCode=mSeatTypeDOList.get(i).getSeatTypeCode();
                    mSeatStatusContentList.get(seatTypeCode).setSeatTypeCode(seatTypeCode);
                }
            }

        }


    }

    /**
     * 初始化默认内容显示的Fragment
     */
    @Override
    public void initFragment() {
        // With a current code, the matching tab is selected and its fragment is added the first
        // time or shown on later calls.
        if (!TextUtils.isEmpty(curFragmentCode)){
            int total=mSeatTypeDOList.size();
            for (int i=0;i<total;i++){
                if(mSeatTypeDOList.get(i).getSeatTypeCode().equals(curFragmentCode)){
                    seatTabViewGroup.setIndexSelected(i);
                    break;
                }
            }
            SeatStatusContentFragment fragment = mSeatStatusContentList.get(curFragmentCode);
            if(fragment!=null){
                // isLoaded marks whether the fragment was already added to the container, so it is
                // added once and only shown afterwards.
                if(!fragment.isLoaded()){
                    FragmentUtils.addFragmentNoAnimToActivity(getChildFragmentManager(), mSeatStatusContentList.get(curFragmentCode), R.id.fl_seat_status_container);
                    fragment.setLoaded(true);
                }else{
                    FragmentUtils.showFragmentNoAnimToActivity(getChildFragmentManager(), mSeatStatusContentList.get(curFragmentCode), R.id.fl_seat_status_container);
                }
                fragment.setUserVisibleHint(true);
            }
        }else{
            // No current code: falls back to the first seat type, as long as both the list and the
            // map have entries.
            if(mSeatTypeDOList.size() > 0 && mSeatStatusContentList.size() > 0){
                curFragmentCode = mSeatTypeDOList.get(0).getSeatTypeCode();
                SeatStatusContentFragment fragment=mSeatStatusContentList.get(curFragmentCode);
                if(fragment!=null){
                    if(!fragment.isLoaded()){
                        FragmentUtils.addFragmentNoAnimToActivity(getChildFragmentManager(), fragment, R.id.fl_seat_status_container);
                        fragment.setLoaded(true);
                    }else{
                        FragmentUtils.showFragmentNoAnimToActivity(getChildFragmentManager(), fragment, R.id.fl_seat_status_container);
                    }
                    fragment.setUserVisibleHint(true);
                }
            }else{
                // With no seat type data, the exception is created only to print a stack trace;
                // nothing is thrown out of the method.
                try {
                    throw new Exception(getString(R.string.no_seat_type_data));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }


    }

    /**
     * 隐藏所有fragment
     */
    @Override
    public void hideAllFragment() {
        // Any exception while building or committing the transaction is printed and swallowed.
        try {
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            for (Map.Entry<String, SeatStatusContentFragment> fragment : mSeatStatusContentList.entrySet()) {
                SeatStatusContentFragment orderFragment=fragment.getValue();
                if(orderFragment!=null){
                    // The visibility hint is cleared before hiding, matching the true hint that
                    // showFragment and initFragment set.
                    orderFragment.setUserVisibleHint(false);
                    ft.hide(orderFragment);
                }
            }
            ft.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示某个fragment
     *
     * @param fragmentName
     */
    @Override
    public void showFragment(String fragmentName) {
        // A name with no fragment in the map, including null, does nothing.
        SeatStatusContentFragment fragment=mSeatStatusContentList.get(fragmentName);
        if(fragment!=null){
            if(!fragment.isLoaded()){
                FragmentUtils.addFragmentNoAnimToActivity(getChildFragmentManager(), fragment, R.id.fl_seat_status_container);
                fragment.setLoaded(true);
            }else{
                FragmentUtils.showFragmentNoAnimToActivity(getChildFragmentManager(), fragment, R.id.fl_seat_status_container);
            }
            fragment.setUserVisibleHint(true);
        }

    }

    /**
     * 清除所有badge
     */
    @Override
    public void removeAllBadge() {
        // Sets the badge text to "0" for every tab index in the current list.
        int total=mSeatTypeDOList.size();
        for (int i=0;i<total;i++){
            seatTabViewGroup.refreshBadgeCount(i, "0");
        }
    }

    /**
     * 清除所有fragment
     */
    @Override
    public void clearFragments() {
        // Removes every child fragment in one transaction and empties the map; fillFragments then
        // creates fresh ones, whose isLoaded starts unset.
        FragmentTransaction ft=getChildFragmentManager().beginTransaction();
        for (SeatStatusContentFragment fragment : mSeatStatusContentList.values()) {
            ft.remove(fragment);
            mSeatStatusContentList.remove(fragment);
        }
        ft.commit();
        mSeatStatusContentList.clear();
    }

    /**
     * Creates one tab per seat type in list order, with only the first marked selected; the free
     * count is -1 instead of the real number when the app is offline.
     */
    private void fillSeatTypeInfo(){
        for (int i=0;i<mSeatTypeDOList.size();i++) {
            SeatTabView seatTypeView=new SeatTabView(getActivity());
            seatTypeView.setCode(mSeatTypeDOList.get(i).getSeatTypeCode());
            if(i==0){
                seatTypeView.setSelected(true);
            }
            seatTypeView.setTableTitle(mSeatTypeDOList.get(i).getChgedSeatTypeName());
            seatTypeView.setBadgeCount(mSeatTypeDOList.get(i).getSeatQueueCount());
            seatTypeView.setTableFreeNum(FireQueueApplication.getInstance().isOffline() ? -1 : mSeatTypeDOList.get(i).getFreeNum());
            seatTabViewGroup.addTabView(seatTypeView);
        }
    }

    /**
     * 自动刷新桌位状态
     */
    public void autoRefresh(){
        // Reloads only the shown fragment; a null or unknown current code does nothing.
        SeatStatusContentFragment fragment= mSeatStatusContentList.get(curFragmentCode);
        if(fragment!=null){
            fragment.autoRefreshDatas();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doAllOverEvent(QueueEvents.DoAllOver event) {
        // Refreshes content only while this fragment is visible.
        if(!isHidden()){
            autoRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doAllOverEvent(QueueEvents.RefreshSeatStatusList event) {
        // Always asks again for seat types, but refreshes the shown content only while visible.
        presenter.getSeatTypeList();
        if (!isHidden()) {
            autoRefresh();
        }
    }

    /**
     * 设置台位空台数
     * @param seatTypeDOList
     */
    @Override
    public void setSeatTableFreeNum(List<SeatTypeDO> seatTypeDOList) {
        // Local settings are read once per call and used for every tab below.
        LocalSetting loaclSetting=AppSetting.Setting.getLocalSetting(ContextUtils.getContext());
        for (int i=0;i<seatTypeDOList.size();i++){
            SeatTabView seatTabView=seatTabViewGroup.getSeatTypeView(i);
            if(seatTabView !=null){
                // The "all" tab always gets -1; other tabs get the free count only when the
                // setting allows it and the app is online, e.g. 5 free tables show 5 online and -1
                // offline.
                if(seatTabView.getCode().equals("all")){
                    seatTabView.setTableFreeNum(-1);
                }else{
                    if(loaclSetting.isShowFreeTable()){
                        seatTabView.setTableFreeNum(FireQueueApplication.getInstance().isOffline() ? -1 : seatTypeDOList.get(i).getFreeNum());
                    }else{
                        seatTabView.setTableFreeNum(-1);
                    }
                }
            }
        }

        // The shown fragment also reloads here, but only after the fragment became visible through
        // onHiddenChanged.
        if(isReflashSeatType){
            autoRefresh();
        }
    }

    @Override
    public void setSeatTabViewBadge(List<SeatTypeDO> seatTypeDOs) {

    }
}
