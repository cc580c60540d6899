/*
 * Receives per-file download outcomes, which OkHttpEngine posts on its main-thread handler.
 */
package com.zenredex.lib.net;

import com.zenredex.lib.net.file.DownloadFile;

public interface DownloadListener {
    void onDownloadSucceeded(final DownloadFile downloadFile);

    void onDownloadFailed(final DownloadFile downloadFile);
}
