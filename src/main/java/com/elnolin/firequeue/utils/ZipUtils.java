/*
 * Extracts every entry of a zip archive into a destination directory, creating it and any missing
 * parent folders. It rejects any entry whose resolved path leaves that directory. Both streams
 * close in finally, so a failure part-way still releases the archive.
 */
package com.elnolin.firequeue.utils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 解压语音包
 */
public class ZipUtils {

    private ZipUtils() {
    }

    /**
     * 把 zipFilePath 解压到 destDirPath，保留压缩包内的目录结构，已有的同名文件被覆盖
     */
    public static void unzipFile(String zipFilePath, String destDirPath) throws IOException {
        File destDir = new File(destDirPath);
        if (!destDir.exists() && !destDir.mkdirs()) {
            throw new IOException("can not create " + destDirPath);
        }
        ZipInputStream zis = new ZipInputStream(new FileInputStream(zipFilePath));
        try {
            ZipEntry entry;
            byte[] buffer = new byte[8192];
            // The trailing separator keeps a sibling such as /data/voice2 from passing as a child
            // of /data/voice.
            String destPath = destDir.getCanonicalPath() + File.separator;
            while ((entry = zis.getNextEntry()) != null) {
                File file = new File(destDir, entry.getName());
                // An entry named like ../x resolves outside destDir and stops extraction with an
                // IOException; files written before it stay on disk.
                if (!(file.getCanonicalPath() + File.separator).startsWith(destPath)) {
                    throw new IOException("entry outside " + destDirPath + ": " + entry.getName());
                }
                if (entry.isDirectory()) {
                    // Directory entries only create the folder and write no file.
                    file.mkdirs();
                    continue;
                }
                File parent = file.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                OutputStream out = new BufferedOutputStream(new FileOutputStream(file));
                try {
                    int len;
                    // zis.read returns -1 at the end of the current entry, not of the archive, so
                    // each file receives only its own bytes.
                    while ((len = zis.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                } finally {
                    out.close();
                }
                zis.closeEntry();
            }
        } finally {
            zis.close();
        }
    }
}
