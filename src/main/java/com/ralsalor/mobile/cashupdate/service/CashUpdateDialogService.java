/*
 * Downloads an update package and hands the page an Intent that opens it for installing. download
 * picks the target file, calls show, and passes a progress listener and a completion subscriber to
 * DownloadServerApi. Progress posts to the main thread only when the whole percentage changes.
 * Completion calls hide and then success with the Intent from getInstallIntent, and an error calls
 * hide only. The lastProgress field is the only state shared between callbacks, so one instance
 * serves one download.
 */
package com.ralsalor.mobile.cashupdate.service;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.elnolin.firequeue.network.api.download.DownloadProgressListener;
import com.elnolin.firequeue.network.api.download.DownloadServerApi;

import java.io.File;

import rx.Subscriber;

/**
 * 更新框的下载：经应用自己的下载通道（DownloadServerApi）把安装包存到应用外部文件目录的 update/
 * 下，回调进度，完成后把打开安装界面的 Intent 交给页面。
 */
public class CashUpdateDialogService {

    private static final String TAG = "CashUpdateDialogService";
    private static final String APK_NAME = "update.apk";

    /**
     * 下载过程的回调，都在主线程执行
     */
    public interface OnUpdateDialogListener {

        void show();

        /**
         * @param progress 0-100
         */
        void update(int progress);

        /**
         * @param intent 打开安装界面的 Intent
         */
        void success(Intent intent);

        void hide();
    }

    private final Context context;
    private final OnUpdateDialogListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Starts at -1 so that the first computed value, even 0, counts as a change and is reported.
     */
    private int lastProgress = -1;

    public CashUpdateDialogService(Context context, OnUpdateDialogListener listener) {
        // Keeps the application context rather than the caller's, so the service outlives no
        // Activity; this is also why the install Intent gets FLAG_ACTIVITY_NEW_TASK.
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    public void download(String url) {
        File dir = context.getExternalFilesDir("update");
        // getExternalFilesDir returns null when external storage is unavailable; the internal
        // files directory is then used instead.
        if (dir == null) {
            dir = new File(context.getFilesDir(), "update");
        }
        // Every download targets the same file name in that directory.
        final File apkFile = new File(dir, APK_NAME);
        listener.show();
        new DownloadServerApi(new DownloadProgressListener() {
            @Override
            public void update(long bytesRead, long contentLength, boolean done) {
                // An unknown or zero length would make the percentage meaningless or divide by
                // zero, so such updates are dropped.
                if (contentLength <= 0) {
                    return;
                }
                // The multiplication is done in long before dividing, so large files cannot
                // overflow. Example: 512 of 2048 bytes gives 51200 / 2048 = 25.
                final int progress = (int) (bytesRead * 100 / contentLength);
                // 进度变化时才通知页面
                if (progress != lastProgress) {
                    lastProgress = progress;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.update(progress);
                        }
                    });
                }
            }
        }).download(url, apkFile, new Subscriber<Object>() {
            @Override
            public void onCompleted() {
                // hide comes before success, so the progress dialog is gone before the page acts
                // on the Intent.
                listener.hide();
                listener.success(getInstallIntent(apkFile));
            }

            @Override
            public void onError(Throwable e) {
                // On failure the page only gets hide; the cause goes to the log together with the
                // url.
                Log.e(TAG, "download failed: " + url, e);
                listener.hide();
            }

            @Override
            public void onNext(Object o) {
            }
        });
    }

    /**
     * 7.0 起经 FileProvider（authority 为 包名.fileprovider）给出安装包，未声明时退回文件 Uri
     */
    private Intent getInstallIntent(File apkFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apkFile);
                // Lets the installer read the content Uri without holding any storage permission.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } catch (IllegalArgumentException e) {
                uri = Uri.fromFile(apkFile);
            }
        } else {
            uri = Uri.fromFile(apkFile);
        }
        // The package-archive MIME type makes the system route the Intent to the package
        // installer.
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        return intent;
    }
}
