package com.hs.libs.frescoimageview.util;

import android.net.Uri;

import java.io.File;

/**
 * 生成 Fresco 可识别的 Uri
 */
public class HsUriUtils {

    /**
     * 网址或本地文件路径; 以 "/" 开头的路径转成 file:// 地址, null 得到 null
     */
    public static Uri parseUri(String url) {
        if (url == null) {
            return null;
        }
        if (url.startsWith("/")) {
            return Uri.fromFile(new File(url));
        }
        return Uri.parse(url);
    }

    /**
     * 资源 id 转成 res:///id
     */
    public static Uri parseUriFromResId(int resId) {
        return Uri.parse("res:///" + resId);
    }
}
