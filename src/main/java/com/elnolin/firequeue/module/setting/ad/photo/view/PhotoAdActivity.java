/*
 * Shows the photo ads in a list, lets the user add up to 15 and delete any of them. Adding runs a
 * chain: pick an image, crop it into a timestamp-named file, upload it, then save the upload
 * result, with each step started from the previous step's callback. Deleting records the tapped
 * row in position, confirms in a dialog, then removes that row when the presenter reports success.
 * mFileResVos is the same list object the adapter displays, so each change is followed by
 * notifyDataSetChanged and checkIsMaxPic.
 */
package com.elnolin.firequeue.module.setting.ad.photo.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mapleslong.widget.dialog.MPAlertDialog;
import com.mapleslong.widget.dialog.OnItemClickListener;
import com.elnolin.firequeue.FireQueueApplication;
import com.elnolin.firequeue.R;
import com.elnolin.firequeue.entity.FileResVo;
import com.elnolin.firequeue.module.base.view.BaseMvpActivity;
import com.elnolin.firequeue.module.setting.ad.photo.presenter.PhotoAdPresenter;
import com.elnolin.firequeue.utils.FileUtils;
import com.elnolin.firequeue.utils.ToastUtils;
import com.elnolin.firequeue.widget.NavigationBar;
import com.elnolin.firequeue.widget.recyclerview.MPRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 照片广告设置
 */

public class PhotoAdActivity extends BaseMvpActivity<PhotoAdActivity, PhotoAdPresenter>
        implements PhotoAdView, PhotoListAdapter.SubClickListener {
    @BindView(R.id.nav_bar)
    NavigationBar navBar;

    @BindView(R.id.view_add_custom_image)
    View mLayout;//添加图片
    @BindView(R.id.pop_bg)
    LinearLayout bg;
    @BindView(R.id.rl_photo_ad)
    MPRecyclerView mMPRecyclerView;
    /**
     * Shared by reference with photoListAdapter; adding to or removing from it changes what the
     * list shows once notifyDataSetChanged is called.
     */
    private ArrayList<FileResVo> mFileResVos = new ArrayList<>();//广告列表
    private PhotoListAdapter photoListAdapter;

    private PopupWindow mWindow;//弹窗
    private View popupView;
    private TextView mCancelBtn;
    private TextView mConfrimeBtn;


    private static final int REQ_CODE_PICK_IMAGE = 1;//选择图片
    private static final int CROP_CODE = 2;//图片裁切
    private static final int QUERY = 3;//查询
    /**
     * These request codes route onActivityResult: 1 leads to cropping and 2 leads to uploading.
     */
    private static final int UPLOAD = 4;//上传图片

    private int mode;

    /**
     * This is the cropped output file, written by the crop activity, and the path the presenter
     * uploads.
     */
    private String imagePath;

    /**
     * Holds the string returned by the upload, which saveImgFile sends as the file id.
     */
    private String imageUrl;

    private String photoFileName;

    private FileResVo mFileResVo;

    /**
     * 照片广告ID
     */
    private String mFile_res_id;
    private Boolean IsMaxPic = false;
    /**
     * Index of the row whose delete button was tapped; getFileResId and delImgSuccess both read
     * it.
     */
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_ad);
        ButterKnife.bind(this);
        // When offline no query is made, so the list starts empty and only local additions appear.
        if (!FireQueueApplication.getInstance().isOffline()) {
            //查询现存的照片广告图片
            mode = QUERY;
            presenter.queryPhotoAdFile();

        }
        initVariables();
        initViews();
        initEvents();

    }

    @Override
    public void initVariables() {
        popupView = LayoutInflater.from(this).inflate(R.layout.popup_view_layout, null);
        mWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    @Override
    public void initViews() {
        navBar.setCenterTitle(getString(R.string.photo_ad));
        navBar.setNavgationBarCallback(new NavigationBar.INavgationBarCallback() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {

            }
        });
        mCancelBtn = (TextView) popupView.findViewById(R.id.pop_cancel);
        mConfrimeBtn = (TextView) popupView.findViewById(R.id.pop_confirme);
        initListView();
    }

    private void initListView() {
        mMPRecyclerView.setHasFixedSize(true);
        //禁用嵌套滚动
        mMPRecyclerView.setNestedScrollingEnabled(false);
        // The adapter takes mFileResVos itself, not a copy, so the later addAll, add and remove
        // calls reach it.
        photoListAdapter = new PhotoListAdapter(this, R.layout.photo_ad_list_item_layout, mFileResVos, this);
        mMPRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mMPRecyclerView.setAdapter(photoListAdapter);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the chain simply stops at that step.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQ_CODE_PICK_IMAGE) {
                // The picked image's Uri is handed to the crop step, which chooses where the
                // cropped file will be written.
                crop(data.getData());
            }
            if (requestCode == CROP_CODE) {
                uploadImg();
            }

        }
    }

    /**
     * 设置点击事件
     */
    @Override
    public void initEvents() {
        super.initEvents();
        //添加图片
        mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                selectImage();

            }
        });


    }

    /**
     * 选择图片
     */
    private void selectImage() {
        Intent pickImageIntent = new Intent(Intent.ACTION_PICK, null);
        pickImageIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(pickImageIntent, REQ_CODE_PICK_IMAGE);
    }

    private void crop(Uri uri) {

        // A new millisecond timestamp names each crop, so getUploadFilename returns "<millis>.png"
        // and separate additions do not share a file path.
        photoFileName = String.valueOf(System.currentTimeMillis());
        initImgData();
        // EXTRA_OUTPUT tells the crop activity to write into imagePath, which is the file
        // uploadImg then checks and uploads.
        Uri output = Uri.fromFile(new File(imagePath));
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        startActivityForResult(intent, CROP_CODE);
    }

    /**
     * 生成图片路径
     */
    private void initImgData() {
        // When called from crop, photoFileName has just been set, so the mFileResVo fallback is
        // not used on that path.
        imagePath = FileUtils.getPhotoAdPath(getEntityId(), photoFileName == null ? mFileResVo.getPhotoFileName() : photoFileName);
    }

    /**
     * 上传图片
     */
    private void uploadImg() {
        // This duplicates the presenter's existence check so that a toast is shown before any
        // request starts.
        if (imagePath != null) {
            File imageFile = new File(imagePath);
            if (!imageFile.exists()) {
                ToastUtils.showLongToastSafe(R.string.upload_pic_null);
            } else {
                presenter.uploadImageFile();
            }
        } else {
            ToastUtils.showLongToastSafe(R.string.upload_pic_null);
        }
    }

    @Override
    protected PhotoAdPresenter initPresenter() {
        return new PhotoAdPresenter();
    }

    @Override
    public String getEntityId() {
        return FireQueueApplication.getInstance().getEntityId();
    }

    @Override
    public String getUploadImagePath() {
        return imagePath;
    }

    @Override
    public String getUploadFilename() {
        return photoFileName + ".png";
    }

    @Override
    public FileResVo getFileResVo() {
        return mFileResVo;
    }

    @Override
    public void uploadImageSuccess(String uploadImageResult) {
        // Storing the result before calling saveImgFile is required, because saveImgFile reads it
        // back through getImgUrl.
        imageUrl = uploadImageResult;
        presenter.saveImgFile();
    }

    @Override
    public String getImgUrl() {
        return imageUrl;
    }

    @Override
    public String getFileResId() {
        // Valid only after OntopicClickListener has set position to an index that is still inside
        // the list.
        return mFileResVos.get(position).getId();
    }

    @Override
    public void uploadImageError(String error) {
    }

    @Override
    public void saveImgFileSuccess(String s) {
        ToastUtils.showShortToastSafe(R.string.save_photo_success);
        // showImage appends the new entry before checkIsMaxPic counts the list, so the limit
        // includes it.
        showImage(s);
        checkIsMaxPic();
    }

    @Override
    public void queryImageSuccess(List<FileResVo> list) {
        mFileResVos.addAll(list);
        photoListAdapter.notifyDataSetChanged();
        checkIsMaxPic();
    }

    @Override
    public void delImgSuccess() {
        ToastUtils.showShortToastSafe(R.string.del_success);
        mWindow.dismiss();
        bg.setVisibility(View.GONE);
        // Removes the row at the position recorded when delete was tapped, and relies on the list
        // not changing between the tap and this callback.
        mFileResVos.remove(position);
        photoListAdapter.notifyDataSetChanged();
        checkIsMaxPic();
    }

    private void showImage(String filepath) {
        try {
            FileResVo fileResVo = new FileResVo();
            // The new row shows the local cropped file, and its id is the save response, which a
            // later delete sends as the file id.
            fileResVo.setDownloadUrl(imagePath);
            fileResVo.setId(filepath);
            mFileResVos.add(fileResVo);
            photoListAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void OntopicClickListener(int positions) {
        this.position = positions;
        new MPAlertDialog(this, getString(R.string.tip), getString(R.string.delect_photo),
                getString(R.string.cancel), new String[]{
                getString(R.string.confirm)}, null,
                MPAlertDialog.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    presenter.delPhotoAdFlie();
                }

            }
        }).show();

    }

    private void checkIsMaxPic() {
        // With 15 or more ads the add button is hidden. For example, 14 ads plus one save gives 15
        // and hides it, and one delete brings it back.
        if (mFileResVos.size() >= 15) {
            mLayout.setVisibility(View.GONE);
        }else {
            mLayout.setVisibility(View.VISIBLE);
        }
    }
}
