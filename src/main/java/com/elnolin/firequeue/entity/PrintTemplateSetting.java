/*
 * Stores the chosen print-ticket template and the content it may draw on: centre, left and right
 * custom titles, the QR code URL and file name, custom image URLs and file names, the shop phone
 * and the shop name. The seven TEMPLATE_ constants are the values the template type can take, and
 * the type starts at TEMPLATE_DEFAULT. The fields have short names and are private, so outside
 * code reaches them only through the descriptively named accessors.
 */
package com.elnolin.firequeue.entity;

public class PrintTemplateSetting extends BaseDO {
    //默认小票
    public static final int TEMPLATE_DEFAULT = 1;
    //二维码小票
    public static final int TEMPLATE_QR = 2;
    //自定义图片小票
    public static final int TEMPLATE_CUSTOM_IMAGE = 3;
    //去掉最底部温馨提示
    public static final int TEMPLATE_NO_TIP = 4;
    //去掉最底部温馨提示+简洁图片模板样式
    public static final int TEMPLATE_NO_IMAGE =5;
    //去掉最底部温馨提示+自定义图片模板样式
    public static final int TEMPLATE_CUSTOM_IMAGE_ALL =6;
    //自定义图片模板样式
    public static final int TEMPLATE_APPLY_FROM_STORE = 7;


    // 模板类型
    private int a = TEMPLATE_DEFAULT;
    // 自定义标题
    private String c;
    // 左侧自定义标题
    private String tl;
    // 右侧自定义标题
    private String tr;
    // 二维码地址
    private String e;
    // 自定义图片地址
    private String g;
    // 店铺电话
    private String dh;
    /**
     * 自定义图片文件名
     */
    private String gf;
    /**
     * 二维码图片文件名
     */
    private String ef;
    // 店铺名
    private String dm;


    /**
     * Left custom image URL, read and written through getCustomImageLeftUrl and
     * setCustomImageLeftUrl; cm_r holds the right-hand one through the matching Right accessors.
     */
    private String cm_l;
    private String cm_r;
    /**
     * File names that pair with the left and right image URLs above, exposed through
     * getCustomImageLeftFileName and getCustomImageRightFileName.
     */
    private String cm_lf;
    private String cm_rf;

    public String getQrImageFilename() {
        return ef;
    }

    public void setQrImageFileName(String ef) {
        this.ef = ef;
    }

    public String getCustomImageFilename() {
        return gf;
    }

    public void setCustomImageFilename(String gf) {
        this.gf = gf;
    }

    /**
     * Holds whatever int was last set. setTemplateType does no range check, so a value outside the
     * seven TEMPLATE_ constants is stored and returned as is.
     */
    public int getTemplateType() {
        return a;
    }

    /**
     * Callers should pass one of the TEMPLATE_ constants, because no other value is rejected here.
     */
    public void setTemplateType(int a) {
        this.a = a;
    }

    public String getLeftCustomTitle() {
        return tl;
    }

    public void setLeftCustomTitle(String tl) {
        this.tl = tl;
    }

    public String getRightCustomTitle() {
        return tr;
    }

    public void setRightCustomTitle(String tr) {
        this.tr = tr;
    }

    public String getCustomTitle() {
        return c;
    }

    public void setCustomTitle(String c) {
        this.c = c;
    }

    public String getQrUrl() {
        return e;
    }

    public void setQrUrl(String e) {
        this.e = e;
    }

    public String getCustomImageUrl() {
        return g;
    }

    public void setCustomImageUrl(String g) {
        this.g = g;
    }

    public String getShopName() {
        return dm;
    }

    public void setShopName(String dm) {
        this.dm = dm;
    }

    public String getShopMobile() {
        return dh;
    }

    public void setShopMobile(String dh) {
        this.dh = dh;
    }

    public String getCustomImageLeftUrl() {
        return cm_l;
    }

    public void setCustomImageLeftUrl(String cm_l) {
        this.cm_l = cm_l;
    }

    public String getCustomImageRightUrl() {
        return cm_r;
    }

    public void setCustomImageRightUrl(String cm_r) {
        this.cm_r = cm_r;
    }

    public String getCustomImageLeftFileName() {
        return cm_lf;
    }

    public void setCustomImageLeftFileName(String cm_lf) {
        this.cm_lf = cm_lf;
    }

    public String getCustomImageRightFileName() {
        return cm_rf;
    }

    public void setCustomImageRightFileName(String cm_rf) {
        this.cm_rf = cm_rf;
    }
}
