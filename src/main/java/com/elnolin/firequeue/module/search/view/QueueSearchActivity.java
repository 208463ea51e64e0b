/*
 * A search screen whose text box triggers a ticket search in three ways: 500 ms after the last
 * edit, from the keyboard's search action, or by pulling down to refresh. Each new search resets
 * the page to 1 and empties the shared list before the presenter fills it. The presenter reads the
 * keyword, entity and page back through the QueueSearchView methods and calls fillDatas,
 * curPageAdd and refreshDatas. The list's adapter and scroll listener are created on the first
 * refreshDatas call. Later pages are then requested as the user scrolls.
 */
package com.elnolin.firequeue.module.search.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mapleslong.widget.MPStatusLayout;
import com.elnolin.firequeue.FireQueueApplication;
import com.elnolin.firequeue.R;
import com.elnolin.firequeue.entity.QueueTicketDetailDO;
import com.elnolin.firequeue.module.base.view.BaseMvpActivity;
import com.elnolin.firequeue.module.queue.ticketdetail.adapter.TicketDetailAdapter;
import com.elnolin.firequeue.module.search.presenter.QueueSearchPresenter;
import com.elnolin.firequeue.utils.KeyboardUtils;
import com.elnolin.firequeue.utils.ToastUtils;
import com.elnolin.firequeue.widget.ClearEditText;
import com.elnolin.firequeue.widget.NavigationBar;
import com.elnolin.firequeue.widget.ptrheader.FireQueuePtrHeader;
import com.elnolin.firequeue.widget.recyclerview.MPRecyclerScrollListener;
import com.elnolin.firequeue.widget.recyclerview.MPRecyclerView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class QueueSearchActivity extends BaseMvpActivity<QueueSearchView, QueueSearchPresenter> implements QueueSearchView {

    /**
     * The message code for the delayed automatic search posted by the text watcher.
     */
    private static final int MSG_SEARCH = 1;
    private String entityId;

    @BindView(R.id.nav_bar)
    NavigationBar navBar;
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.rv_list)
    MPRecyclerView rvList;
    @BindView(R.id.status_layout)
    MPStatusLayout statusLayout;
    @BindView(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;

    private RecyclerView.LayoutManager layoutManager;
    private MPRecyclerScrollListener recyclerScrollListener;
    private TicketDetailAdapter mTicketDetailAdapter;
    /**
     * This list instance is given to the adapter and is only ever cleared or appended in place.
     * The adapter therefore sees every change once it is notified.
     */
    private List<QueueTicketDetailDO> mDatas = new ArrayList<>();
    /**
     * The next page to request. It starts at 1, is reset to 1 before each new search, and is
     * raised by the presenter after each non-empty page.
     */
    private int curPage = 1;

    private MyHandler mHandler;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_queue_search);
        ButterKnife.bind(this);

        initVariables();
        initViews();
        initEvents();
    }

    @Override
    public void initVariables() {
        // The handler is created here, and both text-watcher branches skip it while it is null.
        mHandler = new MyHandler(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Opens the keyboard on the search box each time the screen resumes.
        KeyboardUtils.showSoftInput(etSearch);
        etSearch.requestFocus();
    }

    @Override
    public void initViews() {
        navBar.setCenterTitle(getString(R.string.queue_search_title));
        navBar.setNavgationBarCallback(new NavigationBar.INavgationBarCallback() {
            @Override
            public void onLeftButtonClick() {
                QueueSearchActivity.this.finish();
            }

            @Override
            public void onRightButtonClick() {

            }
        });

        FireQueuePtrHeader ptrHeader = new FireQueuePtrHeader(this);
        ptrLayout.setHeaderView(ptrHeader);
        ptrLayout.addPtrUIHandler(ptrHeader);
        ptrLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-to-refresh is only allowed when the content is a RecyclerView whose first
                // item is fully visible, meaning the list is scrolled to the top.
                boolean canRefresh = content instanceof RecyclerView && ((LinearLayoutManager) ((RecyclerView) content).getLayoutManager()).findFirstCompletelyVisibleItemPosition() == 0;
                return canRefresh;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The page is reset before searching so that a refresh starts again from page 1.
                curPage = 1;
                doSearch(true);
            }
        });
    }

    /**
     * The list is cleared before any check, so a manual search with an empty keyword still empties
     * the screen. The automatic path makes no keyword check of its own.
     */
    private void doSearch(boolean isManual) {
        clearDatas();
        if (isManual) {
            if (getKeyword().length() > 0) {
                presenter.doSearch();
            } else {
                ToastUtils.showShortToast(R.string.queue_search_hint);
                // No request is made on this branch, so the refresh indicator is ended here;
                // otherwise refreshDatas ends it.
                ptrLayout.refreshComplete();
            }
        } else {
            presenter.doSearch();
        }
    }


    @Override
    public void initEvents() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action starts a search. The listener returns false in
                // every case, so the event is not marked as consumed.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    curPage = 1;
                    doSearch(true);
                    return false;
                }
                return false;
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A non-empty edit schedules a search 500 ms later, and each further edit cancels
                // and reschedules it. For example, typing three characters 200 ms apart gives one
                // search, 500 ms after the third character.
                if (editable.length() > 0) {
                    if (mHandler != null) {
                        // Debounce: restart the pending search on every change
                        if (mHandler.hasMessages(MSG_SEARCH)) {
                            mHandler.removeMessages(MSG_SEARCH);
                        }
                        curPage = 1;
                        mHandler.sendEmptyMessageDelayed(MSG_SEARCH, 500);
                    }
                } else {
                    // Clearing the text cancels any pending search but leaves the current results
                    // on screen.
                    if (mHandler != null) {
                        if (mHandler.hasMessages(MSG_SEARCH)) {
                            mHandler.removeMessages(MSG_SEARCH);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected QueueSearchPresenter initPresenter() {
        return new QueueSearchPresenter();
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
    public String getKeyword() {
        // The keyword is trimmed, so text made only of spaces counts as empty for the
        // manual-search check.
        return etSearch.getText().toString().trim();
    }

    @Override
    public int getCurPage() {
        return curPage;
    }

    @Override
    public void curPageAdd() {
        curPage++;
    }

    @Override
    public void clearDatas() {
        mDatas.clear();
        // The adapter is null until the first refreshDatas call, so the notify is skipped before
        // then.
        if(null != mTicketDetailAdapter){
            mTicketDetailAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void fillDatas(List<QueueTicketDetailDO> datas) {
        // Only appends items. The screen updates when refreshDatas notifies the adapter.
        mDatas.addAll(datas);
    }

    @Override
    public void refreshDatas() {
        try {
            // The list, its layout manager and its scroll listener are set up once, on the first
            // refresh after a search.
            if (mTicketDetailAdapter == null) {
                mTicketDetailAdapter = new TicketDetailAdapter(this, R.layout.item_queue_ticket_detail, mDatas);
                layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
                recyclerScrollListener = new MPRecyclerScrollListener((LinearLayoutManager) layoutManager) {
                    @Override
                    public void onLoadMore() {
                        // More pages are requested only once at least one full page of 15 is
                        // loaded. For example, 15 items followed by 7 more gives 22, which still
                        // triggers a request. That next page comes back empty, and the presenter
                        // then leaves the list unchanged.
                        if (mDatas.size() >= 15) {
                            presenter.doSearch();
                        }
                    }
                };
                rvList.setLayoutManager(layoutManager);
                rvList.addOnScrollListener(recyclerScrollListener);
                rvList.setAdapter(mTicketDetailAdapter);
            }
            mTicketDetailAdapter.notifyDataSetChanged();
            // Ends the pull-to-refresh animation after each redraw, whichever way the search was
            // started.
            ptrLayout.refreshComplete();
        } catch (Exception e) {
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch-down outside the focused text box, the keyboard is hidden. The event is
        // still passed on.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            // The view's bounds are taken in window coordinates and compared to the touch point.
            // The inequalities are strict, so a touch exactly on an edge counts as outside.
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                // 点击EditText的事件，忽略它。
                return false;
            } else {
                return true;
            }
        }
        // 如果焦点不是EditText则忽略
        return false;
    }

    /**
     * The handler holds the activity through a weak reference, so a pending delayed message does
     * not keep the screen reachable. If the activity has been collected, the message is ignored.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<QueueSearchActivity> mActivity;

        public MyHandler(QueueSearchActivity activity) {
            mActivity = new WeakReference<QueueSearchActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_SEARCH) {
                QueueSearchActivity activity = mActivity.get();
                if (activity != null) {
                    // The page is reset to 1 before the automatic search, which skips the keyword
                    // check.
                    activity.curPage = 1;
                    activity.doSearch(false);
                }
            }
            super.handleMessage(msg);
        }
    }
}
