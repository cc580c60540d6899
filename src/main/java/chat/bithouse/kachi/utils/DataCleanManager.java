package chat.bithouse.kachi.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

public abstract class DataCleanManager {
    public static void clearAppCache(Context context) {
        // Runs only while external storage is mounted. Otherwise nothing is deleted.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // Each named directory is deleted along with its contents.
            deleteRecursively(context.getExternalFilesDir("kachi"));
            deleteRecursively(context.getExternalFilesDir("imagecache"));
            deleteRecursively(context.getExternalFilesDir("log"));
            deleteRecursively(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        }
    }

    /**
     * Deletes a file or a directory tree and stops at the first failed deletion, leaving the rest.
     * A null file returns false.
     */
    public static boolean deleteRecursively(File file) {
        String[] list;
        if (file != null && file.isDirectory()) {
            list = file.list();
            if (list == null) {
                // When the listing fails, the method returns true without deleting the directory.
                return true;
            }
            for (String str : list) {
                // the "mmkv" folder is kept
                if (!"mmkv".equals(str) && !deleteRecursively(new File(file, str))) {
                    return false;
                }
            }
        }
        return file != null && file.delete();
    }

    /**
     * Sums file lengths recursively. A null or unlistable file gives 0.
     */
    public static long getFolderSize(File file) {
        long j = 0;
        try {
            File[] listFiles = file.listFiles();
            if (listFiles == null) {
                return 0;
            }
            for (File file2 : listFiles) {
                if (file2.isDirectory()) {
                    j += getFolderSize(file2);
                } else {
                    j += file2.length();
                }
            }
        } catch (Exception e) {
            // the size counted so far is returned
        }
        return j;
    }

    /**
     * Divides by 1024 at each step. Below 1 KB the raw double is printed, e.g. 512 -> "512.0Byte".
     * Larger sizes keep two places with half-up rounding (mode 4), e.g. 1536 -> "1.50KB" and
     * 5242880 -> "5.00MB".
     */
    public static String formatSize(double d) {
        String plainString;
        String str;
        double d2 = d / 1024.0d;
        if (d2 < 1.0d) {
            StringBuilder sb = new StringBuilder();
            sb.append(d);
            sb.append("Byte");
            return sb.toString();
        }
        double d3 = d2 / 1024.0d;
        if (d3 < 1.0d) {
            plainString = new BigDecimal(Double.toString(d2)).setScale(2, 4).toPlainString();
            str = "KB";
        } else {
            double d4 = d3 / 1024.0d;
            if (d4 < 1.0d) {
                plainString = new BigDecimal(Double.toString(d3)).setScale(2, 4).toPlainString();
                str = "MB";
            } else {
                double d5 = d4 / 1024.0d;
                if (d5 < 1.0d) {
                    plainString = new BigDecimal(Double.toString(d4)).setScale(2, 4).toPlainString();
                    str = "GB";
                } else {
                    // Builds from the double itself rather than its decimal string, then still
                    // rounds to two places.
                    return new BigDecimal(d5).setScale(2, 4).toPlainString() + "TB";
                }
            }
        }
        return plainString + str;
    }
}
