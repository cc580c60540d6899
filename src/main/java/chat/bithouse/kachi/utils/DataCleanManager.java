/*
 * Static helpers for clearing and sizing cached files. clearAppCache deletes four app-specific
 * external directories through deleteRecursively, getFolderSize adds up the file lengths under a
 * directory, and formatSize turns a byte count into text with a unit.
 */
package chat.bithouse.kachi.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

public abstract class DataCleanManager {
    public static void clearAppCache(Context context) {
        // These directories live on external storage, so nothing is removed when it is not
        // mounted. A null directory from getExternalFilesDir just makes deleteRecursively return
        // false.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteRecursively(context.getExternalFilesDir("kachi"));
            deleteRecursively(context.getExternalFilesDir("imagecache"));
            deleteRecursively(context.getExternalFilesDir("log"));
            deleteRecursively(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        }
    }

    /**
     * Deletes children depth-first and stops at the first failure, returning false and leaving the
     * remaining entries. Entries named mmkv are skipped at every level, so a directory holding one
     * stays non-empty and its own delete returns false.
     */
    public static boolean deleteRecursively(File file) {
        String[] list;
        if (file != null && file.isDirectory()) {
            list = file.list();
            // When a directory's listing fails, this returns true without deleting the directory
            // itself.
            if (list == null) {
                return true;
            }
            for (String name : list) {
                // the "mmkv" folder is kept
                if (!"mmkv".equals(name) && !deleteRecursively(new File(file, name))) {
                    return false;
                }
            }
        }
        return file != null && file.delete();
    }

    public static long getFolderSize(File file) {
        long size = 0;
        try {
            File[] listFiles = file.listFiles();
            // Null means the file is not a directory or could not be listed, so 0 is returned.
            if (listFiles == null) {
                return 0;
            }
            for (File child : listFiles) {
                if (child.isDirectory()) {
                    size += getFolderSize(child);
                } else {
                    size += child.length();
                }
            }
        } catch (Exception e) {
            // the size counted so far is returned
        }
        return size;
    }

    public static String formatSize(double size) {
        String plainString;
        String unit;
        double kb = size / 1024.0d;
        if (kb < 1.0d) {
            StringBuilder sb = new StringBuilder();
            sb.append(size);
            sb.append("Byte");
            return sb.toString();
        }
        double mb = kb / 1024.0d;
        if (mb < 1.0d) {
            // Scale 2 with rounding mode 4 (half up): 1536 bytes give kb 1.5 and the text 1.50KB.
            // Below 1024 bytes the raw double is printed instead, for example 500.0Byte.
            plainString = new BigDecimal(Double.toString(kb)).setScale(2, 4).toPlainString();
            unit = "KB";
        } else {
            double gb = mb / 1024.0d;
            if (gb < 1.0d) {
                plainString = new BigDecimal(Double.toString(mb)).setScale(2, 4).toPlainString();
                unit = "MB";
            } else {
                double tb = gb / 1024.0d;
                if (tb < 1.0d) {
                    plainString = new BigDecimal(Double.toString(gb)).setScale(2, 4).toPlainString();
                    unit = "GB";
                } else {
                    return new BigDecimal(tb).setScale(2, 4).toPlainString() + "TB";
                }
            }
        }
        return plainString + unit;
    }
}
