// Stands in for the Tencent IM SDK's V2TIMElem (imsdk-plus, not served).
package com.tencent.imsdk.v2;

public class V2TIMElem {
    /** Bytes done out of the total of a download. */
    public static class V2ProgressInfo {
        final long currentSize;
        final long totalSize;

        V2ProgressInfo(long currentSize, long totalSize) {
            this.currentSize = currentSize;
            this.totalSize = totalSize;
        }

        public long getCurrentSize() {
            return currentSize;
        }

        public long getTotalSize() {
            return totalSize;
        }
    }
}
