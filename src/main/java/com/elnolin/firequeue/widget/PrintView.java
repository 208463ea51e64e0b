/*
 * Builds a print layout view whose layout is picked from the saved print template type, the
 * printer's maximum characters per row and the device model, and then lets callers fill in a QR
 * code, custom images and custom titles. The constructor inflates one layout into this view and
 * caches only the child views that template's branch looks up. Every other reference stays null,
 * which is why each setter checks for null first. Template 7 starts with its code and custom image
 * areas hidden, and setQrCode and setCustomImageRight show them again once a bitmap arrives.
 */
package com.elnolin.firequeue.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnolin.firequeue.R;
import com.elnolin.firequeue.localdata.AppSetting;
import com.elnolin.firequeue.utils.DeviceUtils;
import com.elnolin.firequeue.utils.StringUtils;

/**
 * @Title: PrintView
 * @Package com.elnolin.firequeue.widget
 */
public class PrintView extends LinearLayout {


    private ImageView imgQrCode; //二维码ImageView
    /**
     * Read once in initTemplateView; 2, 3, 4, 6 and 7 pick their own layouts and any other value
     * uses the default one. Value 7 also drives the visibility changes in the constructor and
     * setters.
     */
    private int templateType;
    /**
     * These stay null unless the chosen template's branch looks them up: both titles and both
     * arrows only for 6, the left image only for 6, and the right image for 2, 3, 6 and 7.
     */
    private TextView customTitleLeft;
    private TextView customTitleRight;
    private ImageView customImageLeft;
    private ImageView customImageRight;
    private ImageView arrowDownLeft;
    private ImageView arrowDownRight;
    /**
     * Only assigned for template 7, and the setters touch them only when templateType is 7.
     */
    private View leftContainer;
    private View rightContainer;

    public PrintView(Context context) {
        this(context, null);
    }

    public PrintView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initTemplateView must run before any findViewById, because the child views exist only after
     * the layout is inflated into this view.
     */
    public PrintView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initTemplateView(context);

        imgQrCode = (ImageView) findViewById(R.id.img_qrcode);

        // Template 7 keeps the QR code hidden until setQrCode supplies a bitmap.
        if (templateType == 7) {
            imgQrCode.setVisibility(GONE);
        }

        if (DeviceUtils.getModel().equals("APOSA8")){

        }
    }

    /**
     * Each case picks a narrow layout when rowCharMaxNum is 32 or 33, with its own variant when
     * the model is "APOSA8", and a wide layout for any other width. For example, type 3 with 48
     * characters inflates view_print_temple_custom_img, and type 2 with 32 characters on another
     * model inflates view_print_temple_custom_qr_32.
     */
    private void initTemplateView(Context context) {
        templateType = AppSetting.Setting.getPrinTemplateSetting(context).getTemplateType();
        int printRow = AppSetting.Printer.getPrintSetting(context).getRowCharMaxNum();
        switch (templateType) {
            case 2:
                if (printRow == 32 || printRow == 33) {
                    if (DeviceUtils.getModel().equals("APOSA8")){
                        LayoutInflater.from(context).inflate(R.layout.view_print_temple_custom_qr_pos_a8, this, true);
                    }else {
                        LayoutInflater.from(context).inflate(R.layout.view_print_temple_custom_qr_32, this, true);
                    }
                } else {
                    LayoutInflater.from(context).inflate(R.layout.view_print_temple_custom_qr, this, true);
                }
                // Only the right image and right title are bound here, so the left setters do
                // nothing for this template.
                customImageRight = (ImageView) findViewById(R.id.img_qr);
                customTitleRight = (TextView) findViewById(R.id.tv_custom_title);
                break;
            case 3:
                if (printRow == 32 || printRow == 33) {
                    if (DeviceUtils.getModel().equals("APOSA8")){
                        LayoutInflater.from(context).inflate(R.layout.view_print_temple_custom_img_pos_a8, this, true);
                    }else {
                        LayoutInflater.from(context).inflate(R.layout.view_print_temple_custom_img_32, this, true);
                    }
                } else {
                    LayoutInflater.from(context).inflate(R.layout.view_print_temple_custom_img, this, true);
                }
                // Only the right image is bound, so both title setters do nothing for this
                // template.
                customImageRight = (ImageView) findViewById(R.id.img_custom);
                break;
            case 4:
                if (printRow == 32 || printRow == 33) {
                    if (DeviceUtils.getModel().equals("APOSA8")){
                        LayoutInflater.from(context).inflate(R.layout.view_print_temple_no_tip_pos_a8, this, true);
                    }else {
                        LayoutInflater.from(context).inflate(R.layout.view_print_temple_no_tip_32, this, true);
                    }
                } else {
                    LayoutInflater.from(context).inflate(R.layout.view_print_temple_no_tip, this, true);
                }
                // No custom views are bound, so only setQrCode can change anything in this
                // template.
                break;
            case 6:
                if (printRow == 32 || printRow == 33) {
                    if (DeviceUtils.getModel().equals("APOSA8")){
                        LayoutInflater.from(context).inflate(R.layout.view_print_temple_custom_all_pos_a8, this, true);
                    }else {
                        LayoutInflater.from(context).inflate(R.layout.view_print_temple_custom_all_32, this, true);
                    }
                } else {
                    LayoutInflater.from(context).inflate(R.layout.view_print_temple_custom_all, this, true);
                }
                // Only this template binds both sides and the arrows, and the title setters hide
                // an arrow together with an empty title.
                customImageLeft = (ImageView) findViewById(R.id.img_l);
                customImageRight = (ImageView) findViewById(R.id.img_r);
                customTitleLeft = (TextView) findViewById(R.id.tv_custom_title_l);
                customTitleRight = (TextView) findViewById(R.id.tv_custom_title_r);
                arrowDownLeft = (ImageView) findViewById(R.id.icon_arrow_down_l);
                arrowDownRight = (ImageView) findViewById(R.id.icon_arrow_down_r);
                break;
            case 7:
                if (printRow == 32 || printRow == 33) {
                    if (DeviceUtils.getModel().equals("APOSA8")){
                        LayoutInflater.from(context).inflate(R.layout.view_print_temple_from_store, this, true);
                    }else {
                        LayoutInflater.from(context).inflate(R.layout.view_print_temple_from_store_all_32, this, true);
                    }
                } else {
                    LayoutInflater.from(context).inflate(R.layout.view_print_temple_from_store_all, this, true);
                }
                customImageRight = (ImageView) findViewById(R.id.img_custom);
                // Everything optional starts hidden. The image and containers come back through
                // the image setters, and each title comes back when it is given a non-empty
                // string.
                customImageRight.setVisibility(GONE);
                customTitleLeft = (TextView) findViewById(R.id.tv_custom_title_l);
                customTitleRight = (TextView) findViewById(R.id.tv_custom_title_r);
                customTitleRight.setVisibility(GONE);
                customTitleLeft.setVisibility(GONE);

                leftContainer = findViewById(R.id.rl_code_container);
                leftContainer.setVisibility(GONE);
                rightContainer = findViewById(R.id.rl_custom_container);
                rightContainer.setVisibility(GONE);
                break;
            // Any other value, 5 for instance, gets the plain layout with no custom views bound.
            default:
                if (printRow == 32 || printRow == 33) {
                    if (DeviceUtils.getModel().equals("APOSA8")){
                        LayoutInflater.from(context).inflate(R.layout.view_print_temple_pos_a8, this, true);
                    }else {
                        LayoutInflater.from(context).inflate(R.layout.view_print_temple_32, this, true);
                    }
                } else {
                    LayoutInflater.from(context).inflate(R.layout.view_print_temple, this, true);
                }
                break;
        }
    }

    /**
     * For template 7 this also reveals leftContainer, which was hidden at construction.
     */
    public void setQrCode(Bitmap bitmap) {
        if (imgQrCode != null) {
            imgQrCode.setImageBitmap(bitmap);
            if (templateType == 7){
                imgQrCode.setVisibility(VISIBLE);
                leftContainer.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Has an effect only for template 6, the only branch that binds customImageLeft.
     */
    public void setCustomImageLeft(Bitmap bitmap) {
        if (customImageLeft != null)
            customImageLeft.setImageBitmap(bitmap);
    }

    /**
     * For template 7 this reveals both the image and rightContainer, which started hidden.
     */
    public void setCustomImageRight(Bitmap bitmap) {
        if (customImageRight != null) {
            customImageRight.setImageBitmap(bitmap);
            if (templateType == 7){
                customImageRight.setVisibility(VISIBLE);
                rightContainer.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * An empty title, as judged by StringUtils.isEmpty, hides the text and the left arrow. A later
     * non-empty title shows the text again but leaves the arrow as it was.
     */
    public void setCustomTitleLeft(String title) {
        if (customTitleLeft != null){
            if (StringUtils.isEmpty(title)){
                customTitleLeft.setVisibility(GONE);
                if (arrowDownLeft != null) arrowDownLeft.setVisibility(GONE);
            }else {
                customTitleLeft.setVisibility(VISIBLE);
                customTitleLeft.setText(title);
            }
        }
    }

    /**
     * Mirrors setCustomTitleLeft for the right title and right arrow.
     */
    public void setCustomTitleRight(String title) {
        if (customTitleRight != null){
            if (StringUtils.isEmpty(title)){
                customTitleRight.setVisibility(GONE);
                if (arrowDownRight != null) arrowDownRight.setVisibility(GONE);
            }else {
                customTitleRight.setVisibility(VISIBLE);
                customTitleRight.setText(title);
            }
        }
    }
}
