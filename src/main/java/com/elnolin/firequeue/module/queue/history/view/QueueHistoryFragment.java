/*
 * Shows one tab per seat type and, below the tabs, one child fragment per seat type code, swapped
 * in a single container. onCreateView binds the views, hides any child fragments still in the map
 * and asks the presenter for seat types; onHiddenChanged asks again each time the fragment is
 * shown. The methods of QueueHistoryView (setSeatTabView, fillFragments, initFragment and the
 * rest) share three pieces of state: the seat type list in tab order, the code-to-fragment map,
 * and curFragmentCode. A fragment must be in the map before initFragment or showFragment can
 * display it. A DoAllOver event refreshes the current child while this fragment is visible.
 */
package com.elnolin.firequeue.module.queue.history.view;

import android.os.Bundle;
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
import com.elnolin.firequeue.entity.QueueEvents;
import com.elnolin.firequeue.entity.SeatTypeDO;
import com.elnolin.firequeue.manager.FragmentUtils;
import com.elnolin.firequeue.manager.SeatTypeUtils;
import com.elnolin.firequeue.module.base.view.BaseMvpFragment;
import com.elnolin.firequeue.module.queue.history.presenter.QueueHistoryPresenter;
import com.elnolin.firequeue.widget.seattabview.SeatTabView;
import com.elnolin.firequeue.widget.seattabview.SeatTabViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 已呼叫
 */
public class QueueHistoryFragment extends BaseMvpFragment<QueueHistoryView, QueueHistoryPresenter> implements QueueHistoryView {

  @BindView(R.id.seat_tab_line)
  View seatTabLine;
  @BindView(R.id.seat_tab_view_group)
  SeatTabViewGroup seatTabViewGroup;
  @BindView(R.id.status_layout)
  MPStatusLayout statusLayout;

  private View rootView;
  /**
   * Seat types in tab order, so tab index i refers to element i; setSeatTabView replaces the whole
   * list.
   */
  private List<SeatTypeDO> mSeatTypeDOList = new ArrayList<>();
  /**
   * Child fragments keyed by seat type code; each one is added to the child fragment manager only
   * the first time it is shown, which its loaded flag records.
   */
  private Map<String, QueueHistoryContentFragment> mQueueHistoryContentList = new HashMap<>();
  /**
   * Code of the child whose tab is current; null after an update that leaves no seat types.
   */
  private String curFragmentCode;

  @Override
  public void initVariables() {
  }

  @Override
  public void initViews() {
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_queue_history, container, false);
    // Binding must come before the init calls and hideAllFragment, since they read the bound
    // fields.
    ButterKnife.bind(this, rootView);
    initVariables();
    initViews();
    initEvents();
    // On a new instance the map is empty, so this commits an empty transaction; it only matters
    // when the view is recreated while fragments are still mapped.
    hideAllFragment();
    getSeatTypeList();
    return rootView;
  }


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Registering in onCreate and unregistering in onDestroy keeps events arriving while the
    // fragment is hidden; doAllOverEvent filters those out with isHidden.
    registerEventBus();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    unRegisterEventBus();
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    if (!hidden) {
      getSeatTypeList();
    }
  }

  private void getSeatTypeList() {
    if (presenter != null) {
      presenter.getSeatTypeList();
    }
  }

  @Override
  protected QueueHistoryPresenter initPresenter() {
    return new QueueHistoryPresenter();
  }

  @Override
  public String getEntityId() {
    return FireQueueApplication.getInstance().getEntityId();
  }

  @Override
  public MPStatusLayout getMPStatusLayout() {
    return statusLayout;
  }

  /**
   * The tab row is rebuilt from scratch on every call. The current code is reset to the first seat
   * type (or cleared when there is none) only when the count changes, e.g. 3 old tabs and 4 new
   * types; an equal count keeps the old code.
   */
  @Override
  public void setSeatTabView(List<SeatTypeDO> seatTypes) {
    //保存原有大小
    int oldSize = 0;
    if (seatTabViewGroup != null) {
      oldSize = seatTabViewGroup.getSize();
    }
    seatTabViewGroup.removeAllViews();
    mSeatTypeDOList.clear();
    mSeatTypeDOList.addAll(seatTypes);
    // fillSeatTypeInfo always marks the first tab selected, even when an unchanged count keeps
    // curFragmentCode on another tab; initFragment reselects the tab that matches the code.
    fillSeatTypeInfo();
    // 数量不想等,则是新数据,
    if (mSeatTypeDOList.size() != oldSize) {
      curFragmentCode = mSeatTypeDOList.isEmpty() ? null : mSeatTypeDOList.get(0).getSeatTypeCode();
    }
    seatTabLine.setVisibility(View.VISIBLE);
    seatTabViewGroup.setOnTabViewClickListener(new SeatTabViewGroup.OnTabViewClickListener() {
      @Override
      public void onTabViewClick(int index) {
        // Tapping a different tab switches children; tapping the current tab refreshes its data
        // instead.
        if (!mSeatTypeDOList.get(index).getSeatTypeCode().equals(curFragmentCode)) {
          // 新的代码
          curFragmentCode = mSeatTypeDOList.get(index).getSeatTypeCode();
          // Hiding every child first leaves only the newly shown one visible.
          hideAllFragment();
          showFragment(curFragmentCode);
        } else {
          // 相同,地址重新刷
          QueueHistoryContentFragment queueHistoryContentFragment = mQueueHistoryContentList.get(curFragmentCode);
          if (queueHistoryContentFragment != null) {
            queueHistoryContentFragment.autoRefreshDatas();
          }
        }
      }
    });
  }

  /**
   * If the map already holds as many fragments as there are seat types, one for each seat type code,
   * they are reused and their codes reassigned; otherwise all are dropped and one new fragment per
   * type is created.
   * Fragments stay unattached until first shown. An empty map always takes the rebuild path.
   */
  @Override
  public void fillFragments() {
    int size = mSeatTypeDOList.size();
    int mapSize = mQueueHistoryContentList.size();
    if (mapSize != 0 && mQueueHistoryContentList.size() == size && SeatTypeUtils.hasAllCodes(mSeatTypeDOList, mQueueHistoryContentList)) {
      if (mQueueHistoryContentList.size() == size) {
        for (int i = 0; i < size; i++) {
          String seatTypeCode = mSeatTypeDOList.get(i).getSeatTypeCode();
          QueueHistoryContentFragment fragment = mQueueHistoryContentList.get(seatTypeCode);
          fragment.setSeatTypeCode(seatTypeCode);
        }
      }
    } else {
      // Only the map is emptied here; a new fragment is then created for each seat type in list
      // order.
      clearFragments();
      for (int i = 0; i < size; i++) {
        QueueHistoryContentFragment fragment = new QueueHistoryContentFragment();
        String seatTypeCode = mSeatTypeDOList.get(i).getSeatTypeCode();
        fragment.setSeatTypeCode(seatTypeCode);
        mQueueHistoryContentList.put(seatTypeCode, fragment);
      }
    }
  }

  /**
   * Shows the child for curFragmentCode, or for the first seat type when there is no code. For
   * example, if the code is "B" at index 1, tab 1 is selected and B's fragment is added on first
   * use or shown on later uses.
   */
  @Override
  public void initFragment() {
    if (!TextUtils.isEmpty(curFragmentCode)) {
      int size = mSeatTypeDOList.size();
      for (int i = 0; i < size; i++) {
        if (mSeatTypeDOList.get(i).getSeatTypeCode().equals(curFragmentCode)) {
          // Codes are matched from the start of the list, so only the first match is selected.
          seatTabViewGroup.setIndexSelected(i);
          break;
        }
      }
      QueueHistoryContentFragment queueHistoryContentFragment = mQueueHistoryContentList.get(curFragmentCode);
      if (queueHistoryContentFragment != null) {
        if (!queueHistoryContentFragment.isLoaded()) {
          FragmentUtils.addFragmentNoAnimToActivity(getChildFragmentManager(), queueHistoryContentFragment, R.id.fl_queue_history_container);
          queueHistoryContentFragment.setLoaded(true);
        } else {
          FragmentUtils.showFragmentNoAnimToActivity(getChildFragmentManager(), queueHistoryContentFragment, R.id.fl_queue_history_container);
        }
        // Marks the child visible; hideAllFragment sets the hint back to false.
        queueHistoryContentFragment.setUserVisibleHint(true);
      }
    } else if (mSeatTypeDOList.size() > 0 && mQueueHistoryContentList.size() > 0) {
      curFragmentCode = mSeatTypeDOList.get(0).getSeatTypeCode();
      QueueHistoryContentFragment queueHistoryContentFragment = mQueueHistoryContentList.get(curFragmentCode);
      if (queueHistoryContentFragment != null) {
        if (!queueHistoryContentFragment.isLoaded()) {
          FragmentUtils.addFragmentNoAnimToActivity(getChildFragmentManager(), queueHistoryContentFragment, R.id.fl_queue_history_container);
          queueHistoryContentFragment.setLoaded(true);
        } else {
          FragmentUtils.showFragmentNoAnimToActivity(getChildFragmentManager(), queueHistoryContentFragment, R.id.fl_queue_history_container);
        }
        queueHistoryContentFragment.setUserVisibleHint(true);
      }
    } else {
      // The exception is thrown and caught at once, only to print a stack trace carrying the
      // no-seat-type message; callers never see it.
      try {
        throw new Exception(getString(R.string.no_seat_type_data));
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Hides every mapped child in one transaction; commitAllowingStateLoss lets the commit go
   * through even after the host's state has been saved.
   */
  @Override
  public void hideAllFragment() {
    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
    for (Map.Entry<String, QueueHistoryContentFragment> fragmentEntry : mQueueHistoryContentList.entrySet()) {
      QueueHistoryContentFragment value = fragmentEntry.getValue();
      if (value != null) {
        value.setUserVisibleHint(false);
        transaction.hide(value);
      }
    }
    transaction.commitAllowingStateLoss();
  }

  /**
   * An unknown code does nothing; setLoaded runs right after the add, so a later call shows the
   * fragment instead of adding it again.
   */
  @Override
  public void showFragment(String seatTypeCode) {
    QueueHistoryContentFragment queueHistoryContentFragment = mQueueHistoryContentList.get(seatTypeCode);
    if (queueHistoryContentFragment != null) {
      if (!queueHistoryContentFragment.isLoaded()) {
        FragmentUtils.addFragmentNoAnimToActivity(getChildFragmentManager(), queueHistoryContentFragment, R.id.fl_queue_history_container);
        queueHistoryContentFragment.setLoaded(true);
      } else {
        FragmentUtils.showFragmentNoAnimToActivity(getChildFragmentManager(), queueHistoryContentFragment, R.id.fl_queue_history_container);
      }
      queueHistoryContentFragment.setUserVisibleHint(true);
    }
  }

  @Override
  public void removeAllBadge() {
    // Badges are reset by index over the seat type list, so this assumes the tabs were built from
    // the current list.
    int size = mSeatTypeDOList.size();
    for (int i = 0; i < size; i++) {
      seatTabViewGroup.refreshBadgeCount(i, "0");
    }
  }

  @Override
  public void clearFragments() {
    for (QueueHistoryContentFragment queueHistoryContentFragment : mQueueHistoryContentList.values()) {
      mQueueHistoryContentList.remove(queueHistoryContentFragment);
    }
    mQueueHistoryContentList.clear();
  }

  /**
   * Builds one tab per seat type in list order; each tab carries the type's code, display name and
   * queue count as its badge.
   */
  private void fillSeatTypeInfo() {
    for (int i = 0; i < mSeatTypeDOList.size(); i++) {
      SeatTabView seatTabView = new SeatTabView(getActivity());
      seatTabView.setCode(mSeatTypeDOList.get(i).getSeatTypeCode());
      seatTabView.setTableFreeNum(-1);
      if (i == 0) {
        seatTabView.setSelected(true);
      }
      seatTabView.setTableTitle(mSeatTypeDOList.get(i).getChgedSeatTypeName());
      seatTabView.setBadgeCount(mSeatTypeDOList.get(i).getSeatQueueCount());
      seatTabViewGroup.addTabView(seatTabView);
    }
  }

  /**
   * Does nothing when no fragment is mapped to curFragmentCode, including when the code is null.
   */
  public void autoRefresh() {
    QueueHistoryContentFragment queueHistoryContentFragment = mQueueHistoryContentList.get(curFragmentCode);
    if (queueHistoryContentFragment != null) {
      queueHistoryContentFragment.autoRefreshDatas();
    }
  }

  /**
   * Delivered on the main thread, so the child refresh can touch views directly.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void doAllOverEvent(QueueEvents.DoAllOver doAllOver) {
    if (!isHidden()) {
      autoRefresh();
    }
  }
}
