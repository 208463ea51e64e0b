/*
 * Shows the video covers saved in the local settings, lets the user pick videos from a list screen
 * and remove them, and saves the result. It starts from the locally stored LocalSetting and, when
 * online, replaces it with the server copy. A pick from VideoListActivity is split into download
 * URLs, sent to the server on save, and cover URLs, kept in the setting. Saving calls updateVideo,
 * then uploads the config and closes the screen. Deleting asks for confirmation, calls
 * deleteVideo, removes the code from both maps and uploads the config without closing. The
 * ifFinish flag tells the shared upload callback which of the two paths it is on.
 */
package com.elnolin.firequeue.module.setting.ad.video.choose.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.mapleslong.widget.dialog.MPAlertDialog;
import com.mapleslong.widget.dialog.OnItemClickListener;
import com.elnolin.firequeue.FireQueueApplication;
import com.elnolin.firequeue.R;
import com.elnolin.firequeue.entity.LocalSetting;
import com.elnolin.firequeue.entity.VideoLibraryVO;
import com.elnolin.firequeue.localdata.AppSetting;
import com.elnolin.firequeue.module.base.view.BaseMvpActivity;
import com.elnolin.firequeue.module.setting.ad.video.choose.presenter.VideoChoosePresenter;
import com.elnolin.firequeue.module.setting.ad.video.list.view.SerialzableMap;
import com.elnolin.firequeue.module.setting.ad.video.list.view.ShowVideoListAdapter;
import com.elnolin.firequeue.module.setting.ad.video.list.view.VideoListActivity;
import com.elnolin.firequeue.utils.GsonUtils;
import com.elnolin.firequeue.widget.NavigationBar;
import com.elnolin.firequeue.widget.recyclerview.MPRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class VideoChooseActivity extends BaseMvpActivity<VideoChooseView,VideoChoosePresenter> implements VideoChooseView,ShowVideoListAdapter.SubClickListener {
    @BindView(R.id.nav_bar)
    NavigationBar navBar;
    @BindView(R.id.ll_add_video)
    View mVideoAddView;
    @BindView(R.id.rv_list)
    MPRecyclerView mMPRecyclerView;

    /**
     * The adapter holds this same list object, so initVideoView clears and refills it instead of
     * replacing it.
     */
    private List<String> mCoverUrlList = new ArrayList<>();
    private ShowVideoListAdapter mShowVideoListAdapter;
    /**
     * Last result from VideoListActivity, keyed by video code.
     */
    private Map<String, VideoLibraryVO> mLibraryVOMap = new HashMap<>();
    /**
     * Video code to download URL for videos picked on this screen; when it is empty, the save
     * button only closes the screen.
     */
    private Map<String, String> mVideoUrlMap = new HashMap<>();
    /**
     * Video code to cover URL; initVideoView points it at the current setting's own map.
     */
    private Map<String, String> mCoverUrlMap = new HashMap<>();
    /**
     * Code of the video chosen for deletion, found by its cover URL in OntopicClickListener.
     */
    private String mDelCode = null;
    /**
     * True after a save, so the config upload that follows closes the screen; false after a
     * delete, so the screen stays open.
     */
    private boolean ifFinish =false;
    private LocalSetting mLocalSetting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_choose);
        ButterKnife.bind(this);
        initVariables();
        initViews();
        initVideoView();
        // Runs after initVideoView, so the stored covers show at once and the server copy redraws
        // them when it arrives.
        presenter.getLocalSetting();
    }

    @Override
    public String getEntityId() {
        return FireQueueApplication.getInstance().getEntityId();
    }

    @Override
    public void initVariables() {
        // saveLocalConfig calls this again after writing, so mLocalSetting then holds the copy
        // read back from storage.
        mLocalSetting = AppSetting.Setting.getLocalSetting(this);
    }

    @Override
    public void initViews() {
        navBar.setCenterTitle(getString(R.string.video_ad));
        navBar.setRightTitleWithIcon(getString(R.string.save), R.drawable.icon_print_save);
        navBar.setNavgationBarCallback(new NavigationBar.INavgationBarCallback() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {
                // The video update and the config upload only run when something was picked on
                // this screen.
                if (mVideoUrlMap.size()>0) presenter.updateVideo();
                else finish();
            }
        });
        mShowVideoListAdapter = new ShowVideoListAdapter(this, R.layout.video_list_item, mCoverUrlList,this);
        mMPRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mMPRecyclerView.setAdapter(mShowVideoListAdapter);
    }

    private void initVideoView(){
        // A null cover map leaves the list unchanged, which on first load means empty.
        if (mLocalSetting.getCoverUrlMap()!=null) {
            mCoverUrlMap = mLocalSetting.getCoverUrlMap();
            Iterator<Map.Entry<String, String>> iterator = mCoverUrlMap.entrySet().iterator();
            mCoverUrlList.clear();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                mCoverUrlList.add(entry.getValue());
            }
        }
        // A limit of three: for example, three covers hide the add entry, while two covers keep it
        // visible.
        if (mCoverUrlList.size()>=3) hideAddView();
        else showAddView();
        mShowVideoListAdapter.notifyDataSetChanged();
    }

    @Override
    protected VideoChoosePresenter initPresenter() {
        return new VideoChoosePresenter();
    }

    public void onChooseVideoClick(View view) {
        Intent intent = new Intent();
        intent.setClass(this, VideoListActivity.class);
        // With no covers, the list screen starts without a "currentVideo" extra.
        if (mCoverUrlList.size()>0){
            Bundle bundle =new Bundle();
            bundle.putSerializable("currentVideo", (Serializable) mCoverUrlMap);//传递一个Map
            intent.putExtras(bundle);
        }
        // Request code 0 is the one onActivityResult checks for.
        startActivityForResult(intent,0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or other results leave the current selection unchanged.
        if (resultCode == RESULT_OK && requestCode == 0) {
            if(mLibraryVOMap!=null)mLibraryVOMap.clear();
            // The previous pick is replaced as a whole, not merged with the new one.
            mLibraryVOMap=((SerialzableMap) data.getExtras().get("VideoList")).getMap();
            // A new cover map replaces the setting's old one entirely; it stays in memory until
            // saveLocalConfig writes it.
            Map<String,String> map=new HashMap<>();
            mVideoUrlMap.clear();
            for (Map.Entry<String, VideoLibraryVO>entry:mLibraryVOMap.entrySet()) {
                // mVideoUrlMap holds only the download URLs of the current picks, which are sent
                // on save.
                mVideoUrlMap.put(entry.getKey(),entry.getValue().getDownloadUrl());
                map.put(entry.getKey(),entry.getValue().getCoverUrl());
            }
            mLocalSetting.setCoverUrlMap(map);
            // Redraws from the setting's new map and makes mCoverUrlMap that same map.
            initVideoView();
        }
    }

    private void hideAddView() {
        mVideoAddView.setVisibility(View.GONE);
    }

    private void showAddView() {
        mVideoAddView.setVisibility(View.VISIBLE);
    }

    @Override
    public Map<String, String> getVideoUrl() {
        return mVideoUrlMap;
    }

    @Override
    public void updateVideoSuccess() {
        // The config upload started next ends in uploadLocalSettingSuccess, which closes the
        // screen because of this flag.
        ifFinish=true;
        presenter.uploadLocalConfig();
    }

    @Override
    public void deleteVideoSuccess() {
        ifFinish=false;
        // The code is removed from both maps, so a later save no longer sends the deleted video.
        mCoverUrlMap.remove(mDelCode);
        mVideoUrlMap.remove(mDelCode);
        // The setting's cover map is updated before the upload, so the uploaded config no longer
        // lists the deleted video.
        mLocalSetting.setCoverUrlMap(mCoverUrlMap);
        presenter.uploadLocalConfig();
    }

    @Override
    public void updateLocalSetting(String localSetting) {
        try {
            Gson gson = GsonUtils.gson();
            // An empty conf from the server leaves the local setting untouched.
            if (!TextUtils.isEmpty(localSetting)) {
                // This local variable hides the field, and it replaces the field only when parsing
                // gives a non-null object.
                LocalSetting mLocalSetting = gson.fromJson(localSetting, LocalSetting.class);
                if (mLocalSetting != null) {
                    this.mLocalSetting = mLocalSetting;
                    // The server copy is saved, so the next initVariables reads it from storage.
                    AppSetting.Setting.add(this,this.mLocalSetting);
                    mCoverUrlMap = this.mLocalSetting.getCoverUrlMap();
                    initVideoView();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public LocalSetting getLocalSettings() {
        return mLocalSetting;
    }

    @Override
    public void saveLocalConfig() {
        // Writes the setting, reads it back and redraws, so the list shows what was stored.
        AppSetting.Setting.add(this,mLocalSetting);
        initVariables();
        initVideoView();
    }

    @Override
    public void uploadLocalSettingSuccess() {
        if (ifFinish)finish();
    }

    @Override
    public void OntopicClickListener(int position,String url) {
        // If several entries share the URL, the last one found wins; if none match, mDelCode keeps
        // its earlier value.
        for (Map.Entry<String, String> entry : mCoverUrlMap.entrySet()) {
            if (url.equals(entry.getValue())) mDelCode=entry.getKey();
        }
        new MPAlertDialog(this, getString(R.string.tip), getString(R.string.delect_photo), getString(R.string.cancel), new String[]{getString(R.string.confirm)}, null,
                MPAlertDialog.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // Position 0 is the only item in the array, the confirm button; cancel is passed
                // separately.
                if (position==0){
                    presenter.deleteVideo(mDelCode);
                }
            }
        }).show();

    }
}
