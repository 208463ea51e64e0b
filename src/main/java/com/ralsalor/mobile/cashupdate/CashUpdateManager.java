/*
 * Decides how the app reacts to version-update info and starts the package download. A page first
 * passes the update info and its own CashUpdateDialogListener to handlerUpdate, which calls back
 * exactly one of the four listener methods. After the user confirms a dialog, the page calls
 * startDialogUpdate with the info's url. That call hands the work to a new
 * CashUpdateDialogService. The single instance holds no state, so callers can use it from any
 * page.
 */
package com.ralsalor.mobile.cashupdate;

import android.content.Context;
import android.text.TextUtils;

import com.ralsalor.mobile.cashupdate.bean.CashUpdateInfoDO;
import com.ralsalor.mobile.cashupdate.service.CashUpdateDialogService;

/**
 * 版本更新：按更新信息决定弹强制/建议更新框或不提示，确认后下载安装包并打开安装界面。
 */
public class CashUpdateManager {

    /**
     * Created when the class loads, so getInstance never returns null and needs no locking.
     */
    private static final CashUpdateManager INSTANCE = new CashUpdateManager();

    private CashUpdateManager() {
    }

    public static CashUpdateManager getInstance() {
        return INSTANCE;
    }

    /**
     * 页面实现，显示对应的更新框
     */
    public interface CashUpdateDialogListener {

        void showForceUpdateDialog(CashUpdateInfoDO cashUpdateInfoDO);

        void showUpdateDialog(CashUpdateInfoDO cashUpdateInfoDO);

        void showNoAdviceUpdateDialog(CashUpdateInfoDO cashUpdateInfoDO);

        void noUpdate();
    }

    /**
     * 没有更新信息或下载地址时回调 noUpdate，否则按 updateType 回调对应的更新框
     */
    public void handlerUpdate(Context context, CashUpdateInfoDO cashUpdateInfo, CashUpdateDialogListener listener) {
        // With no listener there is nobody to tell, so the call returns without any callback.
        if (listener == null) {
            return;
        }
        // A missing or empty url counts as no update whatever updateType says: for example, type 2
        // with url "" still ends in noUpdate.
        if (cashUpdateInfo == null || TextUtils.isEmpty(cashUpdateInfo.getUrl())) {
            listener.noUpdate();
            return;
        }
        // Types 0 and any value outside 1–3 (for example 5) fall through to default and call
        // noUpdate.
        switch (cashUpdateInfo.getUpdateType()) {
            case CashUpdateInfoDO.TYPE_FORCE:
                listener.showForceUpdateDialog(cashUpdateInfo);
                break;
            case CashUpdateInfoDO.TYPE_ADVICE:
                listener.showUpdateDialog(cashUpdateInfo);
                break;
            case CashUpdateInfoDO.TYPE_NO_ADVICE:
                listener.showNoAdviceUpdateDialog(cashUpdateInfo);
                break;
            default:
                listener.noUpdate();
                break;
        }
    }

    /**
     * 下载 url 的安装包，进度和结果通过 listener 回调
     */
    public void startDialogUpdate(Context context, String url, CashUpdateDialogService.OnUpdateDialogListener listener) {
        // Each call builds its own service, so progress tracking starts fresh for every download.
        new CashUpdateDialogService(context, listener).download(url);
    }
}
