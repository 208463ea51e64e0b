/*
 * Builds absolute paths of the form (database root for entityId)/(folder)/(name) for a shop's
 * files. Prefixes keep the image kinds apart inside the shared print folder. It also deletes
 * folders recursively, copies files and resolves a picked Uri to a local path. The path getters
 * create the folder as a side effect but never the file.
 */
package com.elnolin.firequeue.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.elnolin.firequeue.db.DBManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件路径与文件操作。店铺的图片、模板放在应用数据目录下该店铺的文件夹里（与数据库同一根目录，见
 * DBManager.getDefaultDbFile），取路径时会建好上级目录。
 */
public class FileUtils {

    private FileUtils() {
    }

    /**
     * 自定义图片（模板图片、应用模板的第 i 张图）
     */
    public static String getCustomImagePath(String entityId, String fileName) {
        // Example: entity e1 and file a.png give .../print/custom_a.png. The left, right and qr
        // variants share the folder and differ only in prefix, so one fileName can be stored once
        // for each kind.
        return getEntityFile(entityId, "print", "custom_" + fileName);
    }

    public static String getCustomLeftPath(String entityId, String fileName) {
        return getEntityFile(entityId, "print", "left_" + fileName);
    }

    public static String getCustomRightPath(String entityId, String fileName) {
        return getEntityFile(entityId, "print", "right_" + fileName);
    }

    public static String getCustomQrPath(String entityId, String fileName) {
        return getEntityFile(entityId, "print", "qr_" + fileName);
    }

    /**
     * 下载的打印模板
     */
    public static String getPrintTemplatePath(String entityId, String tmplId) {
        // The template file name is tmplId plus ".txt".
        return getEntityFile(entityId, "template", tmplId + ".txt");
    }

    /**
     * 图片广告
     */
    public static String getPhotoAdPath(String entityId, String fileName) {
        return getEntityFile(entityId, "photo", fileName);
    }

    private static String getEntityFile(String entityId, String folder, String fileName) {
        // The folder is created when missing; the file itself is not created.
        File dir = new File(DBManager.getDefaultDbFile(entityId), folder);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, fileName).getAbsolutePath();
    }

    public static boolean deleteDir(String dirPath) {
        return deleteDir(new File(dirPath));
    }

    /**
     * 删除目录及其中所有文件；目录不存在也算成功
     */
    public static boolean deleteDir(File dir) {
        // null gives false, a missing path gives true because there is nothing to delete, and a
        // plain file gives false without being deleted.
        if (dir == null) {
            return false;
        }
        if (!dir.exists()) {
            return true;
        }
        if (!dir.isDirectory()) {
            return false;
        }
        // Children go first because File.delete fails on a folder that is not empty. The first
        // failure stops the walk and leaves the remaining entries in place.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    if (!file.delete()) {
                        return false;
                    }
                } else if (file.isDirectory()) {
                    if (!deleteDir(file)) {
                        return false;
                    }
                }
            }
        }
        return dir.delete();
    }

    /**
     * 删除文件；文件不存在也算成功
     */
    public static boolean deleteFile(String filePath) {
        File file = new File(filePath);
        // A missing path gives true, and a directory gives false without being touched.
        return !file.exists() || (file.isFile() && file.delete());
    }

    /**
     * 复制文件，目标文件已存在时覆盖，目标目录不存在时创建
     */
    public static boolean copyFile(String srcFilePath, String destFilePath) {
        if (srcFilePath == null || destFilePath == null) {
            return false;
        }
        File src = new File(srcFilePath);
        File dest = new File(destFilePath);
        // The source must be an existing regular file; otherwise nothing is copied.
        if (!src.isFile()) {
            return false;
        }
        File parent = dest.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(src);
            // FileOutputStream truncates an existing destination, which is how it gets
            // overwritten.
            out = new FileOutputStream(dest);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // Both streams are closed on success and on failure. The closes run after the return
            // value is chosen, and errors from them are ignored.
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    /**
     * 选择文件返回的 Uri 对应的本地路径，找不到时返回 null
     */
    public static String getFilePathFromContentUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file Uri yields its path directly; other Uris are queried for the DATA column. A
        // missing column, an empty cursor or any exception from the query yields null.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Used in finally blocks so that a failing close cannot replace the method's result.
     */
    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
