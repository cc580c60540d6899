/*
 * Provides a static helper that creates an empty image file whose name is built from the current
 * time.
 */
package com.galbedex.util;

import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class FileUtil {

    static {
        Environment.getExternalStorageDirectory().getAbsolutePath();
        Environment.getExternalStorageDirectory().getAbsolutePath();
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
    }

    // Date formats;
    public static final SimpleDateFormat
            timestampFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");

    // Creates an empty, timestamp-named image file in the directory; null if that fails.
    public static File createImageFile(File directory, String imageFileExtension) {
        Date date = new Date();
        // The pattern yields 17 digits, year through milliseconds, and the extension is appended
        // as given, so ".jpg" gives Image_ plus those digits plus .jpg; the extension must carry
        // its own dot.
        String imageFileName = "Image_" + timestampFormat.format(date) + imageFileExtension;
        File newFile = new File(directory, imageFileName);
        try {
            // createNewFile returns false when the name already exists, and that result is
            // ignored, so two calls in the same millisecond return the same file.
            newFile.createNewFile();
            return newFile;
        } catch (IOException e) {
            // An IOException, such as one caused by a missing directory, yields null instead of
            // propagating.
            return null;
        }
    }
}
