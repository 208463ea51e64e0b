/*
 * Shows the video library as a paged grid where the user can check up to three videos, then
 * returns the checked ones to the caller. Selections live in mSelectVideoMap, keyed by list
 * position as a string, and each item's checked flag drives the adapter's select mark, so both
 * must change together. Pages are fetched through the presenter, which reads mCurPage via getPage,
 * and a successful load appends the page and advances the counter. Videos preselected by the
 * caller arrive as position keys and are applied once the first page lands.
 */
package com.elnolin.firequeue.module.setting.ad.video.list.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.elnolin.firequeue.FireQueueApplication;
import com.elnolin.firequeue.R;
import com.elnolin.firequeue.entity.VideoLibraryVO;
import com.elnolin.firequeue.module.base.view.BaseMvpActivity;
import com.elnolin.firequeue.module.setting.ad.video.list.presenter.VideoListPresenter;
import com.elnolin.firequeue.utils.DeviceUtils;
import com.elnolin.firequeue.widget.NavigationBar;
import com.elnolin.firequeue.widget.recyclerview.MPRecyclerScrollListener;
import com.elnolin.firequeue.widget.recyclerview.MPRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 视频厂列表
 */
public class VideoListActivity extends BaseMvpActivity<VideoListView, VideoListPresenter> implements VideoListView {

    @BindView(R.id.nav_bar)
    NavigationBar navBar;
    @BindView(R.id.mpr_video_list)
    MPRecyclerView mpRecyclerView;
    @BindView(R.id.ll_video_list)
    View mVideoListView;
    @BindView(R.id.ll_no_data)
    View mNoDataView;

    private List<VideoLibraryVO> mData;
    private VideoListAdapter mVideoListAdapter;

    /**
     * Next page to request. It starts at 1 and advances only after a non-empty page, so a failed
     * or empty load retries the same page.
     */
    private int mCurPage = 1;
    /**
     * Keys are list positions as strings, and only the keys are read here.
     */
    private Map<String, String> currentVideoMap = new HashMap<>();
    private Map<String, VideoLibraryVO> mSelectVideoMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Stays null if the extra is absent, and initVideo checks for that.
            currentVideoMap = (Map<String, String>) bundle.get("currentVideo");
        }

        // initVariables must run before the first load, because a successful response calls
        // initVideo, which writes into mSelectVideoMap.
        initVariables();
        initViews();
        presenter.getVideoList();
    }

    @Override
    public String getEntityId() {
        return FireQueueApplication.getInstance().getEntityId();
    }

    @Override
    public void initVariables() {
        mSelectVideoMap = new HashMap<>();
        mSelectVideoMap.clear();
    }

    private void initVideo() {
        if (currentVideoMap != null) {
            for (Map.Entry<String, String> entry : currentVideoMap.entrySet()) {
                // Each key must be a position already in the loaded data. The key is parsed to an
                // int, so "02" is stored back as "2", which matches the keys onItemClick writes.
                mVideoListAdapter.getDatas().get(Integer.valueOf(entry.getKey())).setChecked(true);
                mSelectVideoMap.put(String.valueOf(Integer.valueOf(entry.getKey())), mVideoListAdapter.getDatas().get(Integer.valueOf(entry.getKey())));
            }
        }
    }


    @Override
    public void initViews() {
        navBar.setCenterTitle(getString(R.string.video_factory));
        navBar.setNavgationBarCallback(new NavigationBar.INavgationBarCallback() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {
                // With nothing checked no result is set, so the caller gets a cancelled result,
                // just as with the back button.
                if (mSelectVideoMap.size() > 0) {
                    Intent mIntent = new Intent();
                    Bundle mBundle = new Bundle();
                    SerialzableMap myMap = new SerialzableMap();
                    myMap.setMap(mSelectVideoMap);//将map数据添加到封装的myMap中

                    mBundle.putSerializable("VideoList", myMap);
                    mIntent.putExtras(mBundle);
                    setResult(RESULT_OK, mIntent);
                }
                finish();
            }
        });

        mData = new ArrayList<>();
        mVideoListAdapter = new VideoListAdapter(VideoListActivity.this, R.layout.item_video_cover, mData);
        // Four columns on a tablet and two otherwise, matching the cell height math in
        // VideoListAdapter.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, DeviceUtils.isPad(this) ? 4 : 2);
        mpRecyclerView.setLayoutManager(gridLayoutManager);
        mpRecyclerView.setAdapter(mVideoListAdapter);
        mpRecyclerView.setScrollListener(new MPRecyclerScrollListener(gridLayoutManager) {
            @Override
            public void onLoadMore() {
                // Requests whatever page mCurPage holds at that moment.
                presenter.getVideoList();
            }
        });

        mVideoListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, final int position) {
                //选中取消,未选中且已选3个视频不可选中，已选中且视频小于3个可选中
                if (mSelectVideoMap.size() > 0) {
                    // A tap on an already checked position unchecks it and removes it. The return
                    // right after remove stops the loop from going on over the changed map.
                    for (Map.Entry<String, VideoLibraryVO> entry : mSelectVideoMap.entrySet()) {
                        if (position == Integer.valueOf(entry.getKey())) {
                            mVideoListAdapter.getDatas().get(position).setChecked(false);
                            mSelectVideoMap.remove(entry.getKey());
                            mVideoListAdapter.notifyDataSetChanged();
                            return;
                        }
                    }
                }

                // Otherwise a new position is checked only while fewer than three are selected;
                // for example, with three selected, a fourth tap does nothing.
                if (mSelectVideoMap != null && mSelectVideoMap.size() < 3) {
                    mVideoListAdapter.getDatas().get(position).setChecked(true);
                    mSelectVideoMap.put(String.valueOf(position), mVideoListAdapter.getDatas().get(position));
                    mVideoListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    protected VideoListPresenter initPresenter() {
        return new VideoListPresenter();
    }

    @Override
    public void getVideoListSuccess(List<VideoLibraryVO> list) {
        // An empty first page shows the empty view. An empty later page is taken as the end of the
        // list and changes nothing.
        if (list == null || list.isEmpty()) {
            if (mCurPage == 1) {
                showEmptyView();
            }
            return;
        }

        // Page one replaces any existing rows instead of appending to them.
        if (mCurPage == 1) {
            mData.clear();
        }

        mData.addAll(list);
        dismissEmptyView();
        // Runs after the first page only, so later pages keep the user's own selection changes.
        if (mCurPage == 1) {
            initVideo();
        }
        mVideoListAdapter.notifyDataSetChanged();
        mCurPage++;
    }

    @Override
    public void getVideoListFail() {
        // A failure after rows are shown keeps those rows on screen.
        if (mData.isEmpty()) {
            showEmptyView();
        }
    }

    @Override
    public int getPage() {
        return mCurPage;
    }

    private void dismissEmptyView() {
        // The save action shows only while there is data, and showEmptyView blanks it.
        navBar.setRightTitleWithIcon(getString(R.string.save), R.drawable.icon_print_save);
        mNoDataView.setVisibility(View.GONE);
        mVideoListView.setVisibility(View.VISIBLE);
    }

    private void showEmptyView() {
        navBar.setRightTitle("");
        mNoDataView.setVisibility(View.VISIBLE);
        mVideoListView.setVisibility(View.GONE);
    }
}
