/*
 * Holds one version-update record. CashUpdateManager checks url for emptiness and then switches on
 * updateType. The four constants are the values it matches.
 */
package com.ralsalor.mobile.cashupdate.bean;

import java.io.Serializable;

/**
 * 版本更新信息（check_app_update 的 data）。
 * updateType：0 或缺省 不更新，1 建议更新，2 强制更新，3 有新版本但不提示。
 */
public class CashUpdateInfoDO implements Serializable {

    public static final int TYPE_NONE = 0;
    public static final int TYPE_ADVICE = 1;
    public static final int TYPE_FORCE = 2;
    public static final int TYPE_NO_ADVICE = 3;

    /**
     * 新版本号，例如 3.5.31
     */
    private String version;
    /**
     * 安装包下载地址
     */
    private String url;
    /**
     * 更新说明
     */
    private String content;
    /**
     * Compared against the TYPE_ constants above. An int field defaults to 0 (TYPE_NONE) when no
     * value is set.
     */
    private int updateType;

    public String getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }

    public int getUpdateType() {
        return updateType;
    }
}
