/*
 * Callback that reports a download's bytes received so far against its total size.
 */
package com.quavalin.telribex.update;

public interface DownloadProgressListener {
    /**
     * 下载进度回调
     * @param downloadedSize 已下载的数据大小（byte）
     * @param totalSize 总数据大小（byte）
     */
    void onProgress(int downloadedSize, int totalSize);
}
