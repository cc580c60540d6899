/*
 * Region decoding contract: init takes a Context and Uri, returns a Point, and may fail with
 * NameNotFoundException or IOException; decodeRegion returns a Bitmap for a Rect at a sample size.
 */
package com.galbedex.widget.scale.decoder;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;

import java.io.IOException;

public interface ImageRegionDecoder {
    Point init(Context context, Uri uri) throws PackageManager.NameNotFoundException, IOException;
    Bitmap decodeRegion(int inSampleSize, Rect rect);
    boolean isReady();
    void recycle();
}
