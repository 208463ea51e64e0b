/*
 * Lets the user choose a queue-ticket print template, attach cropped images to it, and edit the
 * shop name, phone and queue remark before saving. initVariables loads the stored settings.
 * initImageData turns the chosen template type into local image paths and uploaded URLs, and
 * initTemplateSettingViews shows the matching panel. An image change runs in a fixed order: pick,
 * then crop into a path named by tempFileName, then upload through the presenter, then
 * uploadImageSuccess records the URL and persists it. reqImageCode and tempFileName tell every
 * step of that chain which side and which file it is working on. Saving validates the inputs,
 * marks which multi-apply template is in use and starts presenter requests; uploadConfigSuccess
 * finally persists the edited settings and closes the screen.
 */
package com.elnolin.firequeue.module.setting.queuelist.view;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.mapleslong.widget.dialog.MPAlertDialog;
import com.mapleslong.widget.dialog.OnItemClickListener;
import com.elnolin.firequeue.FireQueueApplication;
import com.elnolin.firequeue.R;
import com.elnolin.firequeue.db.DBManager;
import com.elnolin.firequeue.entity.LocalSetting;
import com.elnolin.firequeue.entity.MultiApplyTmplBean;
import com.elnolin.firequeue.entity.PrintTemplateSetting;
import com.elnolin.firequeue.entity.QueueEvents;
import com.elnolin.firequeue.entity.local.ShopStatus;
import com.elnolin.firequeue.interfaces.OnSingleClickListener;
import com.elnolin.firequeue.localdata.AppSetting;
import com.elnolin.firequeue.module.base.view.BaseMvpActivity;
import com.elnolin.firequeue.module.setting.queuelist.presenter.QueuePrintPresenter;
import com.elnolin.firequeue.utils.FileUtils;
import com.elnolin.firequeue.utils.GsonUtils;
import com.elnolin.firequeue.utils.ToastUtils;
import com.elnolin.firequeue.widget.NavigationBar;

import java.io.File;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class QueuePrintSettingActivity extends BaseMvpActivity<QueuePrintView,
        QueuePrintPresenter> implements QueuePrintView {

    /**
     * Request codes for startActivityForResult, matched again in onActivityResult. The two pick
     * codes also serve as the side marker kept in reqImageCode.
     */
    private static final int REQ_CODE_CHOOSE_TEMPLATE = 1;
    private static final int REQ_CODE_PICK_IMAGE_LEFT = 2;
    private static final int REQ_CODE_PICK_IMAGE_RIGHT = 3;
    private static final int CROP_CODE = 4;

    /**
     * Side the current image flow works on. Every check compares only against
     * REQ_CODE_PICK_IMAGE_LEFT, so any other value means the right-side fields. Templates 2 and 3
     * keep their single image in those right-side fields.
     */
    private int reqImageCode = REQ_CODE_PICK_IMAGE_RIGHT;

    @BindView(R.id.nav_bar)
    NavigationBar navBar;

    @BindView(R.id.tv_print_templet)
    TextView tvPrintTemplate;

    @BindView(R.id.view_choose_print_templte)
    View choosePrintTemplateView;

    @BindView(R.id.view_add_qr_image)
    View addQrImageView;

    @BindView(R.id.view_upload_qr)
    View uploadQrView;

    @BindView(R.id.edit_custom_qr_title)
    EditText editCustomQrTitle;

    @BindView(R.id.lay_print_template_show)
    View layImageShow;

    @BindView(R.id.imgv_print_template_show)
    ImageView imgvShow;

    @BindView(R.id.view_add_custom_image)
    View addCustomImage;

    @BindView(R.id.view_upload_custom_image)
    View uploadCustomImageView;

    @BindView(R.id.lay_custom)
    View uploadCustomView;

    @BindView(R.id.view_add_image_left)
    View addCustomLeftView;

    @BindView(R.id.lay_print_template_show_left)
    View layCustomLeftShow;

    @BindView(R.id.imgv_print_template_show_left)
    ImageView imgvLeft;

    @BindView(R.id.view_add_image_right)
    View addCustomRightView;

    @BindView(R.id.lay_print_template_show_right)
    View layCustomRightShow;

    @BindView(R.id.imgv_print_template_show_right)
    ImageView imgvRight;

    @BindView(R.id.edit_shop_mobile)
    EditText editShopMobile;

    @BindView(R.id.edit_shop_name)
    EditText editShopName;

    @BindView(R.id.edit_print_templte_mark)
    EditText editPrintTemplateMark;

    @BindView(R.id.edit_custom_left_title)
    EditText editCustomLeftTitle;

    @BindView(R.id.edit_custom_right_title)
    EditText editCustomRightTitle;


    /**
     * Id of the multi-apply template in use. It is set only for type 7 and emptied when a type up
     * to 6 is chosen. On save it decides which bean is marked used and whether the apply status is
     * stored as true.
     */
    private String tmplId;
    /**
     * Remark and name of the type 7 template; they are shown read-only in the remark field and the
     * template label.
     */
    private String remark;
    private String name;

    /**
     * 当前选择的模板类型
     */
    private int chooseType;

    /**
     * 文件保存名字
     */
    private String tempFileName;

    /**
     * 打印模板设置
     */
    private PrintTemplateSetting templateSetting;

    /**
     * 图片路径.
     */
    private String imagePathRight;
    /**
     * Local path of the left image; only template 6 has a left side, so other types never set or
     * read it.
     */
    private String imagePathLeft;

    /**
     * 上传得到的图片地址，用作保存
     */
    private String imageUrlLeft;
    /**
     * Uploaded URL of the right-side image, shared by the QR template (2), the custom image
     * template (3) and the right side of template 6. saveSettings requires it to be non-blank for
     * these types.
     */
    private String imageUrlRight;


    /**
     * Read from the database and left null if the read throws, so every use below checks it for
     * null first.
     */
    private ShopStatus shopStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initVariables must run first, because initViews and initEvents read templateSetting,
        // chooseType and the image paths it sets. initViews may fill a blank shop name or phone
        // from shopStatus, and the write after initEvents stores those filled values.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_queuelist_setting);
        ButterKnife.bind(this);

        initVariables();
        initViews();
        initEvents();

        //保存打印模板设置
        AppSetting.Setting.addPrintTemplateSetting(QueuePrintSettingActivity.this, templateSetting);
        if (!FireQueueApplication.getInstance().isOffline()) { // 非离线模式下请求店铺状态和本地设置
            presenter.getShopStatus();
            presenter.getLocalSetting();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public String getEntityId() {
        return FireQueueApplication.getInstance().getEntityId();
    }


    @Override
    public void initVariables() {
        // templateSetting is the instance this screen edits. saveImageData, settingsChanged and
        // onBackPressed read the stored setting from AppSetting again to compare with it or update
        // it.
        templateSetting = AppSetting.Setting.getPrinTemplateSetting(QueuePrintSettingActivity.this);

        try {
            // 从数据库拷贝出shopStatus
            shopStatus = DBManager.getInstance().getShopStatus(getEntityId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        chooseType = templateSetting.getTemplateType();
        // When a multi-apply template is in use, type 7 replaces the stored template type,
        // whatever that type is.
        boolean useStatus = AppSetting.PrintTemplateData.getUseApplyStatus(this);
        if (useStatus) {
            chooseType = 7;
            List<MultiApplyTmplBean> tmplBeanList = AppSetting.PrintTemplateData.getPrintTemplateData(this);
            // The first bean flagged used wins. If no bean is flagged, tmplId, remark and name
            // keep whatever values they already held.
            for (MultiApplyTmplBean bean : tmplBeanList) {
                if (bean.used) {
                    tmplId = bean.tmplId;
                    //处理排队号备注
                    if (bean.multiRemarkList != null && !bean.multiRemarkList.isEmpty()) {
                        // Remark lines are joined with newlines and no trailing one, e.g.
                        // ["A","B"] gives "A\nB". An empty or null list leaves remark unchanged.
                        StringBuffer sb = new StringBuffer();
                        for (int i = 0; i < bean.multiRemarkList.size(); i++) {
                            sb.append(bean.multiRemarkList.get(i));
                            if (i != bean.multiRemarkList.size() - 1) {
                                sb.append("\n");
                            }
                        }
                        this.remark = sb.toString();
                    }
                    this.name = bean.name;
                    break;
                }
            }
        }

        // Passing true loads both sides of template 6 from the stored file names. tempFileName is
        // null here on first load, so types 2 and 3 also use their stored names.
        initImageData(true);


    }

    /**
     * 模板选择后，初始化路径信息
     */
    private void initImageData(boolean fromSetting) {
        // For types 2 and 3, a non-null tempFileName, set by crop while a new pick is in progress,
        // names the file; otherwise the stored file name does. The URL is always reset from
        // templateSetting. Types 1, 4, 5 and 7 leave paths and URLs unchanged.
        switch (chooseType) {
            case 2:
                imagePathRight = FileUtils.getCustomQrPath(getEntityId(), tempFileName == null ? templateSetting.getQrImageFilename() : tempFileName);
                imageUrlRight = templateSetting.getQrUrl();
                break;
            case 3:
                imagePathRight = FileUtils.getCustomImagePath(getEntityId(), tempFileName == null ? templateSetting.getCustomImageFilename() : tempFileName);
                imageUrlRight = templateSetting.getCustomImageUrl();
                break;
            case 6:
                // Loading from settings fills both sides of template 6. Both sides use the stored
                // file names. After a pick, only the side named by reqImageCode is
                // recomputed, so the other side keeps its current image.
                if (fromSetting) {
                    imagePathLeft = FileUtils.getCustomLeftPath(getEntityId(), templateSetting.getCustomImageLeftFileName());
                    imagePathRight = FileUtils.getCustomRightPath(getEntityId(), templateSetting.getCustomImageRightFileName());
                    imageUrlLeft = templateSetting.getCustomImageLeftUrl();
                    imageUrlRight = templateSetting.getCustomImageRightUrl();
                } else {
                    if (reqImageCode == REQ_CODE_PICK_IMAGE_LEFT) {
                        imagePathLeft = FileUtils.getCustomLeftPath(getEntityId(), tempFileName == null ? templateSetting.getCustomImageLeftFileName() : tempFileName);
                    } else {
                        imagePathRight = FileUtils.getCustomRightPath(getEntityId(), tempFileName == null ? templateSetting.getCustomImageRightFileName() : tempFileName);
                    }
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void initViews() {
        // A blank stored shop name is filled from the shop status and also written into
        // templateSetting. If shopStatus is null, the blank value is shown as it is.
        if (StringUtils.isBlank(templateSetting.getShopName()) && shopStatus != null) {
            editShopName.setText(shopStatus.getShopName());
            templateSetting.setShopName(shopStatus.getShopName());
        } else {
            editShopName.setText(templateSetting.getShopName());
        }

        // Same rule for the phone number: a blank stored value falls back to the shop status
        // phone.
        if (StringUtils.isBlank(templateSetting.getShopMobile()) && shopStatus != null) {
            editShopMobile.setText(shopStatus.getPhone());
            templateSetting.setShopMobile(shopStatus.getPhone());
        } else {
            editShopMobile.setText(templateSetting.getShopMobile());
        }
        initTemplateSettingViews(chooseType);
        initNavgationBar();
    }


    /**
     * Localises the queue remark. Only a null tip or the exact built-in Chinese default remark is
     * translated: zh-CN and zh-TW get Chinese forms, en and th get fixed sentences. Other locales,
     * e.g. zh-HK or ja, get null. Any other non-null tip is returned unchanged, and that branch
     * never reads language or country.
     */
    public static String getTip(String tip) {
        String language = FireQueueApplication.getInstance().getLanguage();
        String country = FireQueueApplication.getInstance().getCountry();
        if (tip != null) {
            if (tip.equals("过号不作废,延后3桌")) {
                if (language.equals("zh")) {
                    if (country.equals("CN")) {
                        return "过号不作废,延后3桌";
                    } else if (country.equals("TW")) {
                        return "過號不作廢，延後3桌安排";
                    } else {
                        return null;
                    }

                } else if (language.equals("en")) {
                    return "Not invalidated if passed, and arrange after 3 tables";
                } else if (language.equals("th")) {
                    return "คิวที่ผ่านมาไม่เป็นโมฆะ กรุณารออีก3คิว";
                } else {
                    return null;
                }
            } else {
                return tip;
            }

        } else {
            if (language.equals("zh")) {
                if (country.equals("CN")) {
                    return "过号不作废,延后3桌";
                } else if (country.equals("TW")) {
                    return "過號不作廢，延後3桌安排";
                } else {
                    return null;
                }

            } else if (language.equals("en")) {
                return "Not invalidated if passed, and arrange after 3 tables";
            } else if (language.equals("th")) {
                return "คิวที่ผ่านมาไม่เป็นโมฆะ กรุณารออีก3คิว";
            } else {
                return null;
            }
        }
    }

    /**
     * 根据选择的模板，初始化UI界面
     *
     * @param type
     */
    private void initTemplateSettingViews(int type) {
        // All optional panels are hidden first, so switching templates never leaves another
        // template's panel visible; each case then shows only its own.
        uploadQrView.setVisibility(View.GONE);
        uploadCustomImageView.setVisibility(View.GONE);
        uploadCustomView.setVisibility(View.GONE);
        layImageShow.setVisibility(View.GONE);
        // The remark field is made editable again here because a previous type 7 selection may
        // have locked it.
        editPrintTemplateMark.setFocusable(true);
        editPrintTemplateMark.setFocusableInTouchMode(true);
        // When shopStatus is null the remark field keeps its current text.
        if (shopStatus != null)
            editPrintTemplateMark.setText(getTip(shopStatus.getQueueRemark()));
        switch (type) {
            case 1:
                tvPrintTemplate.setText(R.string.text_default);
                break;
            case 4:
                tvPrintTemplate.setText(R.string.template_no_tip);
                break;
            case 5:
                tvPrintTemplate.setText(R.string.template_no_image);
                break;
            case 2:
                tvPrintTemplate.setText(R.string.template_qr);
                editCustomQrTitle.setText(templateSetting.getCustomTitle());
                uploadQrView.setVisibility(View.VISIBLE);
                // A preview appears only if the path is set and the file exists on disk; otherwise
                // the add button is shown. A missing or deleted file therefore always brings back
                // the add button.
                if (this.imagePathRight != null && new File(imagePathRight).exists()) {
                    layImageShow.setVisibility(View.VISIBLE);
                    imgvShow.setImageBitmap(BitmapFactory.decodeFile(imagePathRight));
                    addQrImageView.setVisibility(View.GONE);
                } else {
                    addQrImageView.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                tvPrintTemplate.setText(R.string.template_cuatom_img);
                uploadCustomImageView.setVisibility(View.VISIBLE);
                if (imagePathRight != null && new File(imagePathRight).exists()) {
                    layImageShow.setVisibility(View.VISIBLE);
                    imgvShow.setImageBitmap(BitmapFactory.decodeFile(imagePathRight));
                    addCustomImage.setVisibility(View.GONE);
                } else {
                    addCustomImage.setVisibility(View.VISIBLE);
                }
                break;
            case 6:
                tvPrintTemplate.setText(R.string.custom_template);
                uploadCustomView.setVisibility(View.VISIBLE);
                editCustomLeftTitle.setText(templateSetting.getLeftCustomTitle());
                editCustomRightTitle.setText(templateSetting.getRightCustomTitle());

                if (imagePathLeft != null && new File(imagePathLeft).exists()) {
                    layCustomLeftShow.setVisibility(View.VISIBLE);
                    imgvLeft.setImageBitmap(BitmapFactory.decodeFile(imagePathLeft));
                    addCustomLeftView.setVisibility(View.GONE);
                } else {
                    layCustomLeftShow.setVisibility(View.GONE);
                    addCustomLeftView.setVisibility(View.VISIBLE);
                }

                if (imagePathRight != null && new File(imagePathRight).exists()) {
                    layCustomRightShow.setVisibility(View.VISIBLE);
                    imgvRight.setImageBitmap(BitmapFactory.decodeFile(imagePathRight));
                    addCustomRightView.setVisibility(View.GONE);
                } else {
                    layCustomRightShow.setVisibility(View.GONE);
                    addCustomRightView.setVisibility(View.VISIBLE);
                }
                break;
            // Type 7 shows the multi-apply template's name and its read-only remark, replacing the
            // shop remark set above.
            case 7:
                tvPrintTemplate.setText(name);
                editPrintTemplateMark.setFocusable(false);
                editPrintTemplateMark.setFocusableInTouchMode(false);
                editPrintTemplateMark.setText(remark);
                break;
            default:
                break;
        }
    }

    @Override
    public void initEvents() {
        super.initEvents();

        // The current type is passed to the chooser; the chosen type comes back as a result under
        // REQ_CODE_CHOOSE_TEMPLATE.
        choosePrintTemplateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(QueuePrintSettingActivity.this, QueuePrintTemplateActivity.class);
                intent.putExtra("template_type", chooseType);
                startActivityForResult(intent, REQ_CODE_CHOOSE_TEMPLATE);
            }
        });

        // The QR template and the single custom image template both use the right-side fields,
        // hence the right-side code for each.
        addQrImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImage(REQ_CODE_PICK_IMAGE_RIGHT);
            }
        });

        addCustomImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImage(REQ_CODE_PICK_IMAGE_RIGHT);
            }
        });

        // The request code given here becomes reqImageCode in onActivityResult, which selects the
        // left or right fields for crop, upload and save.
        addCustomLeftView.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                selectImage(REQ_CODE_PICK_IMAGE_LEFT);
            }
        });

        addCustomRightView.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                selectImage(REQ_CODE_PICK_IMAGE_RIGHT);
            }
        });
    }

    /**
     * 选择图片 id
     *
     * @param reqCode
     */
    private void selectImage(int reqCode) {
        // Opens the gallery picker for images. If no app handles the intent, the exception is
        // caught and the click has no effect.
        try {
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, reqCode);
        } catch (ActivityNotFoundException anfe) {
        }
    }

    /**
     * 裁剪图片
     *
     * @param uri
     */
    private void crop(Uri uri) {
        // A null URI returns before any state changes, so tempFileName and the paths stay as they
        // were.
        if (uri == null) {
            return;
        }
        // A fresh name (the current time in milliseconds) is set before initImageData(false), so
        // the path of the chosen side is rebuilt from it. reqImageCode must already name that
        // side.
        tempFileName = String.valueOf(System.currentTimeMillis());
        initImageData(false);

        Uri outUri = Uri.fromFile(new File(reqImageCode == REQ_CODE_PICK_IMAGE_LEFT? imagePathLeft : imagePathRight));
        // The crop app is asked for a 300×300 image written to outUri rather than returned as
        // data. Its result comes back as CROP_CODE, which triggers the upload.
        final Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outUri);
        startActivityForResult(intent, CROP_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored. A cancelled crop therefore leaves tempFileName
        // set but uploads nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQ_CODE_CHOOSE_TEMPLATE:
                    // A missing extra defaults to template 1.
                    chooseType = data.getIntExtra("template_type", 1);
                    // Any type above 6 is a multi-apply template, collapsed to 7 and carrying its
                    // id, remark and name. Types up to 6 empty tmplId so that saving marks no bean
                    // used.
                    if (chooseType > 6) {
                        chooseType = 7;
                        tmplId = data.getStringExtra("tmplId");
                        remark = data.getStringExtra("remark");
                        name = data.getStringExtra("name");
                    } else {
                        tmplId = "";
                    }
                    // Clearing tempFileName makes initImageData build paths from the stored file
                    // names of the newly chosen template.
                    tempFileName = null;
                    initImageData(true);
                    initTemplateSettingViews(chooseType);
                    break;
                case REQ_CODE_PICK_IMAGE_LEFT:
                case REQ_CODE_PICK_IMAGE_RIGHT:
                    // reqImageCode is set before crop, because crop, uploadImage and the upload
                    // callbacks all read it.
                    reqImageCode = requestCode;
                    crop(data.getData());
                    break;

                case CROP_CODE:
                    uploadImage();
                    break;
                default:
                    break;
            }
        }
    }

    private void uploadImage() {
        // The upload starts only if the crop output exists at the active side's path; a missing
        // file or null path shows the same toast.
        String path = (reqImageCode == REQ_CODE_PICK_IMAGE_LEFT) ? imagePathLeft : imagePathRight;
        if (path != null) {
            if (new File(path).exists()) {
                presenter.uploadImageFile();
            } else {
                ToastUtils.showLongToastSafe(R.string.upload_pic_null);
            }
        } else {
            ToastUtils.showLongToastSafe(R.string.upload_pic_null);
        }
    }

    /**
     * Runs after a successful upload. For template 6 only the side named by reqImageCode is
     * refreshed. For types 2 and 3 the single preview shows imagePathRight and both add buttons
     * are hidden.
     */
    private void showImage() {
        if (chooseType == 6) {
            try {
                if (reqImageCode == REQ_CODE_PICK_IMAGE_LEFT) {
                    layCustomLeftShow.setVisibility(View.VISIBLE);
                    imgvLeft.setImageBitmap(BitmapFactory.decodeFile(imagePathLeft));
                    addCustomLeftView.setVisibility(View.GONE);
                } else {
                    layCustomRightShow.setVisibility(View.VISIBLE);
                    imgvRight.setImageBitmap(BitmapFactory.decodeFile(imagePathRight));
                    addCustomRightView.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                layImageShow.setVisibility(View.VISIBLE);
                imgvShow.setImageBitmap(BitmapFactory.decodeFile(imagePathRight));
                addCustomImage.setVisibility(View.GONE);
                addQrImageView.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void saveImageData() {
        // File name and URL of the changed image go into both templateSetting and the stored
        // setting read here, and only the stored one is saved. Other unsaved edits, such as titles
        // or shop name, are therefore not persisted. After a delete, tempFileName and the URL are
        // null, so that side is cleared in storage.
        PrintTemplateSetting prinTemplateSetting = AppSetting.Setting.getPrinTemplateSetting(this);
        switch (chooseType) {
            case 2:
                templateSetting.setQrImageFileName(tempFileName);
                templateSetting.setQrUrl(imageUrlRight);
                prinTemplateSetting.setQrImageFileName(tempFileName);
                prinTemplateSetting.setQrUrl(imageUrlRight);
                break;
            case 3:
                templateSetting.setCustomImageFilename(tempFileName);
                templateSetting.setCustomImageUrl(imageUrlRight);
                prinTemplateSetting.setCustomImageUrl(imageUrlRight);
                prinTemplateSetting.setCustomImageFilename(tempFileName);
                break;
            case 6:
                if (reqImageCode == REQ_CODE_PICK_IMAGE_LEFT) {
                    templateSetting.setCustomImageLeftFileName(tempFileName);
                    templateSetting.setCustomImageLeftUrl(imageUrlLeft);
                    prinTemplateSetting.setCustomImageLeftFileName(tempFileName);
                    prinTemplateSetting.setCustomImageLeftUrl(imageUrlLeft);
                } else {
                    templateSetting.setCustomImageRightFileName(tempFileName);
                    templateSetting.setCustomImageRightUrl(imageUrlRight);
                    prinTemplateSetting.setCustomImageRightFileName(tempFileName);
                    prinTemplateSetting.setCustomImageRightUrl(imageUrlRight);
                }
                break;
            default:
                break;
        }
        AppSetting.Setting.addPrintTemplateSetting(this, prinTemplateSetting);
    }


    private void initNavgationBar() {
        navBar.setCenterTitle(getString(R.string.setting_queue_ticket));
        navBar.setRightTitleWithIcon(getString(R.string.save), R.drawable.icon_print_save);

        navBar.setNavgationBarCallback(new NavigationBar.INavgationBarCallback() {
            @Override
            public void onLeftButtonClick() {
                QueuePrintSettingActivity.this.onBackPressed();
            }

            @Override
            public void onRightButtonClick() {
                // Nothing is persisted unless saveSettings passes validation. Even then
                // templateSetting itself is stored only later, in uploadConfigSuccess.
                if (saveSettings()) {
                    List<MultiApplyTmplBean> tmpls = AppSetting.PrintTemplateData.getPrintTemplateData(QueuePrintSettingActivity.this);
                    for (MultiApplyTmplBean bean : tmpls) {
                        // A bean is marked used only if its id equals tmplId; TextUtils.equals
                        // accepts null on either side.
                        bean.used = TextUtils.equals(tmplId, bean.tmplId);
                    }
                    AppSetting.PrintTemplateData.add(QueuePrintSettingActivity.this, tmpls);
                    // With a multi-apply template, the apply relation is set to it and the remark
                    // field is not sent. Otherwise the relation is cleared and the edited remark
                    // is sent; updateQueueRemarkSuccess then starts uploadLocalConfig.
                    if (!TextUtils.isEmpty(tmplId)) {
                        AppSetting.PrintTemplateData.saveUseApplyStatus(QueuePrintSettingActivity.this, true);
                        presenter.updateApplyRelationUse(tmplId);
                    } else {
                        presenter.updateApplyRelationUse("");
                        AppSetting.PrintTemplateData.saveUseApplyStatus(QueuePrintSettingActivity.this, false);
                        presenter.updateQueueRemark();
                    }
                }
            }
        });
    }

	/*
     * 判断设置是否改变
	 */

    private boolean settingsChanged() {
        //暂存当前设置
        saveTempSettings();
        // saveTempSettings first writes the current inputs into templateSetting, so the comparison
        // with the stored setting sees unsaved edits. Those values stay in templateSetting even if
        // the user then discards. Equality is judged by the two toString results.
        String settingsString = templateSetting.toString();
        String oldSettingsString = AppSetting.Setting.getPrinTemplateSetting(this).toString();
        // The remark also counts as a change when it differs from the localised shop remark; a
        // null tip compares as "". For type 7 the template remark is in the field, so this differs
        // whenever the two texts differ.
        String tip = shopStatus == null ? null : getTip(shopStatus.getQueueRemark());
        return !oldSettingsString.equals(settingsString) || !getQueueRemark().equals(tip == null ? "" : tip);

    }


    /**
     * 保存当前设置
     */
    private boolean saveSettings() {
        // Checks run per type and stop at the first failure with a toast and false. Only
        // templateSetting in memory is written. The type is set before the shop name and phone
        // check, so a failure there still leaves the new type in memory.
        switch (chooseType) {
            case 2:
                if (StringUtils.isBlank(editCustomQrTitle.getText().toString())) {
                    ToastUtils.showLongToastSafe(R.string.custom_title_not_null);
                    return false;
                }
                if (StringUtils.isBlank(imageUrlRight)) {
                    ToastUtils.showLongToastSafe(R.string.please_select_picture);
                    return false;
                }
                templateSetting.setCustomTitle(editCustomQrTitle.getText().toString().trim());
                templateSetting.setQrUrl(imageUrlRight);
                break;
            case 3:
                if (StringUtils.isBlank(imageUrlRight)) {
                    ToastUtils.showLongToastSafe(R.string.please_select_picture);
                    return false;
                }
                templateSetting.setCustomImageUrl(imageUrlRight);
                break;
            case 6:
                if (StringUtils.isBlank(imageUrlLeft)) {
                    ToastUtils.showLongToastSafe(R.string.choose_left_pic);
                    return false;
                }
                if (StringUtils.isBlank(imageUrlRight)) {
                    ToastUtils.showLongToastSafe(R.string.choose_right_pic);
                    return false;
                }
                templateSetting.setLeftCustomTitle(editCustomLeftTitle.getText().toString().trim());
                templateSetting.setRightCustomTitle(editCustomRightTitle.getText().toString().trim());
                templateSetting.setCustomImageLeftUrl(imageUrlLeft);
                templateSetting.setCustomImageRightUrl(imageUrlRight);
                break;
            default:
                break;
        }
        templateSetting.setTemplateType(chooseType);
        // isBlank rejects whitespace-only input such as "  ". The name and phone are stored
        // untrimmed, while the custom titles are trimmed.
        if (StringUtils.isBlank(editShopName.getText().toString()) || StringUtils.isBlank(editShopMobile.getText
                ().toString())) {
            ToastUtils.showLongToastSafe(R.string.shop_name_and_tel_not_null);
            return false;
        }
        templateSetting.setShopName(editShopName.getText().toString());
        templateSetting.setShopMobile(editShopMobile.getText().toString());
        return true;
    }

    private void saveTempSettings() {
        // Lenient variant of saveSettings used only by settingsChanged. It does no validation,
        // blank text fields do not overwrite stored values, and URLs are copied even when null.
        switch (chooseType) {
            case 2:
                if (!StringUtils.isBlank(editCustomQrTitle.getText().toString())) {
                    templateSetting.setCustomTitle(editCustomQrTitle.getText().toString());
                }
                templateSetting.setQrUrl(imageUrlRight);
                break;
            case 3:
                templateSetting.setCustomImageUrl(imageUrlRight);
                break;
            case 6:
                if (!StringUtils.isBlank(editCustomLeftTitle.getText().toString())) {
                    templateSetting.setLeftCustomTitle(editCustomLeftTitle.getText().toString().trim());
                }
                if (!StringUtils.isBlank(editCustomRightTitle.getText().toString())) {
                    templateSetting.setRightCustomTitle(editCustomRightTitle.getText().toString().trim());
                }
                templateSetting.setCustomImageLeftUrl(imageUrlLeft);
                templateSetting.setCustomImageRightUrl(imageUrlRight);
                break;
            default:
                break;
        }
        templateSetting.setTemplateType(chooseType);
        if (!StringUtils.isBlank(editShopName.getText().toString())) {
            templateSetting.setShopName(editShopName.getText().toString());
        }
        if (!StringUtils.isBlank(editShopMobile.getText().toString())) {
            templateSetting.setShopMobile(editShopMobile.getText().toString());
        }
    }

    @Override
    protected QueuePrintPresenter initPresenter() {
        return new QueuePrintPresenter();
    }

    /**
     * 输入框弹出可编辑后，手指点击输入框以外区域隐藏键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is inspected. The keyboard is hidden when the focused view is an
        // EditText and the touch lands outside it, and the event is dispatched normally in every
        // case.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
            return super.dispatchTouchEvent(ev);
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * 根据获取焦点的视图与手指点击位置是否在视图内判断是否隐藏键盘
     *
     * @param v
     * @param event
     * @return
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // Compares the touch position with the focused view's window bounds. The strict
        // inequalities mean a touch exactly on an edge counts as outside. Example: left 100 and
        // width 200 give right 300, so x 150 is inside and x 300 is outside. A null or
        // non-EditText focus never hides the keyboard.
        if ((v != null) && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !((event.getX() > left) && (event.getX() < right) && (event.getY
                    () > top) && (event.getY() < bottom));
        }
        return false;
    }

    public void onDeleteImageClick(View view) {
        // Position 0 (cancel) does nothing; position 1 (confirm) deletes the image picked by the
        // tapped button's id.
        MPAlertDialog dialog = new MPAlertDialog(QueuePrintSettingActivity.this, QueuePrintSettingActivity.this.getString(R.string.tip), QueuePrintSettingActivity.this.getString(R.string.del_current_photo), null, new String[]{QueuePrintSettingActivity.this.getString(R.string.cancel)}, new String[]{QueuePrintSettingActivity.this.getString(R.string.confirm)}, MPAlertDialog.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0:
                        break;
                    case 1:
                        switch (view.getId()) {
                            // Each branch deletes the local file, clears that side's URL and
                            // tempFileName, and sets reqImageCode. saveImageData then clears
                            // exactly that side's stored name and URL.
                            case R.id.btn_delete_image_left:
                                deleteImage(imagePathLeft);
                                imageUrlLeft = null;
                                tempFileName = null;
                                reqImageCode = REQ_CODE_PICK_IMAGE_LEFT;
                                layCustomLeftShow.setVisibility(View.GONE);
                                addCustomLeftView.setVisibility(View.VISIBLE);
                                break;
                            case R.id.btn_delete_image_right:
                                deleteImage(imagePathRight);
                                imageUrlRight = null;
                                tempFileName = null;
                                reqImageCode = REQ_CODE_PICK_IMAGE_RIGHT;
                                layCustomRightShow.setVisibility(View.GONE);
                                addCustomRightView.setVisibility(View.VISIBLE);
                                break;
                            // Any other button id is treated as the single image of template 2 or
                            // 3, which uses the right-side fields; both add buttons are restored.
                            default:
                                deleteImage(imagePathRight);
                                imageUrlRight = null;
                                tempFileName = null;
                                reqImageCode = REQ_CODE_PICK_IMAGE_RIGHT;
                                layImageShow.setVisibility(View.GONE);
                                addQrImageView.setVisibility(View.VISIBLE);
                                addCustomImage.setVisibility(View.VISIBLE);
                                break;
                        }

                        saveImageData();
                        break;
                }
            }
        });
        dialog.show();
    }

    /**
     * Removes the local image at path if a file exists there.
     */
    private void deleteImage(String path) {
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }

    @Override
    public String getUploadImagePath() {
        // Same side choice as uploadImage, so the file checked there is the file reported here.
        return reqImageCode == REQ_CODE_PICK_IMAGE_LEFT? imagePathLeft : imagePathRight;
    }

    @Override
    public String getUploadFilename() {
        // Example: tempFileName "1234" gives "1234.png".
        return tempFileName + ".png";
    }

    @Override
    public String getQueueRemark() {
        return editPrintTemplateMark.getText().toString();
    }

    @Override
    public PrintTemplateSetting getTemplateSetting() {
        return templateSetting;
    }

    @Override
    public void uploadImageSuccess(String url) {
        ToastUtils.showShortToastSafe(R.string.update_pic_success);
        // The returned URL is stored on the side reqImageCode names; then it is persisted and the
        // preview is refreshed.
        if (reqImageCode == REQ_CODE_PICK_IMAGE_LEFT) {
            imageUrlLeft = url;
        } else {
            imageUrlRight = url;
        }
        saveImageData();
        showImage();
    }

    @Override
    public void uploadImageError(String errorMsg) {
        ToastUtils.showShortToastSafe(errorMsg);
        // The cropped local file is removed after a failed upload, because
        // initTemplateSettingViews shows any existing file as if it were saved.
        deleteImage(reqImageCode == REQ_CODE_PICK_IMAGE_LEFT ? imagePathLeft : imagePathRight);
    }

    @Override
    public void getQueueRemarkSuccess() {
        // Shop status is read again from the database so the remark field shows the fresh value.
        // Type 7 keeps its template remark.
        try {
            // 从数据库拷贝出shopStatus
            shopStatus = DBManager.getInstance().getShopStatus(getEntityId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (chooseType != 7) {
            if (shopStatus != null)
                editPrintTemplateMark.setText(getTip(shopStatus.getQueueRemark()));
        }

    }

    @Override
    public void updateQueueRemarkSuccess() {
        presenter.uploadLocalConfig();
    }

    @Override
    public void updateLocalSetting(String data) {
        // Empty data or JSON that parses to null does nothing, and any exception in this block is
        // caught and dropped.
        try {
            Gson gson = GsonUtils.gson();
            LocalSetting localSetting;
            if (!TextUtils.isEmpty(data)
                    && (((localSetting = gson.fromJson(data, LocalSetting.class)) != null))) {
                // Combine mode and the local setting are applied and stored, and listeners are
                // told to refresh before the print template part is handled.
                FireQueueApplication.getInstance().setCombineMode(localSetting.isCombineMode());
                AppSetting.Setting.add(this, localSetting);
                EventBus.getDefault().post(new QueueEvents.RefreshSeriesBtn());
                PrintTemplateSetting printTemplateSetting = localSetting.getPrintTemplateSetting();
                // With no print template in the data, the screen's current setting is stored as it
                // is.
                if (printTemplateSetting == null) {
                    AppSetting.Setting.addPrintTemplateSetting(this, templateSetting);
                } else {
                    // Each image that has a URL but no local file at its stored name is
                    // downloaded; dowloadImgSuccess then rebuilds the screen.
                    if (!StringUtils.isEmpty(printTemplateSetting.getQrUrl())) {
                        File qrPath = new File(FileUtils.getCustomQrPath(getEntityId(), printTemplateSetting.getQrImageFilename()));
                        if (!qrPath.exists()) {
                            presenter.downloadPic(printTemplateSetting.getQrUrl(), qrPath);
                        }
                    }

                    if (!StringUtils.isEmpty(printTemplateSetting.getCustomImageUrl())) {
                        File logoPath = new File(FileUtils.getCustomImagePath(getEntityId(), printTemplateSetting.getCustomImageFilename()));
                        if (!logoPath.exists()) {
                            presenter.downloadPic(printTemplateSetting.getCustomImageUrl(), logoPath);
                        }
                    }

                    if (!StringUtils.isEmpty(printTemplateSetting.getCustomImageLeftUrl())) {
                        File logoPath = new File(FileUtils.getCustomLeftPath(getEntityId(), printTemplateSetting.getCustomImageLeftFileName()));
                        if (!logoPath.exists()) {
                            presenter.downloadPic(printTemplateSetting.getCustomImageLeftUrl(), logoPath);
                        }
                    }

                    if (!StringUtils.isEmpty(printTemplateSetting.getCustomImageRightUrl())) {
                        File logoPath = new File(FileUtils.getCustomRightPath(getEntityId(), printTemplateSetting.getCustomImageRightFileName()));
                        if (!logoPath.exists()) {
                            presenter.downloadPic(printTemplateSetting.getCustomImageRightUrl(), logoPath);
                        }
                    }

                    // A missing phone or shop name in the received setting is filled from the
                    // current one and stored.
                    if (StringUtils.isEmpty(printTemplateSetting.getShopMobile())) {
                        printTemplateSetting.setShopMobile(templateSetting.getShopMobile());
                        AppSetting.Setting.addPrintTemplateSetting(this, printTemplateSetting);
                    }
                    if (StringUtils.isEmpty(printTemplateSetting.getShopName())) {
                        printTemplateSetting.setShopName(templateSetting.getShopName());
                        AppSetting.Setting.addPrintTemplateSetting(this, printTemplateSetting);
                    }
                    // State and views are rebuilt from the stored settings so the received values
                    // appear.
                    initVariables();
                    initViews();
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void dowloadImgSuccess() {
        // Rebuilding picks up the downloaded files, because previews show any image whose file
        // exists.
        initVariables();
        initViews();
    }

    @Override
    public void uploadConfigSuccess() {
        // This is the only place the fully edited templateSetting is persisted, after which the
        // screen closes.
        AppSetting.Setting.addPrintTemplateSetting(this, templateSetting);
        finish();
    }

    @Override
    public void onBackPressed() {
        // The stored setting is checked, not the edited one. Templates 2 and 3 saved without an
        // uploaded image URL block leaving with a toast. The navigation bar's left button also
        // ends here.
        PrintTemplateSetting prinTemplateSetting = AppSetting.Setting.getPrinTemplateSetting(this);
        if (2 == prinTemplateSetting.getTemplateType() && StringUtils
                .isBlank(prinTemplateSetting.getQrUrl())) {
            ToastUtils.showLongToastSafe(R.string.qr_no_update_pic);
        } else if (3 == prinTemplateSetting.getTemplateType() &&
                StringUtils.isBlank(prinTemplateSetting.getCustomImageUrl())) {
            ToastUtils.showLongToastSafe(R.string.img_no_update_pic);
        } else {
            // Unsaved changes ask for confirmation; confirming closes the screen without saving,
            // and cancelling stays.
            if (settingsChanged()) {
                MPAlertDialog dialog = new MPAlertDialog(QueuePrintSettingActivity.this, QueuePrintSettingActivity.this.getString(R.string.tip), QueuePrintSettingActivity.this.getString(R.string.no_save), null, new String[]{QueuePrintSettingActivity.this.getString(R.string.cancel)}, new String[]{QueuePrintSettingActivity.this.getString(R.string.confirm)}, MPAlertDialog.Style.Alert, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        switch (position) {
                            case 0:
                                break;
                            case 1:
                                QueuePrintSettingActivity.this.finish();
                                break;
                        }
                    }
                });
                dialog.show();
            } else {
                QueuePrintSettingActivity.this.finish();
            }
        }
    }
}
