/*
 * Base for second-screen devices. The constructor creates a DisplayManager, which may bind the
 * presentation service or open the overlay-permission screen at once; show and hide pass through
 * to it. start returns 0 when status already reports 1. Otherwise it launches an external
 * customer-display app whose installed version code is above 1003 and returns 0, or returns -1.
 * Subclasses override status; the base version reports -1.
 */
package com.ralsalor.embed.device.seconddisplay;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;

import com.ralsalor.embed.device.Device;

/**
 * 第二显示屏（双屏显示）
 */

public abstract class SecondDisplay extends Device {

    protected Context context;
    protected DisplayManager displayManager;

    public SecondDisplay(Context context) {
        this.context = context;
        displayManager = new DisplayManager(context);
    }

    /**
     * 启动双屏服务，如果需要的话。
     *
     * @return 0-成功；-1-不支持运行服务
     */
    public int start() {
        if (1 == status()) {
            //已开启
            return 0;
        }

        int versionCode = 0;
        try {
            // A missing package is caught and leaves versionCode at 0, so start returns -1.
            PackageInfo info = context.getPackageManager().getPackageInfo("com.elnolin.customerdisplay", 0);
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (versionCode > 1003) {//双屏客显需要1004及以上版本
            Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.elnolin.customerdisplay");
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);

            return 0;
        } else {
            return -1;
        }
    }

    /**
     * 设置显示内容
     *
     * @param contentView 第二显示器显示内容
     */
    public void show(View contentView) {
        displayManager.show(contentView);
    }

    /**
     * 隐藏客显屏幕内容
     */
    public void hide() {
        displayManager.hide();
    }

    /**
     * 客显运行与否
     *
     * @return 状态值；-1 不支持；0 未运行；1 运行中；
     */
    public int status() {
        return -1;
    }
}
