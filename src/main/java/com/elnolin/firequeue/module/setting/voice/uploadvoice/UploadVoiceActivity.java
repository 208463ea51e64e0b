/*
 * Lets the user pick an audio file for one voice entry and save or reset it through the presenter;
 * the entry is named by the code, title and type passed in the intent. The activity reads these at
 * creation, shows an editable or fixed title, remembers the picked file path, and exposes all of
 * them through the view interface's getters. After an upload succeeds, the picked file is copied
 * into a per-entity broadcast or call folder under external storage. The cached voice setting is
 * then rebuilt from that folder's file names, and the activity returns RESULT_OK with the title,
 * the path and the copy outcome. On upload, type 3 goes to the broadcast folder and every other
 * type to the call folder; call uploads also post an InitCallVoice event.
 */
package com.elnolin.firequeue.module.setting.voice.uploadvoice;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnolin.firequeue.FireQueueApplication;
import com.elnolin.firequeue.R;
import com.elnolin.firequeue.entity.QueueEvents;
import com.elnolin.firequeue.entity.VoiceFileDO;
import com.elnolin.firequeue.entity.VoiceSettingDO;
import com.elnolin.firequeue.localdata.AppSetting;
import com.elnolin.firequeue.module.base.view.BaseMvpActivity;
import com.elnolin.firequeue.module.setting.voice.uploadvoice.presenter.UploadVoicePresenter;
import com.elnolin.firequeue.module.setting.voice.uploadvoice.view.UploadVoiceView;
import com.elnolin.firequeue.utils.ContextUtils;
import com.elnolin.firequeue.utils.FileUtils;
import com.elnolin.firequeue.utils.ToastUtils;
import com.elnolin.firequeue.widget.NavigationBar;

import java.io.File;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * Description ：上传声音文件
 */
public class UploadVoiceActivity extends BaseMvpActivity<UploadVoiceView, UploadVoicePresenter> implements UploadVoiceView {

    @BindView(R.id.nav_bar)
    NavigationBar navBar;
    @BindView(R.id.tv_upload_voice_tip)
    TextView mTvUploadTip;
    @BindView(R.id.rl_choose_voice_file)
    View mChooseVoiceFileView;
    @BindView(R.id.tv_voice_file_name)
    TextView mTvVoiceFilename;
    @BindView(R.id.tv_voice_title)
    TextView mTvVoiceTitle;
    @BindView(R.id.edit_voice_title)
    EditText mEditVoiceTitle;


    /**
     * Starts as the intent's title. For types 3 and 6, getText overwrites it with the edited text,
     * and the result intent and the cached entry read this field.
     */
    private String mVoiceTitle;
    /**
     * Zero means the intent carried no type. Type 3 is handled as a broadcast voice and any other
     * value as a call voice.
     */
    private int mVoiceType;
    /**
     * Path of the picked audio file, null until a pick resolves; a blank value blocks saving.
     */
    private String mFilePath;
    /**
     * Voice code that names the target file as CODE.mp3; on a call voice, a null code means the
     * shared suffix file instead.
     */
    private String mCode;

    /**
     * Both folders are fixed at creation and end in a slash, so file names are appended to them
     * directly.
     */
    private String broadcastPath;
    private String callVoicePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_upload_voice);
        ButterKnife.bind(this);

        initVariables();
        initViews();
        initEvents();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Request code 1 pairs with the picker started in initEvents; results for other
            // request codes are ignored.
            if (requestCode == 1) {
                Uri uri = data.getData();
                if (uri != null) {
                    // Assigned even when the URI cannot be resolved, so a failed pick clears any
                    // earlier choice and the save button then reports that no file is selected.
                    mFilePath = FileUtils.getFilePathFromContentUri(this, uri);
                    if (mFilePath != null) {
                        File mFile = new File(mFilePath);
                        mTvVoiceFilename.setText(mFile.getName());

                        Log.d("mFilePath", mFilePath);
                    }
                }
            }

        }
    }


    @Override
    public String getEntityId() {
        return FireQueueApplication.getInstance().getEntityId();
    }

    @Override
    public void initVariables() {
        Intent intent = getIntent();
        mCode = intent.getStringExtra("code");
        mVoiceTitle = intent.getStringExtra("title");
        mVoiceType = intent.getIntExtra("voiceType", 0);

        // A missing type shows an error toast and closes the screen.
        if (mVoiceType == 0) {
            ToastUtils.showLongToastSafe(R.string.video_type_erro);
            finish();
        }

        broadcastPath = getVoicePathFolder(AppSetting.SETTING_BROADCAST);
        callVoicePath = getVoicePathFolder(AppSetting.SETTING_CALLVOICE);
    }

    @Override
    public void initViews() {
        // Types 3 and 6 let the user edit the title; other types show it read-only.
        if (mVoiceType == 3 || mVoiceType == 6) {
            mEditVoiceTitle.setVisibility(View.VISIBLE);
            mTvVoiceTitle.setVisibility(View.GONE);

            mEditVoiceTitle.setText(mVoiceTitle);
        } else {
            mEditVoiceTitle.setVisibility(View.GONE);
            mTvVoiceTitle.setVisibility(View.VISIBLE);

            mTvVoiceTitle.setText(mVoiceTitle);
        }

        // Only type 3 gets the broadcast tip; every other type shows the call tip.
        if (mVoiceType == 3) {
            mTvUploadTip.setText(R.string.upload_voice_tip);
        } else {
            mTvUploadTip.setText(R.string.upload_call_voice_tip);
        }

        navBar.setCenterTitle(getString(R.string.upload_voice));
        navBar.setRightTitleWithIcon(getString(R.string.save), R.drawable.icon_print_save);
        navBar.setNavgationBarCallback(new NavigationBar.INavgationBarCallback() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {
                // Saving needs a picked file, and only type 3 also requires a non-blank edited
                // title.
                if (StringUtils.isBlank(mFilePath)) {
                    ToastUtils.showLongToastSafe(R.string.not_select_files);
                } else {
                    if (mVoiceType == 3  && StringUtils.isBlank(mEditVoiceTitle.getText().toString())) {
                        ToastUtils.showLongToastSafe(R.string.have_not_file_title);
                    } else {
                        presenter.uploadVoiceFile();
                    }
                }
            }
        });
    }

    /**
     * Its public void method taking a View matches the signature a layout onClick attribute calls;
     * it hands the reset to the presenter.
     */
    public void resetVoice(View view) {
        presenter.resetVoiceFile();
    }

    @Override
    public void initEvents() {
        mChooseVoiceFileView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Offers any audio type through a content chooser. If no app can handle the
                // request, the exception is swallowed and the click does nothing.
                try {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("audio/*");
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    startActivityForResult(intent, 1);
                } catch (ActivityNotFoundException e) {
                }
            }
        });
    }

    @Override
    protected UploadVoicePresenter initPresenter() {
        return new UploadVoicePresenter();
    }

    @Override
    public String getLocalFilePath() {
        return mFilePath;
    }

    @Override
    public String getText() {
        // For editable types this call also stores the edited text in mVoiceTitle, which
        // uploadVoiceSuccess and makeUpVoiceFile read later.
        if (mVoiceType == 3 || mVoiceType == 6) {
            mVoiceTitle = mEditVoiceTitle.getText().toString();
        }

        return mVoiceTitle;
    }

    /**
     * 复制文件到固定目录
     */
    private boolean copyFile(String desFile) {
        return FileUtils.copyFile(mFilePath, desFile);
    }

    @Override
    public int getVoiceType() {
        return mVoiceType;
    }


    @Override
    public String getCode() {
        return mCode;
    }

    @Override
    public void resetCallAudio() {
        EventBus.getDefault().post(new QueueEvents.InitCallVoice());
        intentActivity();
    }

    @Override
    public void uploadVoiceSuccess(String remoteUrl) {

        Intent intent = new Intent();
        intent.putExtra("title", mVoiceTitle);
        intent.putExtra("path", remoteUrl);

        // Assigned once in each branch from the copy result and returned to the caller as
        // isCopyFile.
        final boolean isSucess;

        //更新语音设置内容
        if (getVoiceType() == 3) {
            //删除以前下载的同一编码的语音
            FileUtils.deleteFile(broadcastPath + mCode + ".mp3");

            //复制文件到以后访问的文件夹下
            isSucess = copyFile(broadcastPath + mCode + ".mp3");

            // Runs after the copy, so the folder listing already holds the new file. Example: code
            // A01 for entity E1 writes .../E1/broadcast/A01.mp3, and the rebuilt setting points
            // entry A01 at it.
            makeUpVoiceFile(broadcastPath, AppSetting.SETTING_BROADCAST, mCode);
        } else {
            //删除以前下载的同一编码的语音
            if (mCode == null) {
                // A null code targets the shared suffix.mp3 in the call folder instead of a
                // per-code file.
                FileUtils.deleteFile(callVoicePath + "suffix" + ".mp3");

                //复制文件到以后访问的文件夹下
                isSucess = copyFile(callVoicePath + "suffix" + ".mp3");
            } else {
                FileUtils.deleteFile(callVoicePath + mCode + ".mp3");

                //复制文件到以后访问的文件夹下
                isSucess = copyFile(callVoicePath + mCode + ".mp3");
            }

            // With a null code no entry matches the code check in makeUpVoiceFile, so a suffix
            // upload refreshes paths but changes no title or version.
            makeUpVoiceFile(callVoicePath, AppSetting.SETTING_CALLVOICE, mCode);
            // 发送更新语音
            EventBus.getDefault().post(new QueueEvents.InitCallVoice());
        }

        // The caller gets the new title, the remote URL and whether the local copy worked; a
        // failed copy still returns RESULT_OK.
        intent.putExtra("isCopyFile", isSucess);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 拼装声音文件
     * @param downLoadPath 路径
     * @param currentSetting 播报 or 叫号
     * @param currentVoiceCode 当前语音的编码
     */
    public void makeUpVoiceFile(String downLoadPath, String currentSetting, String currentVoiceCode) {
        // Rebuilds the cached setting's local paths from the files in this folder, stamps the
        // edited entry, and writes the setting back.
        File f = new File(downLoadPath);
        String filename[] = f.list();
        VoiceSettingDO voiceSettingDO = getVoiceSetting(currentSetting);
        List<VoiceFileDO> voiceFiles = voiceSettingDO.getVoiceList();

        // All broadcast entries are reset first, so an entry whose file is gone ends with an empty
        // path; call entries keep any path set earlier.
        if(currentSetting.equals(AppSetting.SETTING_BROADCAST)){
            for (int i = 0; i < voiceFiles.size(); i++) {
                voiceFiles.get(i).setLocalPath("");
            }
        }

        // File.list returns null when the folder is missing or unreadable, and then no path is set
        // here.
        if (filename != null) {
            //遍历文件名字
            for (int i = 0; i < filename.length; i++) {
                //以"."为分割，取出文件名字和后缀名
                int pos = filename[i].indexOf(".");
                // Example: a01.mp3 yields code A01, which matches only an entry whose code is
                // exactly A01.
                String fileCode = filename[i].substring(0, pos).toUpperCase();

                //遍历设置列表查找相应音频文件
                for (int j = 0; j < voiceFiles.size(); j++) {
                    //添加音频文件路径
                    if (voiceFiles.get(j).getCode().equals(fileCode)) {
                        voiceFiles.get(j).setLocalPath(downLoadPath + filename[i]);
                    }
                }
            }
        }

        //更新当前编辑声音的名字和版本号
        for (int j = 0; j < voiceFiles.size(); j++) {
            // Example: an entry with code A01 and lastVer 2 gets the current title and lastVer 3.
            if (voiceFiles.get(j).getCode().equals(currentVoiceCode)) {
                voiceFiles.get(j).setText(mVoiceTitle);
                voiceFiles.get(j).setLastVer(voiceFiles.get(j).getLastVer() + 1);
            }
        }

        //更新缓存
        if(currentSetting.equals(AppSetting.SETTING_BROADCAST)){
            // Both branches show the same toast and differ only in the store they write to.
            AppSetting.BroadcastVoice.add(ContextUtils.getContext(),voiceSettingDO);
            ToastUtils.showShortToast(R.string.voice_setting_success);
        }else{
            AppSetting.CallVoice.add(ContextUtils.getContext(),voiceSettingDO);
            ToastUtils.showShortToast(R.string.voice_setting_success);
        }
    }

    @Override
    public void resetVoiceSuccess() {
        // For broadcast, the local file is deleted before the rebuild, so the entry's path ends up
        // empty; call voices go to the presenter instead.
        if (getVoiceType() == 3) {
            //删除以前下载的同一编码的语音
            FileUtils.deleteFile(broadcastPath + mCode + ".mp3");

            //拼装声音
            makeUpVoiceFile(broadcastPath, AppSetting.SETTING_BROADCAST, mCode);
            intentActivity();
        } else {
            presenter.updateCallSetting();
        }
    }

    /**
     * Closes with RESULT_OK and an empty title and path.
     */
    private void intentActivity() {
        Intent intent = new Intent();
        intent.putExtra("title", "");
        intent.putExtra("path", "");
        setResult(RESULT_OK, intent);
        ToastUtils.showShortToast(R.string.voice_setting_success);
        finish();
    }

    @Override
    public String getVoicePathFolder(String currentSetting) {
        String entityId = getEntityId();
        // Entity "E1" gives <external storage>/<vendor>/FireQueue/E1/broadcast/, the folder the other voice screens use. Any setting
        // other than broadcast gets /call/.
        String folder = Environment.getExternalStorageDirectory().getAbsolutePath() + "/2dfire/FireQueue/" + entityId;

        if (currentSetting.equals(AppSetting.SETTING_BROADCAST)) {
            folder += "/broadcast/";
        } else {
            folder += "/call/";
        }
        return folder;
    }

    /**
     * 获取播报或叫号的语音设置
     */
    @Override
    public VoiceSettingDO getVoiceSetting(String currentSetting) {
        // Any setting other than broadcast or call voice yields null.
        if (currentSetting.equals(AppSetting.SETTING_BROADCAST)) {
            return AppSetting.BroadcastVoice.getBroadcastVoiceSetting(this);
        }else if(currentSetting.equals(AppSetting.SETTING_CALLVOICE)){
            return AppSetting.CallVoice.getCallVoiceSetting(this);
        }

        return null;
    }
}
