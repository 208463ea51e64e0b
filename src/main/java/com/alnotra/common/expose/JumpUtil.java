/*
 * Stores the host's parameter object as the one static instance that OpenShop returns, replacing
 * any earlier one.
 */
package com.alnotra.common.expose;

/**
 * 宿主进入开店模块前的初始化
 */
public class JumpUtil {

    /**
     * 保存宿主参数, 开店模块的界面从 OpenShop.getExternalParams() 读取
     */
    public static void initOpenShopParams(ExternalParams externalParams) {
        OpenShop.setExternalParams(externalParams);
    }
}
