/*
 * Callback interface whose success method receives a downloaded File.
 */
package com.alnotra.common;

import java.io.File;

public interface DownloadSuccess {

    public void success(File file);
}
