/*
 * Callback for download progress: bytes read so far, total content length, and whether the
 * download is done.
 */
package com.elnolin.firequeue.network.api.download;

public interface DownloadProgressListener {

    void update(long bytesRead, long contentLength, boolean done);
}
