/*
 * Media scan callback that ignores the path and passes the resulting Uri, which is null when the
 * scan fails, to queryThenCallback on the stored fragment.
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.galbedex.ShootFragmentMedia;

public final class MediaScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    private final ShootFragmentMedia fragment;

    public MediaScanCompletedListener(final ShootFragmentMedia fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScanCompleted(String str, Uri uri) {
        fragment.queryThenCallback(uri);
    }
}
