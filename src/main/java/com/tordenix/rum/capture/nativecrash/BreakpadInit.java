/*
 * Loads the native crash library once through a replaceable LibraryLoader and passes the dump
 * directory to native initialization. Static helpers find the dump files in that directory, turn
 * each one into a NativeCrashInfo through a native call, and delete them. The loaded flag and the
 * loader are static, so every caller shares them.
 */
package com.tordenix.rum.capture.nativecrash;

import android.text.TextUtils;

import com.tordenix.rum.android.sdk.log.Logger2;
import com.tordenix.rum.android.sdk.text.TextBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.DispatchFilenameFilter;
import unnamed.MiscHelpers;

public class BreakpadInit {
  public static final String TAG = "NativeCrash";
  /**
   * Set only after a successful load, so a failed load is tried again on the next initialize call.
   */
  public static volatile boolean loaded = false;

  public static LibraryLoader libraryLoader = new DefaultLibraryLoader();

  public static boolean isLoaded() {
    return loaded;
  }

  /**
   * A null loader is ignored and the current one is kept.
   */
  public static void setLibraryLoader(LibraryLoader loader) {
    if (loader != null) {
      libraryLoader = loader;
    }
  }

  public static void resetLoader() {
    libraryLoader = new DefaultLibraryLoader();
  }

  public static void resetLoaded() {
    loaded = false;
  }

  public interface LibraryLoader {
    void loadLibrary(String libraryName) throws UnsatisfiedLinkError;
  }

  public static class DefaultLibraryLoader implements LibraryLoader {
    @Override
    public void loadLibrary(String libraryName) throws UnsatisfiedLinkError {
      System.loadLibrary(libraryName);
    }
  }

  private static native void initBreakpadNative(String dmpFilePath);

  private static native NativeCrashInfo minidumpCallback(String dmpFilePath);

  /**
   * Accepts only names that end in ".dmp"; the directory argument is not used.
   */
  public static boolean acceptDumpFile(File dir, String dmpfile) {
    return dmpfile.endsWith(".dmp");
  }

  public static boolean acceptDumpName(File dir, String dmpfile) {
    return dmpfile.endsWith(".dmp");
  }

  /**
   * An empty path, or a directory that listFiles cannot list (it returns null), counts as nothing
   * to delete. Deletion stops at the first failure and returns false, leaving any later files in
   * place.
   */
  public static boolean deleteDumpFiles(String dirPath) {
    if (TextUtils.isEmpty(dirPath)) {
      return true;
    }

    File dir = new File(dirPath);
    File[] files;
    if ((files = dir.listFiles(new DispatchFilenameFilter((byte) 1))) == null) {
      return true;
    }

    for (File f : files) {
      if (!f.delete()) {
        return false;
      }
    }

    return true;
  }

  /**
   * Returns null for an empty path or a directory that cannot be listed; otherwise returns a list
   * that may be empty. Dumps for which the native call returns null are skipped.
   */
  public static List<NativeCrashInfo> readCrashDumps(String path) {
    if (TextUtils.isEmpty(path)) {
      return null;
    }

    List<NativeCrashInfo> nativeCrashInfoList = new ArrayList<>();
    File[] files = null;
    File dir = new File(path);
    if ((files = dir.listFiles(new DispatchFilenameFilter((byte) 0))) != null) {
      NativeCrashInfo nativeCrashInfo = null;
      for (File file : files) {
        // The full path is built from the directory path, a slash and the file name.
        nativeCrashInfo =
            minidumpCallback(MiscHelpers.newStringBuilderPair(path, "/").append(file.getName()).toString());
        if (nativeCrashInfo != null) {
          nativeCrashInfoList.add(nativeCrashInfo);
        }
      }
    } else {
      return null;
    }

    return nativeCrashInfoList;
  }

  /**
   * The library is loaded at most once per successful load, but native initialization runs on
   * every call. A load failure is logged and rethrown to the caller.
   */
  public static void initialize(String dmpFilePath) {
    if (!loaded) {
      try {
        libraryLoader.loadLibrary("rum-native-core");
        loaded = true;
      } catch (UnsatisfiedLinkError e) {
        Logger2.error(TAG,
            TextBuilder.newBuilder("loadLibrary breakpad-core error: ").append(e.getMessage()).toString());
        throw e;
      }
    }

    initBreakpadNative(dmpFilePath);
  }
}
