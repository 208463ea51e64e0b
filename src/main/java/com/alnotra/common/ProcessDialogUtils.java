/*
 * Keeps at most one progress dialog in a static field: creatAndShow replaces any earlier dialog
 * with a new non-cancelable one showing the message, and dismessDialog closes and forgets it,
 * ignoring the IllegalArgumentException raised when its window is already gone.
 */
package com.alnotra.common;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * 全局唯一的进度框
 */
public class ProcessDialogUtils {

    private static ProgressDialog progressDialog;

    /**
     * 先关闭已有的进度框, 再以新的提示显示; 正在关闭的界面不显示
     */
    public static void creatAndShow(Context context, String message) {
        dismessDialog();
        // Runs after the dismissal, so a finishing Activity still loses its old dialog but gets no
        // new one.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void dismessDialog() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                try {
                    progressDialog.dismiss();
                } catch (IllegalArgumentException e) {
                    // 所属界面已销毁
                }
            }
            progressDialog = null;
        }
    }
}
