package com.galbedex.widget.scale;

import android.net.Uri;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * 图片源
 */
public final class ImageSource {

    /**
     * 资源ID
     */
    public final Integer resourceId;
    /**
     * 图片地址
     */
    public final Uri uri;
    public boolean tile;

    /**
     * Resource images start with tiling on, the same default as URI images.
     */
    public ImageSource(int resId) {
        this.uri = null;
        this.resourceId = resId;
        this.tile = true;
    }

    public ImageSource(Uri uri) {
        // If file doesn't exist, attempt to url decode the URI and try again
        String uriString = uri.toString();
        if (uriString.startsWith("file:///") && !new File(uriString.substring(7)).exists()) {
            try {
                uri = Uri.parse(URLDecoder.decode(uriString, "UTF-8"));
            } catch (UnsupportedEncodingException ignored) {
                // Fallback to encoded URI. This exception is not expected.
            }
        }
        // Holds the decoded URI only when decoding was attempted and succeeded, otherwise the
        // caller's URI.
        this.uri = uri;
        this.resourceId = null;
        this.tile = true;
    }

}
