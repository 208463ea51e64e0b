/*
 * Keeps the host parameters in a static field shared by the whole process.
 */
package com.alnotra.common.expose;

/**
 * 开店模块入口持有的宿主参数; 由 JumpUtil.initOpenShopParams 设置
 */
public class OpenShop {

    /**
     * Starts as an empty object, so reads before initialization get default values rather than
     * null.
     */
    private static ExternalParams externalParams = new ExternalParams();

    public static ExternalParams getExternalParams() {
        return externalParams;
    }

    static void setExternalParams(ExternalParams params) {
        externalParams = params;
    }
}
