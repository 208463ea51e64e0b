package com.hs.libs.frescoimageview.util;

import android.net.Uri;
import android.text.TextUtils;

/**
 * 加载参数检查
 */
public class HsParamCheckUtil {

    public static void checkNotNull(Object object) {
        if (object == null) {
            throw new NullPointerException("image view is null");
        }
    }

    /**
     * Uri 为 null 或没有 scheme 时抛出 IllegalArgumentException
     */
    public static void checkUriIsLegal(Uri uri) {
        if (uri == null || TextUtils.isEmpty(uri.getScheme())) {
            throw new IllegalArgumentException("illegal image uri: " + uri);
        }
    }
}
