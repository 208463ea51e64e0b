/*
 * Shows the queue-calling screen: a row of seat-type tabs above a container that holds one child
 * content fragment for each seat-type code. The QueueCallView callbacks rebuild the tabs
 * (setSeatTabView), the fragment map (fillFragments) and the shown fragment (initFragment), and
 * they set badges and free-table counts. After that, tab clicks, a one-minute handler timer and
 * EventBus events hide, show or refresh the fragment for curFragmentCode. mSeatTypeDOList, the tab
 * views in seatTabViewGroup and mCallFragmentList stay aligned by seat-type code, and in combine
 * mode an extra "all" tab comes first. Voice settings are read and the sound pool is set up on an
 * IO thread when the view is created, and again on each InitCallVoice event.
 */
package com.elnolin.firequeue.module.queue.call.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mapleslong.widget.MPStatusLayout;
import com.elnolin.firequeue.FireQueueApplication;
import com.elnolin.firequeue.R;
import com.elnolin.firequeue.db.DBManager;
import com.elnolin.firequeue.entity.LocalSetting;
import com.elnolin.firequeue.entity.QueueEvents;
import com.elnolin.firequeue.entity.SeatTypeDO;
import com.elnolin.firequeue.entity.VoiceSettingDO;
import com.elnolin.firequeue.localdata.AppSetting;
import com.elnolin.firequeue.manager.FragmentUtils;
import com.elnolin.firequeue.manager.SeatTypeUtils;
import com.elnolin.firequeue.module.base.view.BaseMvpFragment;
import com.elnolin.firequeue.module.queue.call.presenter.QueueCallPresenter;
import com.elnolin.firequeue.module.queue.call.view.fragment.QueueCallContentFragment;
import com.elnolin.firequeue.module.setting.other.voice.utils.AudioUtils;
import com.elnolin.firequeue.network.ApiManager;
import com.elnolin.firequeue.utils.ContextUtils;
import com.elnolin.firequeue.utils.ConvertUtils;
import com.elnolin.firequeue.utils.EmptyUtils;
import com.elnolin.firequeue.utils.SPUtils;
import com.elnolin.firequeue.widget.seattabview.SeatTabView;
import com.elnolin.firequeue.widget.seattabview.SeatTabViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class QueueCallFragment extends BaseMvpFragment<QueueCallView, QueueCallPresenter> implements QueueCallView {


    @BindView(R.id.status_layout)
    MPStatusLayout statusLayout;

    @BindView(R.id.seat_tab_view_group)
    SeatTabViewGroup seatTabViewGroup;

    @BindView(R.id.seat_tab_line)
    View seatTabLine;

    /**
     * Seat types in tab order. In combine mode index 0 is a synthetic "all" entry, so indexes here
     * match tab positions in seatTabViewGroup.
     */
    private List<SeatTypeDO> mSeatTypeDOList = new ArrayList<>();
    private View rootView;
    /**
     * Seat-type code of the tab being shown. It is the key into mCallFragmentList and the code the
     * timer re-shows every minute.
     */
    private String curFragmentCode;
    /**
     * Tab position that setSeatTabView reselects on every call. It is reset to 0 only when the tab
     * count changes.
     */
    private int curIndex;

    /**
     * Child fragments keyed by seat-type code. fillFragments rebuilds the map when its size or
     * keys stop matching mSeatTypeDOList.
     */
    private Map<String, QueueCallContentFragment> mCallFragmentList = new HashMap<>();

    /**
     * Bound to the looper of the thread that creates it. runTimer replaces it, and onDestroy
     * removes all its callbacks.
     */
    private Handler mHandler = new Handler();

    private VoiceSettingDO mVoiceSettingDO;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDestroy, so the @Subscribe methods still receive
        // events while the fragment is hidden. That is why several of them check for a null view
        // first.
        registerEventBus();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_queue_call, container, false);
        ButterKnife.bind(this, rootView);
        initVariables();
        initViews();
        // On a first creation the map is still empty, so this commits an empty hide transaction
        // before the seat types are requested.
        hideAllFragment();
        getSeatTypeList();
        // Passing null is harmless because initCallAudio never reads its event argument.
        initCallAudio(null);
        runTimer();
        return rootView;
    }


    private void runTimer() {
        // Replaces the handler created with the field, then posts timer so its first run happens
        // at once.
        mHandler = new Handler();
        mHandler.post(timer);
    }

    private Runnable timer = new Runnable() {
        @Override
        public void run() {
            // For a fragment that is already loaded, showFragment also calls requestRefresh(true),
            // so this acts as a refresh of the current tab every minute.
            if (EmptyUtils.isNotEmpty(curFragmentCode)) {
                showFragment(curFragmentCode);
            }
            // Re-posts itself with a 60,000 ms delay, so the loop keeps running until onDestroy
            // removes all callbacks from mHandler.
            mHandler.postDelayed(timer, 1000 * 60);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Detaches the presenter and stops the timer before unregistering from EventBus and
        // finishing the normal teardown.
        if (presenter != null) {
            presenter.dettach();
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        unRegisterEventBus();
        super.onDestroy();
    }

    private void getSeatTypeList() {
        if (presenter != null) {
            presenter.getSeatTypeList();
        }
    }

    /**
     * Reloads the seat types when the event arrives; this has the same effect as getSeatTypeList.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshSeatTypeList(QueueEvents.RefreshSeatType refreshSeatType) {
        if (presenter != null) {
            presenter.getSeatTypeList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void initCallAudio(QueueEvents.InitCallVoice event) {
        // The settings are read on the calling thread (the main thread for events). initSoundPool
        // runs on an IO scheduler thread through Observable.just(1), so loading the sounds does
        // not block the UI.
        mVoiceSettingDO = AppSetting.CallVoice.getCallVoiceSetting(getActivity());
        Observable.just(1).subscribeOn(Schedulers.io())
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        AudioUtils.getInstance().initSoundPool(ContextUtils.getContext(), mVoiceSettingDO);
                    }
                });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again re-attaches this view to the presenter and reloads the seat
        // types; hiding it does nothing extra.
        if (!hidden) {
            presenter.attach(this);
            getSeatTypeList();
        }
    }

    @Override
    public void initVariables() {
        mVoiceSettingDO = AppSetting.CallVoice.getCallVoiceSetting(getActivity());
    }

    @Override
    public void initViews() {

    }

    @Override
    protected QueueCallPresenter initPresenter() {
        // getInstance supplies the presenter, and attach and dettach bind it to this view and
        // release it.
        return QueueCallPresenter.getInstance();
    }

    @Override
    public String getEntityId() {
        return FireQueueApplication.getInstance().getEntityId();
    }

    @Override
    public MPStatusLayout getMPStatusLayout() {
        return statusLayout;
    }


    @Override
    public void setSeatTabView(List<SeatTypeDO> seatTypeDOList) {
        if (seatTabViewGroup == null) return;
        // count is the number of tabs already shown, and myCount is the number expected, which in
        // combine mode includes the "all" tab. Example: 3 seat types in combine mode give 4, so 4
        // existing tabs are kept and updated in place, while any other count clears them.
        int count = seatTabViewGroup.getSize();
        int myCount = seatTypeDOList.size();
        if (FireQueueApplication.getInstance().isCombineMode()) {
            myCount++;
        }
        if (count != myCount) {
            seatTabViewGroup.removeAllViews();
        }

        mSeatTypeDOList.clear();
        mSeatTypeDOList.addAll(seatTypeDOList);

        if (FireQueueApplication.getInstance().isCombineMode()) {
            SeatTypeDO seatTypeDO = new SeatTypeDO();
            // A random UUID suffix gives the synthetic entry a unique id. Its code "all" is the
            // value the other methods test for.
            seatTypeDO.setId(getEntityId() + UUID.randomUUID());
            seatTypeDO.setSeatTypeCode("all");
            seatTypeDO.setSortCode(0);
            mSeatTypeDOList.add(0, seatTypeDO);//新增一个全部Tab
        }
        // Runs on the final list, including "all", so tab views are reused or appended position by
        // position.
        fillSeatTypeInfo();
        // count was taken before any removal, so the selection resets to the first tab only when
        // the number of tabs changed. Otherwise curIndex and curFragmentCode survive a refresh.
        if (mSeatTypeDOList.size() != count) {
            if (mSeatTypeDOList.size() > 0) {
                curIndex = 0;
                curFragmentCode = mSeatTypeDOList.get(curIndex).getSeatTypeCode();
            }
        }
        seatTabViewGroup.setIndexSelected(curIndex);
        seatTabLine.setVisibility(View.VISIBLE);
        // A new listener is set on every call, and it reads mSeatTypeDOList at the moment of the
        // click.
        seatTabViewGroup.setOnTabViewClickListener(new SeatTabViewGroup.OnTabViewClickListener() {
            @Override
            public void onTabViewClick(int index) {
                try {
                    // Clicking a different tab hides every fragment and then shows the new one.
                    // Clicking the current tab only calls autoRefreshDatas on its fragment.
                    if (!mSeatTypeDOList.get(index).getSeatTypeCode().equals(curFragmentCode)) {
                        curFragmentCode = mSeatTypeDOList.get(index).getSeatTypeCode();
                        hideAllFragment();
                        curIndex = index;
                        showFragment(curFragmentCode);
                    } else {
                        QueueCallContentFragment currentItem = mCallFragmentList.get(curFragmentCode);
                        if (currentItem != null) {
                            currentItem.autoRefreshDatas();
                        }
                    }
                } catch (Exception e) {
                    // Any exception, such as an index outside the list, triggers a reload of the
                    // seat types.
                    getSeatTypeList();
                }
            }
        });
    }

    @Override
    public void fillFragments() {
        int count = mSeatTypeDOList.size();
        // Fragments are recreated whenever the counts differ, e.g. 3 cached against 4 seat types,
        // or a current code is not yet a key in the map. Otherwise the existing fragments are kept.
        if (mCallFragmentList.size() == 0 || mCallFragmentList.size() != count || !SeatTypeUtils.hasAllCodes(mSeatTypeDOList, mCallFragmentList)) {
            // Old fragments are removed from the child manager before the new ones are created, so
            // none stay attached to the container.
            clearFragments();
            for (int i = 0; i < count; i++) {
                QueueCallContentFragment queueCallContentFragment = new QueueCallContentFragment();
                String seatTypeCode = mSeatTypeDOList.get(i).getSeatTypeCode();
                queueCallContentFragment.setSeatTypeCode(seatTypeCode);
                mCallFragmentList.put(seatTypeCode, queueCallContentFragment);
            }
        } else {

            // This is always true here, since this branch is reached only when the sizes match.
            // Each existing fragment is given its own code again.
            if (mCallFragmentList.size() == count) {
                for (int i = 0; i < count; i++) {
                    String seatTypeCode = mSeatTypeDOList.get(i).getSeatTypeCode();
                    mCallFragmentList.get(seatTypeCode).setSeatTypeCode(seatTypeCode);
                }
            }
        }
    }

    @Override
    public void initFragment() {
        if (!TextUtils.isEmpty(curFragmentCode)) {
            if (curFragmentCode.equals("all")) {
                if (!FireQueueApplication.getInstance().isCombineMode()) {
                    //非合屏模式下 当前Type为全部时切换到第一个类型
                    curFragmentCode = mSeatTypeDOList.get(0).getSeatTypeCode();
                }
            }
        }
        // With no current code, the first seat type becomes current, but only when both the list
        // and the map are non-empty. Otherwise a toast is shown and nothing is displayed.
        if (TextUtils.isEmpty(curFragmentCode)) {
            if (mSeatTypeDOList.size() > 0 && mCallFragmentList.size() > 0) {
            } else {
                showToast(getString(R.string.no_seat_type_data));
                return;
            }
            curFragmentCode = mSeatTypeDOList.get(0).getSeatTypeCode();
            QueueCallContentFragment queueCallContentFragment = mCallFragmentList.get(curFragmentCode);
            if (queueCallContentFragment == null) return;
            // The isLoaded flag chooses between adding and showing. The first display adds the
            // fragment to fl_queue_container and marks it loaded; later displays only show it.
            if (!queueCallContentFragment.isLoaded()) {
                FragmentUtils.addFragmentNoAnimToActivity(getChildFragmentManager(), queueCallContentFragment, R.id.fl_queue_container);
                queueCallContentFragment.setLoaded(true);
            } else {
                FragmentUtils.showFragmentNoAnimToActivity(getChildFragmentManager(), queueCallContentFragment, R.id.fl_queue_container);
            }
            queueCallContentFragment.setUserVisibleHint(true);
        } else {
            // With a current code, the tab bar selection is moved to that code's position before
            // its fragment is displayed.
            int count = mSeatTypeDOList.size();
            for (int i = 0; i < count; i++) {
                if (mSeatTypeDOList.get(i).getSeatTypeCode().equals(curFragmentCode)) {
                    seatTabViewGroup.setIndexSelected(i);
                    break;
                }
            }
            QueueCallContentFragment queueCallContentFragment = mCallFragmentList.get(curFragmentCode);

            // Returns without showing anything when the code has no fragment, for example before
            // fillFragments has run.
            if (queueCallContentFragment == null) return;

            if (!queueCallContentFragment.isLoaded()) {
                FragmentUtils.addFragmentNoAnimToActivity(getChildFragmentManager(), queueCallContentFragment, R.id.fl_queue_container);
                queueCallContentFragment.setLoaded(true);
            } else {
                FragmentUtils.showFragmentNoAnimToActivity(getChildFragmentManager(), queueCallContentFragment, R.id.fl_queue_container);
            }
            queueCallContentFragment.setUserVisibleHint(true);
        }
    }

    @Override
    public void hideAllFragment() {
        try {
            // All fragments are hidden in one transaction. Any exception is printed and ignored,
            // so hiding never stops the caller.
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            for (Map.Entry<String, QueueCallContentFragment> entry : mCallFragmentList.entrySet()) {
                QueueCallContentFragment value = entry.getValue();
                if (value != null) {
                    value.setUserVisibleHint(false);
                    ft.hide(value);
                }
            }
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showFragment(String seatTypeCode) {
        // Unlike initFragment, a loaded fragment shown here is also asked to refresh; a code with
        // no fragment is ignored.
        QueueCallContentFragment item = mCallFragmentList.get(seatTypeCode);
        if (item != null) {
            item.setUserVisibleHint(true);
            if (!item.isLoaded()) {
                FragmentUtils.addFragmentNoAnimToActivity(getChildFragmentManager(), item, R.id.fl_queue_container);
                item.setLoaded(true);
            } else {
                FragmentUtils.showFragmentNoAnimToActivity(getChildFragmentManager(), item, R.id.fl_queue_container);
                //显示数据时 刷新当前显示数据
                item.requestRefresh(true);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void removeOneBadgeByCode(QueueEvents.RemoveOneBadge event) {
        if (event == null) return;
        try {
            // Looks for the tab whose code matches the event's seat type. Because the list order
            // follows the tabs, i is also the tab position, including the "all" offset.
            int count = mSeatTypeDOList.size();
            for (int i = 0; i < count; i++) { ////判断Seat
                if (mSeatTypeDOList.get(i).getSeatTypeCode().equals(event.getSeatType())) {
                    if (FireQueueApplication.getInstance().isCombineMode()) {
                        //合屏模式 全部Tab也要减一
                        int allBadge = ConvertUtils.toInteger(seatTabViewGroup.getBadgeByPosition(0), 0);
                        seatTabViewGroup.refreshBadgeCount(0, allBadge > 0 ? (allBadge - 1) + "" : "0");
                    }
                    // The badge text is parsed as an integer, with 0 as the fallback, then lowered
                    // by one and kept at 0 or above. For example, "5" becomes "4", and "0" or
                    // unparsable text becomes "0".
                    int myBadge = ConvertUtils.toInteger(seatTabViewGroup.getBadgeByPosition(i), 0);
                    seatTabViewGroup.refreshBadgeCount(i, myBadge > 0 ? (myBadge - 1) + "" : "0");
                    // Only the first matching tab is decremented.
                    return;
                }
            }
        } catch (Exception e) {
            getSeatTypeList();
        }
    }

    @Override
    public boolean isExistQueueDatas() {
        // Returns true as soon as one seat type's fragment reports queue data through
        // isExistQueueDatasExact. Seat types with no fragment are skipped.
        if (mCallFragmentList != null && mSeatTypeDOList != null) {
            int count = mSeatTypeDOList.size();
            for (int i = 0; i < count; i++) {
                String seatTypeCode = mSeatTypeDOList.get(i).getSeatTypeCode();
                QueueCallContentFragment item = mCallFragmentList.get(seatTypeCode);
                if (item != null) {
                    if (item.isExistQueueDatasExact()) return true;
                }
            }
        }
        return false;
    }

    @Override
    public void setSeatTableFreeNum(List<SeatTypeDO> data) {
        LocalSetting localSetting = AppSetting.Setting.getLocalSetting(ContextUtils.getContext());
        // In combine mode the tabs start with "all", which has no entry in data.
        int firstTab = FireQueueApplication.getInstance().isCombineMode() ? 1 : 0;
        for (int i = 0; i < data.size(); i++) {
            // Data index i maps to tab i + firstTab, so in combine mode data[0] fills tab 1.
            SeatTabView seatTabView = seatTabViewGroup.getSeatTypeView(i + firstTab);
            if (seatTabView != null) {
                if (seatTabView.getCode().equals("all")) {
                    // -1 is passed for the "all" tab, when free tables are hidden in the local
                    // settings, and when offline. Otherwise the tab gets the free count of its
                    // seat type in data.
                    seatTabView.setTableFreeNum(-1);
                } else {
                    if (localSetting.isShowFreeTable()) {
                        seatTabView.setTableFreeNum(FireQueueApplication.getInstance().isOffline() ? -1 : data.get(i).getFreeNum());
                    } else {
                        seatTabView.setTableFreeNum(-1);
                    }
                }
            }
        }
    }

    @Override
    public void setSeatTabViewBadge(List<SeatTypeDO> data) {
        if (seatTabViewGroup == null) return;
        try {
            int count = data.size();
            // the "all" tab has no entry in data, so it is skipped and the loop extended by one
            for (int i = 0, index = 0; i < count; i++) {
                // Example with tabs [all, A, B] and data [A, B]: count starts at 2, i=0 hits "all"
                // and raises count to 3, then i=1 and i=2 take data[0] and data[1].
                SeatTabView seatTypeView = seatTabViewGroup.getSeatTypeView(i);
                if (seatTypeView != null) {
                    if (seatTypeView.getCode().equals("all")) {
                        count++;
                    } else {
                        seatTypeView.setBadgeCount(data.get(index).getSeatQueueCount());
                        index++;
                    }
                }
            }
        } catch (Exception e) {

        }

    }

    /**
     * The waiting count comes from the local database when offline and from the queue server API
     * otherwise. Both calls return synchronously on the caller's thread.
     */
    public int getExistQueueCount() {
        if (FireQueueApplication.getInstance().isOffline()) {
            return (int) DBManager.getInstance().getWaittingNum(getEntityId());
        } else {
            return getOnlineExistQueueCount();
        }
    }

    private int getOnlineExistQueueCount() {
        // The calling thread's policy is set to permitAll before the synchronous request and stays
        // that way after it returns.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .permitAll().build());
        return ApiManager.getInstance().getQueueServerApi().getCountQueueingNumber(getEntityId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void removeAllBadgeByCode(QueueEvents.RemoveAllBadge event) {
        // Clears the badges on every tab. The null check covers events that arrive while no view
        // is bound.
        if (seatTabViewGroup != null) {
            seatTabViewGroup.removeAllBadgeCount();
        }
    }

    /**
     * 清空全部fragment
     */
    @Override
    public void clearFragments() {
        // Removes the cached fragments from the child manager in one transaction and then empties
        // the map, so fillFragments can fill it again.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        for (QueueCallContentFragment item : mCallFragmentList.values()) {
            mCallFragmentList.remove(item);
            ft.remove(item);
        }
        ft.commitAllowingStateLoss();
        mCallFragmentList.clear();
    }

    private void fillSeatTypeInfo() {
        for (int i = 0; i < mSeatTypeDOList.size(); i++) {
            SeatTabView seatTabView = null;
            // Existing tab views are reused by position only when their count already equals the
            // list size; otherwise a new SeatTabView is made.
            if (mSeatTypeDOList.size() == seatTabViewGroup.getSize()) {
                seatTabView = seatTabViewGroup.getSeatTypeView(i);
            }
            if (seatTabView == null) {
                seatTabView = new SeatTabView(getActivity());
            }

            seatTabView.setCode(mSeatTypeDOList.get(i).getSeatTypeCode());
            // Only the first tab is marked selected here; setSeatTabView then selects curIndex.
            if (i == 0) {
                seatTabView.setSelected(true);
            }

            // The "all" tab gets a fixed title, a zero badge and -1 as its free-table count.
            if (mSeatTypeDOList.get(i).getSeatTypeCode().equals("all")) {
                seatTabView.setTableTitle(getString(R.string.all));
                seatTabView.setBadgeCount("0");
                seatTabView.setTableFreeNum(-1);
            } else {
                seatTabView.setTableTitle(mSeatTypeDOList.get(i).getChgedSeatTypeName());
            }
            // Appends only while the sizes differ. After removeAllViews the group grows by one tab
            // per iteration until it matches the list.
            if (seatTabViewGroup.getSize() != mSeatTypeDOList.size()) {
                seatTabViewGroup.addTabView(seatTabView);
            }
        }
        if (mSeatTypeDOList != null && mSeatTypeDOList.size() > 0) {
            // maxPeople comes from the last entry in list order. A value of 0 or below leaves the
            // stored preference unchanged.
            int maxPeople = mSeatTypeDOList.get(mSeatTypeDOList.size() - 1).getMaxPeople();
            if (maxPeople > 0) {
                SPUtils.put(getActivity(), getEntityId() + "_maxPeople", maxPeople);
            }
        }
    }

    /**
     * Has no effect; clearing the badges is done in removeAllBadgeByCode.
     */
    @Override
    public void removeAllBadge() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateQueueBadge(QueueEvents.RefreshQueueBadge event) {
        // Passes the request to the presenter, which updates the badge counts.
        if (presenter != null) {
            presenter.updateQueueBadge();
        }
    }

    /**
     * Refreshes only the fragment being shown. Nothing happens when curFragmentCode has no
     * fragment.
     */
    public void autoRefresh() {
        QueueCallContentFragment queueCallContentFragment = mCallFragmentList.get(curFragmentCode);
        if (queueCallContentFragment != null) {
            queueCallContentFragment.autoRefreshDatas();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshQueueList(QueueEvents.RefreshQueueList event) {
        // Forces a refresh of the fragment being shown; other tabs refresh when they are next
        // shown.
        QueueCallContentFragment queueCallContentFragment = mCallFragmentList.get(curFragmentCode);
        if (queueCallContentFragment != null) {
            queueCallContentFragment.requestRefresh(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doOverEvent(QueueEvents.DoCustomerCancelRemote event) {
        // Cancels the ticket locally through the presenter, then posts
        // DoRemoveCustomerCancelTicket with the same queue id for other subscribers.
        if (event != null) {
            presenter.doLocalCustomerCancel(event.getQueueId());
            EventBus.getDefault().post(new QueueEvents.DoRemoveCustomerCancelTicket(event.getQueueId()));
        }
    }
}
