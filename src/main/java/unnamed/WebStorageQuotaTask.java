/*
 * Captures every argument of a web storage quota request at construction, so the request can be
 * replayed later through the instrumentation's static c helper in the same order.
 */
package unnamed;

import android.webkit.WebStorage;

/**
 * Holds the arguments for a deferred web storage quota callback.
 */
public final class WebStorageQuotaTask implements com.tordenix.rum.capture.webview.instrumentation.b.a {
    public final com.tordenix.rum.capture.webview.instrumentation.a owner;
    public final String originUrl;
    public final String databaseName;
    /**
     * quota, estimatedSize and totalUsedQuota are longs, so byte counts beyond the int range pass
     * through unchanged.
     */
    public final long quota;
    public final long estimatedSize;
    public final long totalUsedQuota;
    public final WebStorage.QuotaUpdater quotaUpdater;

    public WebStorageQuotaTask(com.tordenix.rum.capture.webview.instrumentation.a owner,
                 String originUrl,
                 String databaseName,
                 long quota,
                 long estimatedSize,
                 long totalUsedQuota,
                 WebStorage.QuotaUpdater quotaUpdater) {
        this.owner = owner;
        this.originUrl = originUrl;
        this.databaseName = databaseName;
        this.quota = quota;
        this.estimatedSize = estimatedSize;
        this.totalUsedQuota = totalUsedQuota;
        this.quotaUpdater = quotaUpdater;
    }

    @Override
    public final void call_2() {
        // call_2 takes no arguments and reuses the stored values, so calling it twice sends the
        // same request twice.
        com.tordenix.rum.capture.webview.instrumentation.a.c(
                owner,
                originUrl,
                databaseName,
                quota,
                estimatedSize,
                totalUsedQuota,
                quotaUpdater);
    }
}
