package com.hs.libs.imageselector;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 调用系统裁剪把图片裁成正方形, 结果写入应用缓存目录后回调。
 * 所在界面须把 onActivityResult 和实例状态的保存、恢复转给本类。
 */
public class HsImageCropper {

    public static final int REQUEST_CODE_CROP = 0x4855;
    private static final String KEY_OUTPUT = "hs_image_cropper_output";

    private final Activity activity;
    private final HsImageSelectCallback callback;
    private String outputPath;

    public HsImageCropper(Activity activity, HsImageSelectCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * 裁剪 source, 输出 size x size 的图片
     */
    public void crop(File source, int size) {
        File output = new File(activity.getCacheDir(), "hs_crop_" + System.currentTimeMillis() + ".jpg");
        outputPath = output.getAbsolutePath();
        // 两个文件都经 FileProvider 交给裁剪应用: 它读 source, 写本应用缓存里的 output
        String authority = activity.getPackageName() + ".fileprovider";
        Uri outputUri = FileProvider.getUriForFile(activity, authority, output);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(FileProvider.getUriForFile(activity, authority, source), "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", size);
        intent.putExtra("outputY", size);
        intent.putExtra("output", outputUri);
        // 授权只作用于 data 和 ClipData, 所以 output 也放进 ClipData
        intent.setClipData(ClipData.newRawUri("output", outputUri));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CODE_CROP);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_CROP) {
            return;
        }
        File output = outputPath == null ? null : new File(outputPath);
        if (resultCode == Activity.RESULT_OK && output != null && output.exists()) {
            callback.onFileSelectSucess(output);
        } else {
            callback.onFileSelectFailure();
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putString(KEY_OUTPUT, outputPath);
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            outputPath = savedInstanceState.getString(KEY_OUTPUT);
        }
    }
}
