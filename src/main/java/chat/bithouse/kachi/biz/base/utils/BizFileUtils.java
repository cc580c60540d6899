package chat.bithouse.kachi.biz.base.utils;

import java.io.File;

/**
 * The app's file folders, each returned with a trailing separator, and file removal.
 */
public abstract class BizFileUtils {

    /**
     * The app's private files folder, the root of every folder the app keeps.
     */
    public static String getBasePath() {
        return BizUtils.app.getFilesDir().getAbsolutePath() + File.separator;
    }

    public static String getRootPath() {
        return getBasePath();
    }

    public static String getRootDir() {
        return getBasePath();
    }

    public static String getFileRootPath() {
        return getBasePath();
    }

    public static String getCacheDirPath() {
        return BizUtils.app.getCacheDir().getAbsolutePath() + File.separator;
    }

    public static void createDir(String path) {
        new File(path).mkdirs();
    }

    public static void ensureDir(String path) {
        createDir(path);
    }

    /**
     * Deletes a file, or a folder with everything in it. A missing file is ignored.
     */
    public static void deleteFile(File file) {
        if (file == null || !file.exists()) return;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) deleteFile(child);
        }
        file.delete();
    }

    public static void delete(File file) {
        deleteFile(file);
    }
}
