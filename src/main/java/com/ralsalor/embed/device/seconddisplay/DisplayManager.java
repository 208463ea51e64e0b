/*
 * Shows views on a secondary screen by binding to PresentationService, which builds an
 * InternalPresentation for the requested display index and returns it through the binder. When
 * overlay drawing is allowed, the constructor binds at once for display 1. Otherwise it opens the
 * overlay-permission settings screen and defers binding to the first show call. show rebinds when
 * the display index changes, then posts retries on the main thread until the binder has delivered
 * a presentation. presentation is null until onServiceConnected runs and again after a disconnect,
 * so each use checks it first.
 */
package com.ralsalor.embed.device.seconddisplay;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Settings;
import android.view.Display;
import android.view.View;

/**
 * 显示器管理器
 */
final class DisplayManager {

    private static final int DEFAULT_SCREEN = 1;
    private Context context;
    private int showingScreen = DEFAULT_SCREEN;

    private Display display;

    private InternalPresentation presentation;

    /**
     * Set true before bindService and not cleared in this class, so show only binds for an
     * unchanged index while no bind has yet been attempted.
     */
    private boolean bound;

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The service hands back null when it found fewer than two displays, and internalShow
            // then keeps retrying until its limit.
            presentation = ((PresentationService.DisplayBinder) service).getPresentation();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            presentation = null;
        }
    };

    DisplayManager(Context context) {
        this.context = context;
        //没有悬浮窗权限时先跳转到授权页面
        if (Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(context)) {
            Intent i = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
            i.setData(Uri.parse("package:" + context.getPackageName()));
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            context.startActivity(i);
        } else {
            startService(DEFAULT_SCREEN);
        }
    }

    /**
     * 设置所用显示器显示contentView
     *
     * @param contentView 要显示的视图
     */
    public void show(View contentView) {
        show(contentView, DEFAULT_SCREEN);
    }

    /**
     * 设置所用显示器显示contentView
     *
     * @param contentView   要显示的视图
     * @param returnDisplay 显示器下标
     */
    public void show(View contentView, int returnDisplay) {
        // Changing the index, for example from 1 to 2, dismisses the old presentation, unbinds,
        // and binds again with an intent naming display 2.
        if (returnDisplay != showingScreen) {
            showingScreen = returnDisplay;
            if (presentation != null) {
                //关闭当前presentation并解绑服务
                presentation.dismiss();
                presentation = null;
                context.unbindService(serviceConnection);
            }
            //重启托管
            startService(showingScreen);
        } else if (!bound && (Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(context))) {
            startService(showingScreen);
        }
        // Cancels retries left by an earlier call, so only this call's view is retried, and resets
        // the count for it.
        if (retryRunnable != null) {
            handler.removeCallbacks(retryRunnable);
            retryRunnable = null;
        }
        tryTimes = 0;
        internalShow(contentView);
    }

    /**
     * 关闭（隐藏）显示当前内容
     */
    public void hide() {
        if (presentation != null) {
            presentation.hide();
        }
    }

    public boolean isShowing() {
        return presentation != null && presentation.isShowing();
    }

    private Handler handler;
    private Runnable retryRunnable;
    private int tryTimes;

    /**
     * Until the service connects, retries every 100 ms on the main thread; tryTimes is reset by
     * each show call, so each call gets up to 15 retries (about 1.5 s).
     */
    private void internalShow(final View contentView) {
        if (contentView == null) {
            return;
        }

        if (presentation != null) {
            presentation.show(contentView);
            // A success stops pending retries; the handler is released here and created again on
            // the next failed attempt.
            if (retryRunnable != null) {
                handler.removeCallbacks(retryRunnable);
                retryRunnable = null;
                handler = null;
            }
        } else {
            //有时候presentation没有启动起来，此处通过延时重试
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
            // The runnable is created once per show call, so retries show the contentView of the
            // latest call that failed.
            if (retryRunnable == null) {
                retryRunnable = new Runnable() {
                    @Override
                    public void run() {
                        internalShow(contentView);
                    }
                };
            }
            // Once the limit is reached the view is dropped without notice, and the next show call
            // starts counting again.
            if (tryTimes++ < 15) {
                //最多尝试15次
                handler.postDelayed(retryRunnable, 100l);
            }
        }
    }

    /**
     * The index travels as the "display" extra, which PresentationService reads in onBind to
     * choose the screen.
     */
    private void startService(int screen) {
        Intent i = new Intent(context, PresentationService.class);
        i.putExtra("display", screen);
        bound = true;
        context.bindService(i, serviceConnection, Context.BIND_AUTO_CREATE);
    }
}
